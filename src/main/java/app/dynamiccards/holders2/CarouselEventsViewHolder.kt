/*
 * Binds an events carousel card. It reads the card's model, fills the shared title and view-all
 * parts, and gives the horizontal list a new adapter built from the events, the cache key and the
 * card's place in the feed.
 */
package app.dynamiccards.holders2

import android.content.Context
import android.view.View
import app.carousel.CarouselEventsAdapter
import app.dynamiccards.CardViewHolder
import co.classplus.app.data.model.dynamiccards.CarouselEvents.CarouselEventsModel
import co.classplus.app.data.model.dynamiccards.cards.DynamicCardsModel

/**
 * Shows the events carousel: its title, view-all link and a horizontal row of events, each with
 * its status (ongoing, completed, starts in, on date).
 */
class CarouselEventsViewHolder(
    itemView: View,
    viewType: Int,
    mContext: Context
) : CardViewHolder(itemView, viewType, mContext) {

    init {
        recyclerView?.layoutManager = createHorizontalLayoutManager(mContext)
    }

    override fun bindData(option: DynamicCardsModel) {
        // A null data gives a null model, which is passed on as null; data of another non-null
        // type throws ClassCastException here.
        val model = option.data?.data as CarouselEventsModel?
        bindTitle(model?.title)
        bindViewAll(model?.viewAll)
        recyclerView?.adapter =
            CarouselEventsAdapter(context, model?.cards, option.cacheKey, absoluteAdapterPosition)
    }
}
