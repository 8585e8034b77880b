package tagholder

import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.FilterTagBinding
import co.classplus.app.data.model.grow.common.MarketingFilterTag

/**
 * One marketing filter chip: shows its tag's label in the given text style, marked when picked;
 * a tap reports the tag with its position.
 */
class TagViewHolder(
    private val binding: FilterTagBinding,
    private val tagStyle: Int,
    private val onClick: (MarketingFilterTag, Int) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun bindTags(tags: ArrayList<MarketingFilterTag>) {
        val position = bindingAdapterPosition
        val tag = tags[position]
        if (tagStyle != 0) {
            TextViewCompat.setTextAppearance(binding.tvTag, tagStyle)
        }
        binding.tvTag.text = tag.name
        binding.tvTag.isSelected = tag.isSelected
        binding.root.setOnClickListener { onClick(tag, position) }
    }
}
