package tagholder

import android.content.res.ColorStateList
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.FilterTagBinding
import co.classplus.app.data.model.grow.common.MarketingFilterTag

/**
 * One marketing filter chip: shows its tag's label, in the given colour while picked (the posters
 * screen passes its primary colour); a tap marks it picked and reports the tag with its position.
 */
class TagViewHolder(
    private val binding: FilterTagBinding,
    private val tagStyle: Int,
    private val onClick: (MarketingFilterTag, Int) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    init {
        // The selected entry must come first. The empty state array matches every state, so
        // unselected chips keep the layout's colour.
        binding.tvTag.setTextColor(ColorStateList(arrayOf(intArrayOf(android.R.attr.state_selected), intArrayOf()),
            intArrayOf(tagStyle, binding.tvTag.currentTextColor)))
    }

    fun bindTags(tags: ArrayList<MarketingFilterTag>) {
        val position = bindingAdapterPosition
        val tag = tags[position]
        binding.tvTag.text = tag.name
        binding.tvTag.isSelected = tag.isSelected
        binding.root.setOnClickListener {
            // Comparing by identity marks only this tag. All rows rebind to clear the old pick,
            // then the bind-time position is reported.
            tags.forEach { it.isSelected = it === tag }
            bindingAdapter?.notifyDataSetChanged()
            onClick(tag, position)
        }
    }
}
