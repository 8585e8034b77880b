/*
 * Binds a fixed card that shows a heading, an image and a tappable emblem whose text and color
 * come from the payload. Tapping the emblem first records a card-click event, then opens the
 * emblem's deeplink if there is one.
 */
package app.dynamiccards.holders2

import android.content.Context
import android.view.View
import analytics.webengage.WebEngageCentralizedEvents
import app.util.DeeplinkNavigator
import app.util.ErrorLogger
import app.dynamiccards.CardViewHolder
import co.classplus.app.data.model.dynamiccards.Fixed.FixedModel
import co.classplus.app.data.model.dynamiccards.cards.DynamicCardsModel
import co.classplus.app.utils.ViewUtils

class FixedCardViewHolder(
    itemView: View,
    id: Int,
    mContext: Context
) : CardViewHolder(
    itemView,
    id,
    mContext
) {
    private fun onFixedCardClick(data: FixedModel?, holder: FixedCardViewHolder, option: DynamicCardsModel, v: View) {
        // Tracking runs inside try/catch, so a failure while building or sending the event is only
        // logged and navigation still runs afterwards.
        try {
            val eventsMap = hashMapOf<String, Any>()
            data?.heading?.let { eventsMap["heading"] = it }
            data?.subHeading?.let { eventsMap["sub_heading"] = it }
            WebEngageCentralizedEvents.trackCardClick(
                holder.context, -1, holder.absoluteAdapterPosition, "fixed_card",
                null, data?.emblem?.deeplink, null, data?.title, option.cacheKey, eventsMap
            )
        } catch (ex: Exception) {
            ErrorLogger.logException(ex)
        }
        data?.emblem?.deeplink?.let {
            DeeplinkNavigator.handleDeeplink(holder.context, it, null)
        }
    }
    override fun bindData(option: DynamicCardsModel) {
        val data = option.data?.data as FixedModel?
        heading?.text = data?.heading
        emblemText?.text = data?.emblem?.text
        // The !! throws if emblemText or content is missing from the inflated layout.
        ViewUtils.setTextColor(emblemText!!, data?.emblem?.color, "#009AE0")
        ViewUtils.setBackgroundColor(content!!, data?.bgColor, "#FFF8EC")
        ViewUtils.loadImage(image, data?.imageUrl, null)
        // The listener captures this bind's data and option, so each rebind replaces it with one
        // for the new card.
        emblemText?.setOnClickListener { onFixedCardClick(data, this@FixedCardViewHolder, option, it) }
    }
}
