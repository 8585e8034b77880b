/*
 * Shows categories as selectable rows and keeps their selection in the isSelected flag of each
 * CategoryItem, flipping it between the YES and NO flag values on tap. The list is the one given
 * to the constructor, and setItems and taps change it in place, so the caller sees the same
 * selection state that getSelectedItems reports. A tap on an unselected item is refused with a
 * toast once the selected count passes the check in onItemClick. bind cuts long names to
 * maxNameLength and styles each row by its flag.
 */
package app.carousel

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.extensions.isGreaterThan
import app.extensions.isNoInteger
import app.extensions.isValidInteger
import app.extensions.isYesInteger
import app.ui.binding.ItemCourseSubcategoryBinding
import co.classplus.app.data.model.dynamiccards.courseIn.CategoryItem
import co.classplus.app.utils.AppConstants
import co.rios.aeqhq.R

/**
 * notifyDataSetChanged in setItems is intended, because the whole list is replaced at once.
 */
@SuppressLint("NotifyDataSetChanged")
class CategorySelectionAdapter(private val items: ArrayList<CategoryItem>?) :
    RecyclerView.Adapter<CategorySelectionAdapter.CategoryViewHolder>() {


    /**
     * A null list shows no rows.
     */
    override fun getItemCount() = items?.size ?: 0

    /**
     * Stays -1 until setItems supplies a length; bind only shortens names when the value passes
     * isValidInteger.
     */
    private var maxNameLength = -1

    /**
     * The list is cleared and refilled in place. If the adapter was built with a null list, only
     * the length is stored and nothing is shown.
     */
    fun setItems(subCategoryList: ArrayList<CategoryItem>, maxNameLength: Int) {
        // The length is stored before notifying, so the rebinds that follow use it.
        this.maxNameLength = maxNameLength
        items?.clear()
        items?.addAll(subCategoryList)
        notifyDataSetChanged()
    }

    /**
     * Builds a new list on each call and keeps list order. It is empty when items is null or
     * nothing is selected.
     */
    fun getSelectedItems(): ArrayList<CategoryItem> {
        val selectedItems = ArrayList<CategoryItem>()
        items?.forEach {
            if (it.isSelected.isYesInteger()) {
                selectedItems.add(it)
            }
        }
        return selectedItems
    }

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        items?.get(position)?.let {
            // The current maxNameLength is passed on every bind, so rows follow the latest value
            // given to setItems.
            holder.bind(it, maxNameLength)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        val itemBinding =
            ItemCourseSubcategoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CategoryViewHolder(itemBinding)
    }

    inner class CategoryViewHolder(private val binding: ItemCourseSubcategoryBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            // The listener is set once per holder. The position is read at click time through
            // absoluteAdapterPosition, so a recycled holder acts on the row it currently shows.
            itemView.setOnClickListener {
                this.onItemClick(this@CategorySelectionAdapter, this@CategoryViewHolder)
            }
        }

        /**
         * Clicks do nothing on an empty or null list. Deselecting always goes through; only an
         * item that is not yet selected is checked against the count.
         */
        private fun onItemClick(
            categoryAdapter: CategorySelectionAdapter,
            categoryViewHolder: CategoryViewHolder
        ) {
            if (categoryAdapter.items.isNullOrEmpty())
                return
            // Selecting another item is refused once the selection limit is exceeded
            if (categoryAdapter.items[categoryViewHolder.absoluteAdapterPosition].isSelected.isNoInteger()
                && categoryAdapter.getSelectedItems().size.isGreaterThan(9)
            ) {
                // The count comes from getSelectedItems, which scans the whole list on every tap;
                // a refused item keeps its state.
                Toast.makeText(
                    itemView.context,
                    itemView.context.getString(R.string.max_selection_reached),
                    Toast.LENGTH_SHORT
                ).show()
                return
            }
            // Flips the flag between the YES and NO values. notifyItemChanged rebinds just this
            // row so its colour and background follow.
            categoryAdapter.items[categoryViewHolder.absoluteAdapterPosition].isSelected =
                (if (categoryAdapter.items[categoryViewHolder.absoluteAdapterPosition].isSelected.isYesInteger()) AppConstants.YesNoFlag.NO else AppConstants.YesNoFlag.YES).value
            // Only this position is rebound, and getSelectedItems reads the new flag on its next
            // call.
            categoryAdapter.notifyItemChanged(categoryViewHolder.absoluteAdapterPosition)
        }

        fun bind(categoryItem: CategoryItem, maxNameLength: Int) {
            // Names longer than a valid maximum length are cut to that length
            val categoryName: String? = if (maxNameLength.isValidInteger() &&
                categoryItem.name?.length?.isGreaterThan(maxNameLength) == true
            ) {
                // For example, a 12-character name with a maximum of 8 shows its first 8
                // characters, with no ellipsis added.
                categoryItem.name?.let { it.take(maxNameLength) }
            } else {
                categoryItem.name
            }
            // A null name leaves the row text empty.
            binding.subcategory.text = categoryName
            // Text colour and background are set on every bind so a recycled row never keeps
            // another item's selection look.
            binding.subcategory.setTextColor(
                ContextCompat.getColor(
                    itemView.context,
                    if (categoryItem.isSelected.isYesInteger()) R.color.colorPrimary
                    else R.color.color_3C4852
                )
            )
            binding.subcategory.background = ContextCompat.getDrawable(
                itemView.context,
                if (categoryItem.isSelected.isYesInteger()) {
                    R.drawable.shape_rectangle_blue_outline_alpha_primary_filled_r8
                } else {
                    R.drawable.shape_rectangle_filled_white_r7
                }
            )
        }
    }
}
