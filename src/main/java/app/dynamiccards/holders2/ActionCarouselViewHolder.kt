/*
 * Shows an action-carousel card as a horizontal list with spacing between items, under a colored
 * heading. Spacing and layout are set once in init, and bindData builds a fresh adapter on each
 * bind.
 */
package app.dynamiccards.holders2

import android.content.Context
import android.view.View
import app.carousel.CarouselCardAdapter
import app.dynamiccards.CardViewHolder
import app.decoration.ListSpacingDecoration
import co.classplus.app.data.model.dynamiccards.ActionCarousel.ActionCarouselModel
import co.classplus.app.data.model.dynamiccards.cards.DynamicCardsModel
import co.rios.aeqhq.R

class ActionCarouselViewHolder(
    itemView: View,
    position: Int,
    mContext: Context,
    val screenName: String?,
) : CardViewHolder(itemView, position, mContext) {

    init {
        val decoration = ListSpacingDecoration(
            mContext.resources.getDimension(R.dimen.ayp_8dp).toInt(), 0
        )

        recyclerView?.addItemDecoration(decoration)
        recyclerView?.layoutManager = createHorizontalLayoutManager(mContext)
    }

    override fun bindData(option: DynamicCardsModel) {
        // The payload must be an ActionCarouselModel or null, because any other type throws
        // ClassCastException here.
        val data = option.data?.data as ActionCarouselModel?
        bindHeading(data?.heading, data?.headingColor)
        // A null payload sets the adapter to null, so no items are left over from the card
        // previously bound to this holder.
        recyclerView?.adapter = data?.let {
            CarouselCardAdapter(
                context, it, screenName
            )
        }
    }
}
