/*
 * Binds a horizontal carousel of payment items, with an optional CTA button and a view-all link.
 * The layout, spacing and both click listeners are set once in init. Each bindData fills the
 * title, view-all and CTA text and attaches a new PaymentCardAdapter. The click handlers take the
 * shared cardsList and the holder, so at tap time they look up the card at the holder's current
 * position, log a "payment_carousel_card" event, and follow the CTA or view-all deeplink if one is
 * present.
 */
package app.dynamiccards.holders2

import android.content.Context
import android.view.View
import app.carousel.PaymentCardAdapter
import app.decoration.ListSpacingDecoration
import app.dynamiccards.CardViewHolder
import co.classplus.app.data.model.dynamiccards.PaymentCarousel.PaymentCarouselCardModel
import co.classplus.app.data.model.dynamiccards.cards.DynamicCardsModel
import co.rios.aeqhq.R
import app.util.DeeplinkNavigator
import analytics.webengage.WebEngageCentralizedEvents
import java.util.ArrayList
import java.util.HashMap

class PaymentCarouselViewHolder(itemView: View, viewType: Int, mContext: Context, optionsList: ArrayList<DynamicCardsModel>) : CardViewHolder(itemView,viewType,mContext) {

    init {
        recyclerView?.layoutManager = createHorizontalLayoutManager(mContext)
        recyclerView?.addItemDecoration(ListSpacingDecoration(mContext.resources.getDimension(R.dimen.ayp_8dp).toInt(), 0))

        // Both listeners are fixed for the life of the holder. Which card they act on is decided
        // from the position at the moment of the tap.
        cta?.setOnClickListener { onCtaClick(cardsList = optionsList, holder = this@PaymentCarouselViewHolder, ctx = mContext, it) }
        viewAll?.setOnClickListener { onViewAllClick(cardsList = optionsList, holder = this@PaymentCarouselViewHolder, ctx = mContext, it) }
    }

    override fun bindData(option: DynamicCardsModel) {
        // This uses as?, so a payload of another type binds as an empty card. The click handlers
        // use a plain nullable cast, which throws on such a payload.
        val model: PaymentCarouselCardModel? = option.data?.data as? PaymentCarouselCardModel

        bindTitle(model?.title)
        bindViewAll(model?.viewAll)

        // The smart cast is what allows model.cta to be read without ?. on the model. The button
        // is hidden whenever there is no CTA.
        if (model?.cta != null) {
            cta?.visibility = View.VISIBLE
            cta?.text = model.cta?.text
        } else {
            cta?.visibility = View.GONE
        }

        val adapter: PaymentCardAdapter = PaymentCardAdapter(mContext = context, items = model?.items,
            sourceScreen = option.cacheKey, carouselIndex = absoluteAdapterPosition)
        recyclerView?.adapter = adapter
        adapter.setFilterQuery(model?.title)
    }


    companion object {

        /**
         * The view argument is not used. The event carries the CTA model together with its
         * deeplink.
         */
        fun onCtaClick(
                cardsList: ArrayList<DynamicCardsModel>,
                holder: PaymentCarouselViewHolder,
                ctx: Context,
                view: View
        ) {

            // If the holder is unbound, the index is -1 and the tap is ignored.
            if (holder.absoluteAdapterPosition < 0) return
            // cardsList has to match the adapter's order, because a stale or out-of-range position
            // throws IndexOutOfBoundsException.
            val cardData = cardsList[holder.absoluteAdapterPosition]
            val model: PaymentCarouselCardModel? = cardData.data?.data as PaymentCarouselCardModel?

            WebEngageCentralizedEvents.trackCardClick(ctx, -1, holder.absoluteAdapterPosition,
                    "payment_carousel_card", model?.cta, model?.cta?.deeplink, null,
                    model?.title, cardData.cacheKey, HashMap())

            // A CTA without a deeplink is still logged as a click but opens nothing.
            model?.cta?.deeplink?.let {
                DeeplinkNavigator.handleDeeplink(context = ctx, deeplinkModel = it)
            }

        }

        fun onViewAllClick(
                cardsList: ArrayList<DynamicCardsModel>,
                holder: PaymentCarouselViewHolder,
                ctx: Context,
                view: View
        ) {

            // As in onCtaClick, a holder that is not bound (NO_POSITION, -1) ignores the tap.
            if (holder.absoluteAdapterPosition < 0) return
            val cardData = cardsList[holder.absoluteAdapterPosition]
            val model: PaymentCarouselCardModel? = cardData.data?.data as PaymentCarouselCardModel?

            WebEngageCentralizedEvents.trackCardClick(ctx, -1, holder.absoluteAdapterPosition,
                    "payment_carousel_card", null, model?.viewAll?.deeplink, null,
                    model?.title, cardData.cacheKey, HashMap())

            model?.viewAll?.deeplink?.let {
                DeeplinkNavigator.handleDeeplink(context = ctx, deeplinkModel = it)
            }

        }

    }

}
