/*
 * Shows carousel cards in a ViewPager with a dot indicator, plus an optional heading and
 * description. The dots are tied to the pager once in init. Each bind sets a new pager adapter
 * built from the card list, so the indicator follows whichever adapter is current.
 */
package app.dynamiccards.holders2

import android.content.Context
import android.view.View
import app.carousel.CardCarouselPagerAdapter
import app.dynamiccards.CardViewHolder
import co.classplus.app.data.model.dynamiccards.CarouselCardsWithText.CarouselCardsWithTextModel
import co.classplus.app.data.model.dynamiccards.cards.DynamicCardsModel

class CarouselCardsWithTextHolder(itemView: View, viewType: Int, mContext: Context) :
    CardViewHolder(itemView, viewType, mContext) {

    init {
        dotsLayout?.setupWithViewPager(viewPager, true)
    }

    override fun bindData(option: DynamicCardsModel) {
        val model = option.data?.data as CarouselCardsWithTextModel?
        bindTitle(model?.title)
        bindViewAll(model?.viewAll)

        // Heading and description are hidden when null or empty, so a missing field takes up no
        // space.
        if (model?.heading.isNullOrEmpty().not()) {
            heading?.visibility = View.VISIBLE
            heading?.text = model?.heading
        } else {
            heading?.visibility = View.GONE
        }

        if (model?.description.isNullOrEmpty().not()) {
            description?.visibility = View.VISIBLE
            description?.text = model?.description
        } else {
            description?.visibility = View.GONE
        }

        val adapterCarouselCards = CardCarouselPagerAdapter(
            context, model?.cards, option.cacheKey, absoluteAdapterPosition
        )
        // A null card list counts as zero items for the dot indicator.
        updateDotsVisibility(model?.cards?.size ?: 0)

        viewPager?.adapter = adapterCarouselCards
        adapterCarouselCards.ignore(model?.title)
    }
}
