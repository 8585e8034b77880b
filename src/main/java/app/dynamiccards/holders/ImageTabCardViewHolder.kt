/*
 * Binds a paged card carousel over an optional background image. It sets the heading and
 * description, shows and loads the background only when an image is given, and passes the cards to
 * a pager adapter with the cache key and adapter position. The dot indicator is tied to the pager
 * once in init, and its visibility follows the card count.
 */
package app.dynamiccards.holders

import android.content.Context
import android.view.View
import app.carousel.CardPagerAdapter
import app.dynamiccards.CardViewHolder
import app.dynamiccards.DeeplinkCardActions
import app.extensions.booleanToVisibilityOrGone
import app.extensions.isNonEmptyString
import co.classplus.app.data.model.dynamiccards.cards.DynamicCardsModel
import co.classplus.app.data.model.dynamiccards.revampModels.DynamicCardCommonDataModel
import co.classplus.app.utils.ViewUtils
import co.rios.app.R

class ImageTabCardViewHolder(
    itemView: View,
    viewType: Int,
    mContext: Context,
    adapterCallback: DeeplinkCardActions
) : CardViewHolder(itemView, viewType, mContext) {

    val callback: DeeplinkCardActions = adapterCallback

    init {
        dotsLayoutBold?.setupWithViewPager(viewPager, true)
    }

    override fun bindData(option: DynamicCardsModel) {
        val model = option.data?.data as? DynamicCardCommonDataModel
        bindHeading(model?.heading, model?.headingColor)
        bindDescription(model?.description, model?.descriptionColor)
        // isNonEmptyString yields null when bgImage is null, and that result is mapped to a
        // visibility.
        clBackground?.visibility = model?.bgImage?.isNonEmptyString().booleanToVisibilityOrGone()
        model?.bgImage?.let { ViewUtils.loadImage(clBackground, it, R.drawable.course_placeholder) }

        val cardAdapter = CardPagerAdapter(context, model?.cards, callback, option.cacheKey, absoluteAdapterPosition).apply {
            setCardType(model?.heading)
        }
        // Null cards count as zero, so a model without cards passes 0.
        updateDotsBoldVisibility(model?.cards?.size ?: 0)

        viewPager?.adapter = cardAdapter
    }

}
