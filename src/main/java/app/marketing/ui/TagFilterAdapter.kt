/*
 * Shows a nullable list of marketing filter tags in a RecyclerView. Each row is built from an
 * inflated FilterTagBinding and given the shared style value. Clicks that a holder reports are
 * passed on, with the tag and position, to the optional listener.
 */
package app.marketing.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.FilterTagBinding
import tagholder.TagViewHolder
import co.classplus.app.data.model.grow.common.MarketingFilterTag

class TagFilterAdapter(
    private val tags: ArrayList<MarketingFilterTag>?,
    private val tagStyle: Int,
    private val clickListener: TagClickListener?
) :
    RecyclerView.Adapter<TagViewHolder>() {

    fun interface TagClickListener {
        fun onTagClick(tag: MarketingFilterTag, position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TagViewHolder {
        val binding = FilterTagBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // Taps are dropped when no listener was supplied.
        return TagViewHolder(binding, tagStyle) { tag : MarketingFilterTag, position ->
            clickListener?.onTagClick(tag, position)
        }
    }

    override fun getItemCount(): Int {
        // A null list shows as empty rather than failing.
        return tags?.size ?: 0
    }

    override fun onBindViewHolder(holder: TagViewHolder, position: Int) {
        // The whole list is handed to the holder on each bind, and nothing is bound when the list
        // is null.
        tags?.let {holder.bindTags(it)}
    }



}
