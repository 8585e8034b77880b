/*
 * Binds a listing card without filters: a title, a view-all link and a vertical list of enquiry
 * items separated by dividers. The divider, layout manager and view-all listener are set once in
 * init, and bindData creates a new adapter on each bind. A view-all click records a card-click
 * event and then opens the view-all deeplink when one is present.
 */
package app.dynamiccards.holders2

import android.content.Context
import android.view.View
import analytics.webengage.WebEngageCentralizedEvents
import app.decoration.DividerDecoration
import app.dynamiccards.CardViewHolder
import app.util.DeeplinkNavigator
import app.carousel.EnquiryCardAdapter
import co.classplus.app.data.model.dynamiccards.ListingWithoutFilter.ListingWithoutFilterModel
import co.classplus.app.data.model.dynamiccards.cards.DynamicCardsModel
import co.rios.aeqhq.R
import androidx.core.content.ContextCompat

class ListingWithoutFilterViewHolder(
    itemView: View,
    position: Int,
    mContext: Context,
    optionsList: ArrayList<DynamicCardsModel>,
) : CardViewHolder(itemView, position, mContext) {

    init {
        // The !! throws if the divider drawable cannot be loaded.
        val divider = DividerDecoration(ContextCompat.getDrawable(mContext, R.drawable.divider)!!)
        recyclerView?.addItemDecoration(divider)
        recyclerView?.layoutManager = createVerticalLayoutManager(mContext)

        // optionsList is captured for the holder's lifetime and indexed by adapter position at
        // click time.
        viewAll?.setOnClickListener { onListingViewAllClick(optionsList, this, mContext, it) }
    }

    override fun bindData(option: DynamicCardsModel) {
        val data = option.data?.data as ListingWithoutFilterModel?
        bindTitle(data?.title)
        bindViewAll(data?.viewAll)
        val adapter =
            EnquiryCardAdapter(context, data?.items, absoluteAdapterPosition)
        adapter.onSearchChanged(data?.title)
        recyclerView?.adapter = adapter

    }

    companion object {
        fun onListingViewAllClick(
            optionsList: ArrayList<DynamicCardsModel>, holder: ListingWithoutFilterViewHolder,
            mContext: Context, view: View,
        ) {
            // A negative value means the holder has no position, so the method returns before
            // optionsList is indexed with it.
            if (holder.absoluteAdapterPosition < 0) return
            val data = optionsList[holder.absoluteAdapterPosition].data
            val model = data?.data as ListingWithoutFilterModel?
            val eventsMap = hashMapOf<String, Any>()
            model?.viewAll?.heading?.let { eventsMap["heading"] = it }
            // The event is sent before navigation, and its cache key comes from the list entry
            // rather than from a bound option.
            WebEngageCentralizedEvents.trackCardClick(
                mContext, -1, holder.absoluteAdapterPosition, "listing_without_filter_sort_card",
                model?.viewAll, model?.viewAll?.deeplink, null, model?.title,
                optionsList[holder.absoluteAdapterPosition].cacheKey, eventsMap
            )
            model?.viewAll?.deeplink?.let { DeeplinkNavigator.handleDeeplink(mContext, it) }
        }
    }

}
