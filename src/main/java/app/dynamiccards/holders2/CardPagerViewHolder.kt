/*
 * Binds a paged announcement card: a pager of cards with a dot indicator, a colored heading, an
 * optional view-all link and a background color from the payload, with white passed alongside it.
 * The indicator is tied to the pager once in init, and each bind builds a new pager adapter from
 * the payload's cards.
 */
package app.dynamiccards.holders2

import android.content.Context
import android.view.View
import app.carousel.AnnouncementCardPagerAdapter
import app.dynamiccards.CardViewHolder
import co.classplus.app.data.model.dynamiccards.cards.DynamicCardsModel
import co.classplus.app.data.model.dynamiccards.revampModels.DynamicCardCommonDataModel
import co.classplus.app.utils.ViewUtils
import com.otpless.R

class CardPagerViewHolder(
    itemView: View,
    position: Int,
    mContext: Context,
) : CardViewHolder(itemView, position, mContext) {

    init {
        dotsLayoutNew?.setupWithViewPager(viewPager, true)
    }

    override fun bindData(option: DynamicCardsModel) {
        // With the safe cast, a payload of another type becomes null, so heading, background and
        // cards all get nulls.
        val data = option.data?.data as? DynamicCardCommonDataModel
        bindHeading(data?.heading, data?.headingColor)
        bindViewAll(data?.cta)
        constraintRoot?.let {
            ViewUtils.setBackgroundColor(
                it,
                data?.bgColor,
                ViewUtils.getColorHex(context, R.color.white)
            )
        }
        val adapter = AnnouncementCardPagerAdapter(
            context, data?.cards, option.cacheKey,
            absoluteAdapterPosition
        )
        adapter.updateText(data?.heading)
        // A missing card list counts as zero items.
        updateDotsNewVisibility(data?.cards?.size ?: 0)
        viewPager?.adapter = adapter
    }
}
