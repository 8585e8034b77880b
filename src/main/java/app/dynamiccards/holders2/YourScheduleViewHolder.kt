/*
 * Keeps the chosen day index and the day list between calls. bindData rebuilds the tab strip and
 * the day pager from them. The tab callback updates the index, moves the highlight, swaps the
 * pager and then reports to cardCallback, which the pager adapter also receives.
 */
package app.dynamiccards.holders2

import android.content.Context
import android.view.View
import app.carousel.YourScheduleAdapter
import app.carousel.YourScheduleCardsAdapter
import app.dynamiccards.CardViewHolder
import app.dynamiccards.DeeplinkCardActions
import app.dynamiccards.ScheduleCardListener
import co.classplus.app.data.model.dynamiccards.cards.DynamicCardsModel
import co.classplus.app.data.model.dynamiccards.revampModels.DynamicMyScheduleCardDataModel
import co.classplus.app.data.model.dynamiccards.revampModels.YourScheduleCardsDataModel

/**
 * The "your schedule" card: a row of day tabs and, under it, the picked day's classes with their
 * countdowns. Picking a tab highlights it, shows that day and tells the host.
 */
class YourScheduleViewHolder(
    itemView: View,
    viewType: Int,
    mContext: Context,
    private val cardCallback: DeeplinkCardActions
) : CardViewHolder(itemView, viewType, mContext), ScheduleCardListener {

    /**
     * Survives rebinding, so a recycled holder keeps the index from the card it showed before
     * unless bindData resets it.
     */
    private var selectedPosition = 0
    private var days: List<YourScheduleCardsDataModel> = emptyList()

    init {
        recyclerView?.layoutManager = createHorizontalLayoutManager(mContext)
    }

    override fun bindData(option: DynamicCardsModel) {
        val model = option.data?.data as DynamicMyScheduleCardDataModel?
        bindTitle(model?.title)
        bindHeading(model?.heading, null)
        days = model?.cards ?: ArrayList()
        // Keeps the index in range: with 3 days and a stored 4, it becomes 0. With no days, 0
        // stays 0, getOrNull gives null, and showDay passes zero to the dots.
        if (selectedPosition >= days.size) selectedPosition = 0
        recyclerView?.adapter = YourScheduleAdapter(days, this, selectedPosition)
        showDay(days.getOrNull(selectedPosition))
    }

    override fun onScheduleItemChanged(position: Int, cardModel: YourScheduleCardsDataModel) {
        selectedPosition = position
        // The tab strip moves its highlight only when told; a tab that stays unhighlighted cannot be picked again.
        (recyclerView?.adapter as? YourScheduleAdapter)?.update(days, position)
        showDay(cardModel)
        // Reported last, after the holder's own state and views already match the new day.
        cardCallback.onScheduleCardUpdated(absoluteAdapterPosition, cardModel)
    }

    private fun showDay(day: YourScheduleCardsDataModel?) {
        viewPager?.adapter = YourScheduleCardsAdapter(context, day?.items, cardCallback)
        updateDotsVisibility(day?.items?.size ?: 0)
    }
}
