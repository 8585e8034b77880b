/*
 * Binds a content carousel card. It reads the card's model, fills the shared title and view-all
 * parts, and gives the horizontal list a new adapter built from the images.
 */
package app.dynamiccards.holders2

import android.content.Context
import android.view.View
import app.carousel.ContentCarouselAdapter
import app.dynamiccards.CardViewHolder
import co.classplus.app.data.model.dynamiccards.ContentCarousel.ContentCarouselModel
import co.classplus.app.data.model.dynamiccards.cards.DynamicCardsModel

/**
 * Shows a content carousel: its title, view-all link and a horizontal row of its pictures and
 * videos.
 */
class ContentCarouselViewHolder(
    itemView: View,
    viewType: Int,
    mContext: Context
) : CardViewHolder(itemView, viewType, mContext) {

    init {
        // Set once per holder; bindData only swaps the adapter, so this layout manager survives
        // rebinding.
        recyclerView?.layoutManager = createHorizontalLayoutManager(mContext)
    }

    override fun bindData(option: DynamicCardsModel) {
        val model = option.data?.data as ContentCarouselModel?
        bindTitle(model?.title)
        bindViewAll(model?.viewAll)
        recyclerView?.adapter = ContentCarouselAdapter(
            context, model?.images, absoluteAdapterPosition, option.cacheKey, absoluteAdapterPosition
        )
    }
}
