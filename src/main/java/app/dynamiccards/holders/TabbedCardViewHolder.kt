/*
 * Binds a paged purchase carousel on a colored background. It sets the heading, a CTA-based
 * see-all link and the background color. A PurchaseCarouselAdapter then gets the cards, the cache
 * key and this holder's adapter position.
 */
package app.dynamiccards.holders

import android.content.Context
import android.view.View
import app.carousel.PurchaseCarouselAdapter
import app.dynamiccards.CardViewHolder
import app.dynamiccards.DeeplinkCardActions
import co.classplus.app.data.model.dynamiccards.cards.DynamicCardsModel
import co.classplus.app.data.model.dynamiccards.revampModels.DynamicCardCommonDataModel
import co.classplus.app.utils.ViewUtils
import com.otpless.R

class TabbedCardViewHolder(itemView: View, viewType: Int, mContext: Context, adapterCallback: DeeplinkCardActions) :
    CardViewHolder(itemView, viewType, mContext) {

    val callback: DeeplinkCardActions = adapterCallback
    init {
        // Connects the dot indicator to the pager once, when the holder is created.
        dotsLayoutNew?.setupWithViewPager(viewPager, true)
    }

    override fun bindData(option: DynamicCardsModel) {
        val model = option.data?.data as? DynamicCardCommonDataModel

        bindHeading(model?.heading, model?.headingColor)
        handleSeeAll(model?.cta)

        constraintRoot?.let {
            ViewUtils.setBackgroundColor(it, model?.bgColor, ViewUtils.getColor(context, R.color.white))
        }
        val cardAdapter = PurchaseCarouselAdapter(context, model?.cards, callback, option.cacheKey, absoluteAdapterPosition).apply {
            trackingSource = model?.heading
        }
        // Dot visibility follows the card count, with null cards counted as 0.
        updateDotsNewVisibility(model?.cards?.size ?: 0)

        viewPager?.adapter = cardAdapter

    }
}
