/*
 * Binds a horizontal carousel of featured images. Its layout and spacing are set once in init.
 * Each bindData casts the payload to CarouselFeaturedCardModel, fills the title and view-all, and
 * attaches a new FeaturedCoursesAdapter. The adapter receives this card's view type, cache key,
 * screen source, the caller's DeeplinkCardActions and the row position.
 */
package app.dynamiccards.holders2

import android.content.Context
import android.view.View
import app.carousel.FeaturedCoursesAdapter
import app.decoration.ListSpacingDecoration
import app.dynamiccards.DeeplinkCardActions
import app.dynamiccards.CardViewHolder
import co.classplus.app.data.model.dynamiccards.CarouselFeaturedCard.CarouselFeaturedCardModel
import co.classplus.app.data.model.dynamiccards.cards.DynamicCardsModel
import co.rios.aeqhq.R

class CarouselFeaturedCardViewHolder(itemView: View, viewType: Int, mContext: Context, val source: String?, val adapterCallback: DeeplinkCardActions) :
    CardViewHolder(itemView, viewType, mContext) {

    init {
        recyclerView?.layoutManager = createHorizontalLayoutManager(mContext)
        recyclerView?.addItemDecoration(ListSpacingDecoration(mContext.resources.getDimension(R.dimen.ayp_3_5dp).toInt(), 0))
    }

    override fun bindData(option: DynamicCardsModel) {
        // This is a nullable cast: a null payload gives null, but a payload of another type throws
        // ClassCastException.
        val dynamicData: CarouselFeaturedCardModel? = option.data?.data as CarouselFeaturedCardModel?

        bindTitle(dynamicData?.title)
        bindViewAll(dynamicData?.viewAll)
        // absoluteAdapterPosition is read once at bind time and stored in the adapter as index. If
        // rows move later without a rebind, that index is out of date.
        val adapter = FeaturedCoursesAdapter(
            context,
            dynamicData?.images,
            viewType,
            option.cacheKey,
            paramSource = source,
            callback = adapterCallback,
            index = absoluteAdapterPosition
        )
        recyclerView?.adapter = adapter
        adapter.source = dynamicData?.title
    }

}
