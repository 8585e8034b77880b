/*
 * Binds a card with a title, a view-all link, heading and description text, and a horizontally
 * paged set of text cards with a dot indicator. The dots are linked to the pager once, in init,
 * and each bind attaches a new CarouselTextPagerAdapter.
 */
package app.dynamiccards.holders2

import android.content.Context
import android.view.View

import app.dynamiccards.CardViewHolder
import app.carousel.CarouselTextPagerAdapter
import co.classplus.app.data.model.dynamiccards.CarouselCardsWithText.CarouselCardsWithTextModel
import co.classplus.app.data.model.dynamiccards.cards.DynamicCardsModel

class CarouselCardViewHolder(itemView: View, viewType: Int, mContext: Context) : CardViewHolder(itemView, viewType, mContext){

    init {
        dotsLayout?.setupWithViewPager(viewPager, true)
    }

    override fun bindData(option: DynamicCardsModel) {

        // The plain cast throws if the payload is a non-null object of another type. A null
        // payload leaves every field empty.
        val model = option.data?.data as CarouselCardsWithTextModel?
        bindTitle(model?.title)
        bindViewAll(model?.viewAll)
        heading?.text = model?.heading
        description?.text = model?.description
        val adapter = CarouselTextPagerAdapter(context, model?.cards, option.cacheKey, absoluteAdapterPosition)
        adapter.setHeading(model?.title)
        // A null card list counts as zero pages for the dots.
        updateDotsVisibility(model?.cards?.size ?: 0)
        viewPager?.adapter = adapter

    }
}
