/*
 * Shows a horizontally scrolling carousel card. The layout manager and item spacing are set once
 * in init, while the holder is being built. Each bindData casts the card payload to
 * CarouselCardNew, fills the shared title and view-all views, and then swaps in a new
 * CarouselAdapter.
 */
package app.dynamiccards.holders2

import android.content.Context
import android.view.View
import app.carousel.CarouselAdapter
import app.decoration.ListSpacingDecoration
import app.dynamiccards.CardViewHolder
import co.classplus.app.data.model.dynamiccards.cards.DynamicCardsModel
import co.classplus.app.data.model.dynamiccards.carouselFeaturedNew.CarouselCardNew
import co.rios.aeqhq.R

class CarouselCardNewViewHolder(itemView: View, viewType: Int, mContext: Context, val source: String?) : CardViewHolder(itemView, viewType, mContext) {

    init {
        recyclerView?.layoutManager = createHorizontalLayoutManager(mContext)
        recyclerView?.addItemDecoration(ListSpacingDecoration(mContext.resources.getDimension(R.dimen.ayp_3_5dp).toInt(), 0))
    }

    override fun bindData(option: DynamicCardsModel) {
        // The nullable cast gives null for a missing payload but throws ClassCastException if the
        // payload is some other non-null type.
        val dynamicData: CarouselCardNew? = option.data?.data as CarouselCardNew?

        bindTitle(dynamicData?.title)
        bindViewAll(dynamicData?.viewAll)

        // A null cacheKey is passed on as an empty string. A new adapter is built on every bind,
        // so nothing from the previous card's items is kept.
        val adapter = CarouselAdapter(items = dynamicData?.content, context = context, cacheKey = option.cacheKey ?: "", clickSource = source)
        recyclerView?.adapter = adapter
        // The title reaches the adapter only after the adapter is attached to the list.
        adapter.updateSource(dynamicData?.title)
    }

}
