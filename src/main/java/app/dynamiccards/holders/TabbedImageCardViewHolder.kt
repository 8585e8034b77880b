/*
 * Binds a paged buy-now card carousel over an optional background image, setting the heading and
 * description first. The background appears and loads only when an image is given. The pager
 * adapter gets the cards, the cache key, the adapter position and the heading as its source.
 */
package app.dynamiccards.holders

import android.content.Context
import android.view.View
import app.carousel.BuyNowCardPagerAdapter
import app.dynamiccards.CardViewHolder
import app.dynamiccards.DeeplinkCardActions
import app.extensions.booleanToVisibilityOrGone
import app.extensions.isNonEmptyString
import co.classplus.app.data.model.dynamiccards.cards.DynamicCardsModel
import co.classplus.app.data.model.dynamiccards.revampModels.DynamicCardCommonDataModel
import co.classplus.app.utils.ViewUtils
import co.rios.app.R

class TabbedImageCardViewHolder(itemView: View, viewType: Int, mContext: Context, adapterCallback: DeeplinkCardActions) :
    CardViewHolder(itemView, viewType, mContext) {

    val callback: DeeplinkCardActions = adapterCallback
    init {
        dotsLayoutBold?.setupWithViewPager(viewPager, true)
    }

    override fun bindData(option: DynamicCardsModel) {
        val model = option.data?.data as? DynamicCardCommonDataModel

        bindHeading(model?.heading, model?.headingColor)
        bindDescription(model?.description, model?.descriptionColor)

        // A null bgImage makes isNonEmptyString return null, and that value is mapped to a
        // visibility.
        clBackground?.visibility = model?.bgImage?.isNonEmptyString().booleanToVisibilityOrGone()
        model?.bgImage?.let { ViewUtils.loadImage(clBackground, it, R.drawable.course_placeholder) }

        val cardAdapter = BuyNowCardPagerAdapter(context, model?.cards, callback, option.cacheKey, absoluteAdapterPosition).apply {
            setSource(model?.heading)
        }

        updateDotsBoldVisibility(model?.cards?.size ?: 0)

        // The adapter is attached after dot visibility is updated from the card count, which is 0
        // when cards is null.
        viewPager?.adapter = cardAdapter
    }
}
