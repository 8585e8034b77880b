/*
 * Shows each FacultyPermissionTextModel as a row of text plus an icon that depends on isAllowed.
 * The inflater is created once in init and reused for every row, and each ViewHolder looks up its
 * views once. The list is kept by reference, so changes to it appear only after the caller
 * notifies the adapter.
 */
package faculty

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.classplus.app.data.model.videostore.overview.faculty.FacultyPermissionTextModel
import co.rios.aeqhq.R

class FacultyPermissionAdapter(
    private val context: Context,
    private val permissionList: ArrayList<FacultyPermissionTextModel>
) :
    RecyclerView.Adapter<FacultyPermissionAdapter.PermissionViewHolder>() {

    /**
     * Set in init, before any holder can be created, so the !! in onCreateViewHolder finds it
     * non-null.
     */
    private var inflater: LayoutInflater? = null

    init {
        inflater = LayoutInflater.from(context)
    }

    override fun getItemCount(): Int {
        return permissionList.size
    }

    override fun onBindViewHolder(holder: PermissionViewHolder, position: Int) {
        holder.permissionText.text = permissionList[position].permissionText
        // Both branches set an image, so a recycled holder never keeps the previous row's icon.
        if (permissionList[position].isAllowed)
            holder.checkIcon.setImageResource(R.drawable.ic_check_circle)
        else
            holder.checkIcon.setImageResource(R.drawable.ic_close_cross_red_circle_24)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PermissionViewHolder {
        // attachToRoot is false so the RecyclerView attaches the row itself while parent still
        // supplies its layout params.
        val layoutView = inflater!!.inflate(R.layout.item_store_faculty_permission, parent, false)
        return PermissionViewHolder(layoutView)
    }

    inner class PermissionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val container: View = itemView.findViewById(R.id.ll_store_faculty_permission)
        val checkIcon: ImageView = itemView.findViewById(R.id.iv_permissions_check)
        val permissionText: TextView = itemView.findViewById(R.id.tv_permission_text)
    }
}
