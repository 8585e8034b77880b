/*
 * Shows a mixed list of overview items in a RecyclerView, one row type per item class.
 * getItemViewType picks the type from the item's class, onCreateViewHolder builds the matching
 * holder, and onBindViewHolder binds title and content rows, while divider rows are created but
 * never bound.
 */
package app.course.overview

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import co.classplus.app.ui.common.videostore.batchdetail.overview.OverviewViewType

class OverviewAdapter(private val items: List<OverviewItem>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int): Int {
        // Any item that is neither a RestrictionTitle nor a RestrictionContent, such as a
        // DividerItem, is shown as a divider.
        return when(items[position]) {
            is RestrictionTitle -> OverviewViewType.TITLE.type
            is RestrictionContent -> OverviewViewType.CONTENT.type
            else -> OverviewViewType.DIVIDER.type
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]

        when (getItemViewType(position)) {
            // The safe casts skip the bind when the holder or item is of another class, so a
            // mismatch leaves the row unbound rather than throwing.
            OverviewViewType.TITLE.type -> (holder as? RestrictionTitleViewHolder)?.bind(item as? RestrictionTitle)
            OverviewViewType.CONTENT.type -> (holder as? RecipientViewHolder)?.bind(item as? RestrictionContent)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            OverviewViewType.TITLE.type -> {
                RestrictionTitleViewHolder.create(parent)
            }

            OverviewViewType.CONTENT.type -> {
                RecipientViewHolder.create(parent)
            }

            OverviewViewType.DIVIDER.type -> {
                DividerViewHolder.create(parent)
            }

            else -> throw IllegalStateException("Invalid View Type")
        }
    }

}
