/*
 * Binds a carousel card. The init block gives the holder's nested list a horizontal layout manager
 * and a spacing decoration once per holder. Each bindData call reads the card payload, fills the
 * title and view-all row, and installs a new CarouselTitleTagAdapter over the card's images.
 */
package app.dynamiccards.holders2

import android.content.Context
import android.view.View
import app.carousel.CarouselTitleTagAdapter
import app.decoration.ListSpacingDecoration
import app.dynamiccards.CardViewHolder
import app.dynamiccards.DeeplinkCardActions
import co.classplus.app.data.model.dynamiccards.CarouselFeaturedCard.CarouselFeaturedCardModel
import co.classplus.app.data.model.dynamiccards.cards.DynamicCardsModel
import co.rios.aeqhq.R

class CarouselCardViewHolder2(
    itemView: View,
    viewType: Int,
    mContext: Context,
    private val screenName: String?,
    private val adapterCallback: DeeplinkCardActions
) : CardViewHolder(itemView, viewType, mContext) {

    init {
        // This runs once in init because RecyclerView reuses holders, so adding the decoration in
        // bindData would stack another spacing on every rebind.
        recyclerView?.layoutManager = createHorizontalLayoutManager(mContext)
        val spacingDecoration = ListSpacingDecoration(
            mContext.resources.getDimension(R.dimen.ayp_3_5dp).toInt(), 0
        )
        recyclerView?.addItemDecoration(spacingDecoration)
    }

    override fun bindData(option: DynamicCardsModel) {
        // A payload of another type throws ClassCastException here; a null payload leaves every
        // bound value null.
        val carouselFeaturedCard = option.data?.data as CarouselFeaturedCardModel?

        bindTitle(carouselFeaturedCard?.title)
        bindViewAll(carouselFeaturedCard?.viewAll)

        val adapter = CarouselTitleTagAdapter(
            context,
            carouselFeaturedCard?.images,
            viewType,
            option.cacheKey,
            screenName,
            adapterCallback,
            absoluteAdapterPosition
        )
        recyclerView?.adapter = adapter
        // The adapter's screenName property is overwritten with the card title after construction.
        adapter.screenName = carouselFeaturedCard?.title
    }
}
