/*
 * Binds a stats-tiles card as a two-column grid under a title and a view-all link. The grid layout
 * is set once in init, and each bind attaches a new adapter that carries the screen name, adapter
 * position and cache key.
 */
package app.dynamiccards.holders2

import android.content.Context
import android.view.View
import app.carousel.StatsTilesAdapter
import app.dynamiccards.CardViewHolder
import co.classplus.app.data.model.dynamiccards.cards.DynamicCardsModel
import co.classplus.app.data.model.dynamiccards.statsTilesCards.StatsTilesData

class StatsTilesViewHolder(
    itemView: View,
    position: Int,
    mContext: Context,
    val screenName: String?,
) : CardViewHolder(itemView, position, mContext) {

    init {
        recyclerView?.layoutManager = createGridLayoutManager(mContext, 2)
    }

    override fun bindData(option: DynamicCardsModel) {
        // With the safe cast, a payload of another type becomes null instead of throwing.
        val data = option.data?.data as? StatsTilesData
        bindTitle(data?.title)
        bindViewAll(data?.viewAll)
        val adapter =
            StatsTilesAdapter(
                context, data?.statsTilesItem, screenName,
                absoluteAdapterPosition, option.cacheKey,
            )
        recyclerView?.adapter = adapter
        adapter.setScreenName(data?.title)
    }

}
