/*
 * Backs a RecyclerView of tappable category chips whose look follows membership in a shared
 * selection set. setCategories replaces the displayed list. Each bind paints a chip white on the
 * filled drawable when its Category is in selectedCategories, and teal on the outline drawable
 * when it is not. A tap flips membership in that set, tells OnCategorySelectedListener the new
 * state and redraws every row. The owner may overwrite selectedCategories before setCategories so
 * that chips open already selected.
 */
package app.di.categories

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.classplus.app.R.id as AppResourceIds
import co.classplus.app.data.model.chatV2.Category
import co.classplus.app.utils.ViewUtils
import co.rios.aeqhq.R
import androidx.core.content.ContextCompat

class CategoryAdapter(
    var context: Context,
    var listener: OnCategorySelectedListener
) : RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder>() {

    private val categories: ArrayList<Category> = ArrayList()
    /**
     * Public and mutable so the owner can reseed it; membership uses Category's equals and
     * hashCode, so an equal object from a new response still shows as selected.
     */
    var selectedCategories = HashSet<Category>()

    override fun getItemCount(): Int {
        return categories.size
    }

    override fun onBindViewHolder(
        holder: CategoryViewHolder,
        position: Int
    ) {
        val category = categories[position]
        holder.nameView.text = category.name
        if (selectedCategories.contains(category)) {
            ViewUtils.setTextColor(
                holder.nameView,
                "#FFFFFF",
                "#FFFFFF"
            )
            holder.optionsLayout.background =
                ContextCompat.getDrawable(
                    context,
                    R.drawable.shape_rectangle_filled_dark_blue_solid_r4
                )
        } else {
            ViewUtils.setTextColor(
                holder.nameView,
                "#00688F",
                "#00688F"
            )
            holder.optionsLayout.background =
                ContextCompat.getDrawable(
                    context,
                    R.drawable.shape_rectangle_filled_dark_blue_outline_r4
                )
        }
        // Captures this row's category; the set is toggled first, so the listener receives the
        // post-tap state, e.g. tapping an unselected chip reports selected = true.
        holder.nameView.setOnClickListener { v ->
            if (selectedCategories.contains(category)) {
                selectedCategories.remove(category)
            } else {
                selectedCategories.add(category)
            }
            listener.onCategorySelected(category, selectedCategories.contains(category))
            // Rebinds all rows so the tapped chip's colours and drawable follow the updated set.
            this.notifyDataSetChanged()
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CategoryViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_options_item, parent, false)
        return CategoryViewHolder(view)
    }

    /**
     * A null list is ignored and keeps the current rows; the selection set is not touched here.
     */
    fun setCategories(categories: ArrayList<Category>?) {
        if (categories != null) {
            this.categories.clear()
            this.categories.addAll(categories)
            this.notifyDataSetChanged()
        }
    }

    class CategoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val nameView = itemView.findViewById<TextView>(AppResourceIds.tvName)
        val optionsLayout = itemView.findViewById<LinearLayout>(AppResourceIds.llOptions)
    }

    interface OnCategorySelectedListener {
        fun onCategorySelected(
            item: Category,
            selected: Boolean
        )
    }
}
