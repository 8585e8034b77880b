/*
 * Binds a text-list card: a title, a view-all link and a vertical list of text items with dividers
 * between them. The divider and layout are set once in init, and each bind attaches a new adapter
 * built from the payload's items, cache key and adapter position.
 */
package app.dynamiccards.holders2

import android.content.Context
import android.view.View
import app.decoration.DividerDecoration
import app.dynamiccards.CardViewHolder
import app.carousel.TextListAdapter
import co.classplus.app.data.model.dynamiccards.TextList.TextListModel
import co.classplus.app.data.model.dynamiccards.cards.DynamicCardsModel
import co.rios.aeqhq.R
import androidx.core.content.ContextCompat

class TextListViewHolder(
    itemView: View,
    position: Int,
    mContext: Context,
) : CardViewHolder(itemView, position, mContext) {

    init {
        // The !! throws if the divider drawable cannot be loaded.
        val divider = DividerDecoration(ContextCompat.getDrawable(mContext, R.drawable.divider)!!)
        recyclerView?.addItemDecoration(divider)
        recyclerView?.layoutManager = createVerticalLayoutManager(mContext)
    }

    override fun bindData(option: DynamicCardsModel) {
        val data = option.data?.data as TextListModel?
        bindTitle(data?.title)
        bindViewAll(data?.viewAll)
        val adapter =
            TextListAdapter(context, data?.items, option.cacheKey, absoluteAdapterPosition)
        recyclerView?.adapter = adapter
        adapter.onTextUpdate(data?.title)
    }
}
