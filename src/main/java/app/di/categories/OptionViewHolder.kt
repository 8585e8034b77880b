/*
 * Binds one option row and toggles its selected look when tapped. bind styles the row from the
 * option's isSelected flag. A tap asks the callback whether the option should now be selected and
 * records the answer in selectedOptions. That answer is then written back to isSelected and the
 * row is restyled, so the flag stays consistent for the next bind.
 */
package app.di.categories

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.LayoutOptionsItemBinding
import co.classplus.app.data.model.feedback.Option
import co.classplus.app.utils.ViewUtils
import co.rios.aeqhq.R
import androidx.core.content.ContextCompat
import java.util.HashSet

class OptionViewHolder(
    val binding: LayoutOptionsItemBinding,
    private val onItemSelectedCallback: (Option, Int) -> Boolean,
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Belongs to the holder, not to one item, so it keeps every option tapped while this holder is
     * bound.
     */
    private val selectedOptions = HashSet<Option>()

    fun bind(item: Option) {
        applyOptionStyle(item, binding)
        binding.tvName.text = item.name
        binding.root.setOnClickListener { onItemClicked(item, it) }
    }

    private fun onItemClicked(item: Option, view: View) {
        // A true result marks the option selected and false clears it; the position passed may be
        // NO_POSITION while the row is being removed.
        if (onItemSelectedCallback.invoke(item, this.bindingAdapterPosition)) {
            selectedOptions.add(item)
        } else {
            selectedOptions.remove(item)
        }
        refreshSelection(item, binding)
    }

    /**
     * Used on bind, it depends only on the flag: selected rows get the solid background and others
     * the outline one.
     */
    private fun applyOptionStyle(item: Option, binding: LayoutOptionsItemBinding) {
        if (item.isSelected) {
            ViewUtils.setTextColor(binding.tvName, "#FFFFFF", "#FFFFFF")
            binding.container.background =
                ContextCompat.getDrawable(binding.root.context, R.drawable.shape_rectangle_filled_dark_blue_solid_r4)
        } else {
            ViewUtils.setTextColor(binding.tvName, "#00688F", "#00688F")
            binding.container.background =
                ContextCompat.getDrawable(binding.root.context, R.drawable.shape_rectangle_filled_dark_blue_outline_r4)
        }
    }

    private fun refreshSelection(item: Option, binding: LayoutOptionsItemBinding) {
        // The set, not the old flag, decides the state here: if the callback returned false, the
        // option was removed, so isSelected becomes false and the outline style is applied.
        if (selectedOptions.contains(item)) {
            item.isSelected = true
            ViewUtils.setTextColor(binding.tvName, "#FFFFFF", "#FFFFFF")
            binding.container.background =
                ContextCompat.getDrawable(binding.root.context, R.drawable.shape_rectangle_filled_dark_blue_solid_r4)
        } else {
            item.isSelected = false
            ViewUtils.setTextColor(binding.tvName, "#00688F", "#00688F")
            binding.container.background =
                ContextCompat.getDrawable(binding.root.context, R.drawable.shape_rectangle_filled_dark_blue_outline_r4)
        }
    }
}
