/*
 * Binds an info card: image, title, view-all, heading, subheading, emblem text and colour, and
 * background image. The emblem's click listener is set once in init. At tap time it looks up the
 * current model in the shared optionsList by the holder's adapter position, so that list must
 * match the adapter's items. A tap records a card-click event with the card's non-null fields as
 * properties, then opens the emblem deeplink if there is one.
 */
package app.dynamiccards.holders2

import android.content.Context
import android.view.View
import analytics.webengage.WebEngageCentralizedEvents
import app.dynamiccards.CardViewHolder
import app.util.DeeplinkNavigator
import app.util.ErrorLogger
import co.classplus.app.data.model.dynamiccards.Info.InfoTwoModel
import co.classplus.app.data.model.dynamiccards.cards.DynamicCardsModel
import co.classplus.app.utils.ViewUtils

class InfoCardViewHolder(
    itemView: View,
    viewType: Int,
    mContext: Context,
    optionsList: ArrayList<DynamicCardsModel>
) : CardViewHolder(itemView, viewType, mContext) {

    init {
        // The listener captures the holder rather than a bound model, so each tap re-reads the
        // model and the listener need not be reset in bindData.
        emblemText?.setOnClickListener { view: View? ->
            onInfoClick(
                optionsList,
                this,
                mContext,
                view
            )
        }
    }

    override fun bindData(option: DynamicCardsModel) {
        val infoTwo = option.data?.data as InfoTwoModel?

        ViewUtils.loadImage(image, infoTwo?.imageUrl, null)
        bindTitle(infoTwo?.title)
        bindViewAll(infoTwo?.viewAll)
        heading?.text = infoTwo?.heading
        subheading?.text = infoTwo?.subHeading
        emblemText?.text = infoTwo?.emblem?.text
        ViewUtils.loadImage(backgroundImage, infoTwo?.bgImageUrl, null)
        // "#009AE0" is the fallback argument used alongside the emblem's own colour.
        ViewUtils.setTextColor(emblemText!!, infoTwo?.emblem?.color, "#009AE0")
    }

    companion object {
        private fun onInfoClick(
            optionsList: ArrayList<DynamicCardsModel>,
            holder: InfoCardViewHolder,
            mContext: Context,
            view: View?
        ) {
            // A detached holder (position -1) is ignored; the index still throws if the list no
            // longer matches the adapter, and this lookup is outside the try.
            if (holder.absoluteAdapterPosition < 0) return
            val option = optionsList[holder.absoluteAdapterPosition]
            val infoTwo = option.data?.data as InfoTwoModel?
            try {
                // Only non-null fields become properties; for example, a card with a heading and
                // an image URL but no emblem yields only "heading" and "image_url".
                val props: MutableMap<String?, Any?> = HashMap()
                infoTwo?.heading?.let { props["heading"] = it }
                infoTwo?.subHeading?.let { props["sub_heading"] = it }
                infoTwo?.subHeadingIcon?.let { props["sub_heading_ICON"] = it }
                infoTwo?.imageUrl?.let { props["image_url"] = it }
                infoTwo?.emblem?.text?.let { props["text"] = it }

                // Errors from building or sending the event are caught and logged, so the deeplink
                // below still opens.
                WebEngageCentralizedEvents.trackCardClick(
                    mContext,
                    -1,
                    holder.absoluteAdapterPosition,
                    "info_1_card",
                    null,
                    infoTwo?.emblem?.deeplink,
                    null,
                    infoTwo?.title,
                    optionsList[holder.absoluteAdapterPosition].cacheKey,
                    props
                )
            } catch (e: Exception) {
                ErrorLogger.logException(e)
            }
            // This sits outside the try, so navigation runs even when tracking threw; with no
            // deeplink, the tap only records the event.
            infoTwo?.emblem?.deeplink?.let { DeeplinkNavigator.handleDeeplink(mContext, it, null) }
        }
    }
}
