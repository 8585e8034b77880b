/*
 * Binds a vertical list of courses. The layout manager is set once in init. Each bindData keeps
 * the cast model, fills the title, and attaches a new CourseListingAdapter that also receives the
 * whole card, the screen source, the callback and the row position.
 */
package app.dynamiccards.holders2

import android.content.Context
import android.view.View
import app.carousel.CourseListingAdapter
import app.dynamiccards.DeeplinkCardActions
import app.dynamiccards.CardViewHolder
import co.classplus.app.data.model.dynamiccards.CourseListingCard.CourseListingCardModel
import co.classplus.app.data.model.dynamiccards.cards.DynamicCardsModel

class CourseListingViewHolder(
        itemView: View,
        viewType: Int,
        mContext: Context,
        val source: String?,
        val adapterCallback: DeeplinkCardActions) : CardViewHolder(itemView, viewType, mContext) {

    /**
     * Replaced on every bind. Within the shown code, only bindData reads it.
     */
    private var courseListingModel: CourseListingCardModel? = null

    init {
        recyclerView?.layoutManager = createVerticalLayoutManager(mContext)
    }

    override fun bindData(option: DynamicCardsModel) {
        val dynamicData: CourseListingCardModel? = option.data?.data as CourseListingCardModel?
        courseListingModel = dynamicData
        bindTitle(courseListingModel?.title)

        // The cacheKey is passed as paramSource and the holder's source is passed as screenName.
        val adapter = CourseListingAdapter(
            context = context, items = courseListingModel?.items, paramSource = option.cacheKey, screenName = source,
            callback = adapterCallback, cardPosition = absoluteAdapterPosition
        )
        adapter.card = courseListingModel
        recyclerView?.adapter = adapter
        adapter.filterSource = courseListingModel?.title
    }
}
