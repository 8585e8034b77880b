/*
 * Shows a fixed list of menu entries and binds each row's click listener, text and optional
 * leading icon from its MenuListItem.
 */
package app.menu2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.rios.aeqhq.R
import app.menu.MenuListItem
import util.ResourceUtils

class MenuAdapter(
        val context: Context,
        val menuItems: List<MenuListItem>
) : RecyclerView.Adapter<MenuAdapter.MenuViewHolder>() {

    override fun getItemCount() = menuItems.size

    override fun onBindViewHolder(holder: MenuViewHolder, position: Int) {

        holder.root.setOnClickListener(menuItems[position].onClickListener)
        holder.label.text = menuItems[position].text
        // When an icon is present, it becomes the left compound drawable. A null icon leaves any
        // drawable already on the recycled label in place.
        menuItems[position].icon?.let {
            holder.label.setCompoundDrawablesWithIntrinsicBounds(ResourceUtils.getDrawable(it, context), null, null, null)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MenuViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.ayp_menu_item, parent, false)
        return MenuViewHolder(view)
    }

    /**
     * The label is found by butterknife.R.id.text inside the inflated item layout.
     */
    inner class MenuViewHolder(val root: View) : RecyclerView.ViewHolder(root) {
        val label = root.findViewById<TextView>(butterknife.R.id.text)
    }
}
