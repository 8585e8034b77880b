/*
 * Binds each Permissions entry to one list row made of an icon, a title and a description. It
 * tolerates a null list by reporting zero items.
 */
package app.dialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.util.getDrawableFromName
import co.classplus.app.data.model.base.Permissions
import co.rios.aeqhq.R

class PermissionsAdapter(var permissions: ArrayList<Permissions>? = arrayListOf()) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * With a null list the RecyclerView shows no rows and never calls onBindViewHolder.
     */
    override fun getItemCount() = permissions?.size ?: 0

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder returns only PermissionViewHolder instances.
        val itemHolder = holder as PermissionViewHolder
        val permission = permissions?.get(position)
        itemHolder.run {
            // The icon comes from the entry's permissionImage name through getDrawableFromName. A
            // null name or entry passes null to setImageDrawable.
            icon.setImageDrawable(permission?.permissionImage?.getDrawableFromName(holder.itemView.context))
            titleView.text = permission?.permissionTitle
            descView.text = permission?.permissionText
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View =
            LayoutInflater.from(parent.context).inflate(R.layout.item_permmision, parent, false)
        return PermissionViewHolder(view)
    }


    /**
     * Each field is looked up once per inflated row, so binding a row repeats no findViewById
     * calls.
     */
    inner class PermissionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val icon: ImageView = itemView.findViewById(R.id.iv_permissions)
        val titleView: TextView = itemView.findViewById(R.id.tv_permissions_title)
        val descView: TextView = itemView.findViewById(R.id.tv_permissions_desc)
    }
}
