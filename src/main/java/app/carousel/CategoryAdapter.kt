/*
 * Renders category rows with a name, an icon and a selection marker, and keeps a single row
 * selected. The selection lives in each CategoryItem's isSelected flag, and selectedPosition only
 * caches it: bind fills it in when it meets a flagged row. A click on an unselected row sends an
 * event, flips the flags on the new and old rows, and rebinds every row so the cache catches up.
 */
package app.carousel

import analytics.webengage.WebEngageCentralizedEvents
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.extensions.booleanToVisibilityOrInvisible
import app.extensions.isValidInteger
import app.extensions.isYesInteger
import app.ui.binding.ItemCourseInCategoryBinding
import co.classplus.app.data.model.dynamiccards.courseIn.CategoryItem
import co.classplus.app.utils.AppConstants
import co.classplus.app.utils.ViewUtils
import co.rios.aeqhq.R

class CategoryAdapter(
    private var categoryList: ArrayList<CategoryItem>,
    private val extras: HashMap<String, Any>?
) : RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder>() {

    /**
     * Holds the selected row's adapter position, or the invalid flag until a flagged row is bound.
     * The click handler reads it to find the row whose flag must be cleared.
     */
    private var selectedPosition: Int = AppConstants.YesNoFlag.INVALID.value

    override fun getItemCount(): Int {
        return categoryList.size
    }

    fun updateCategories(categoryList: ArrayList<CategoryItem>) {
        this.categoryList.clear()
        this.categoryList.addAll(categoryList)
        // Reset before the rebind because the old index may not exist in the new list. Binding a
        // row whose isSelected is yes sets it again.
        selectedPosition = AppConstants.YesNoFlag.INVALID.value
        notifyDataSetChanged()
    }

    /**
     * Assumes a row marked selected has been bound so selectedPosition is set; while it still
     * holds the invalid flag, this returns null.
     */
    fun getSelectedItem(): CategoryItem? {
        return if (categoryList.size > 0) {
            categoryList.getOrNull(selectedPosition)
        } else {
            null
        }
    }

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        val categoryItem = categoryList[position]
        holder.bind(categoryItem)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        val binding = ItemCourseInCategoryBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return CategoryViewHolder(binding)
    }

    inner class CategoryViewHolder(val binding: ItemCourseInCategoryBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(categoryItem: CategoryItem) {
            binding.tvCategory.text = categoryItem.name
            binding.selectedItem.visibility = booleanToVisibilityOrInvisible(isYesInteger(categoryItem.isSelected))
            ViewUtils.loadImage(
                binding.ivCategoryIcon,
                categoryItem.iconUrl,
                ContextCompat.getDrawable(itemView.context, R.drawable.shape_rectangle_gray_filled_r12)
            )

            if (isYesInteger(categoryItem.isSelected)) {
                // Example: rows 0 to 3 with row 2 flagged, so binding row 2 sets this to 2.
                // Clicking row 0 sets row 0 to yes and row 2 to no, and the rebind then sets this
                // to 0.
                selectedPosition = absoluteAdapterPosition
            }

            itemView.setOnClickListener { view ->
                if (selectedPosition != absoluteAdapterPosition) {
                    extras?.let {
                        // Writes into the caller's extras map itself, so category_text stays there
                        // until the next click overwrites it.
                        categoryItem.name?.let { name -> it["category_text"] = name }
                        WebEngageCentralizedEvents.trackCardClick(
                            view.context,
                            -1,
                            -1,
                            "carousel_categories_card",
                            null,
                            null,
                            "home",
                            null,
                            null,
                            it
                        )
                    }
                    categoryItem.isSelected =
                        if (isYesInteger(categoryItem.isSelected)) AppConstants.YesNoFlag.NO.value else AppConstants.YesNoFlag.YES.value

                    if (isValidInteger(selectedPosition)) {
                        categoryList[selectedPosition].isSelected = AppConstants.YesNoFlag.NO.value
                    }
                    // Rebinds the whole list, not just two rows, so that bind recomputes
                    // selectedPosition from the updated flags.
                    notifyItemRangeChanged(0, categoryList.size)
                }
            }
        }
    }

}
