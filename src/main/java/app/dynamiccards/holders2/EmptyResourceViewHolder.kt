/*
 * Binds an empty-resource card: title, view-all, heading, subheading, image, CTA label and emblem
 * text all come from the card's CardResponseModel, and then two taps are wired. A CTA tap opens
 * the CTA deeplink. An emblem tap first records a card-click event with heading and sub-heading
 * extras, then opens the emblem deeplink. The handlers take the model captured at bind time, so
 * each bind replaces the listeners with ones tied to the newest card.
 */
package app.dynamiccards.holders2

import android.content.Context
import android.view.View
import app.dynamiccards.CardViewHolder
import app.util.DeeplinkNavigator
import app.util.ErrorLogger
import analytics.webengage.WebEngageCentralizedEvents
import co.classplus.app.data.model.dynamiccards.CardResponseModel
import co.classplus.app.data.model.dynamiccards.cards.DynamicCardsModel
import co.classplus.app.utils.ViewUtils

internal class EmptyResourceViewHolder(itemView: View, viewType: Int, mContext: Context): CardViewHolder(itemView = itemView, viewType, mContext = mContext) {
    override fun bindData(option: DynamicCardsModel) {
        // A null payload gives a null model, and every field below then gets null text; a payload
        // of another type throws ClassCastException.
        val model = option.data?.data as CardResponseModel?
        bindTitle(model?.title)
        bindViewAll(model?.viewAll)

        heading?.text = model?.heading

        subheading?.text = model?.subHeading

        ViewUtils.loadImage(image, model?.imageUrl, null)

        cta?.text = model?.cta?.text

        emblemText?.text = model?.emblem?.text
        // The !! throws if this holder has no emblemText view; #009AE0 is the fallback color when
        // the emblem has none.
        ViewUtils.setTextColor(emblemText!!, model?.emblem?.color, "#009AE0")
        
        cta?.setOnClickListener {
            onCtaClicked(model, this, it)
        }

        emblemText?.setOnClickListener {
            onEmptyCardClicked(model, this, option, it)
        }
    }

    companion object {
        private fun onCtaClicked(model: CardResponseModel?, holder: EmptyResourceViewHolder, it: View){
            model?.cta?.deeplink?.let {
                DeeplinkNavigator.handleDeeplink(holder.context, it, null)
            }
        }

        private fun onEmptyCardClicked(model: CardResponseModel?, holder: EmptyResourceViewHolder, option: DynamicCardsModel, it: View) {
            // Tracking failures are logged and swallowed, so the emblem deeplink below still opens
            // even when trackCardClick throws.
            try {
                val map = HashMap<String, Any>()
                // Only non-null values are put, so the map may reach trackCardClick empty.
                model?.heading?.let { map.put("heading", it) }
                model?.subHeading?.let { map.put("sub_heading", it) }

                // The position is read at tap time, not bind time, so it reflects where the card
                // sits when clicked.
                WebEngageCentralizedEvents
                    .trackCardClick(
                        holder.context,
                        -1,
                        holder.absoluteAdapterPosition,
                        "empty_resource_card",
                        model?.cta,
                        model?.emblem?.deeplink,
                        null,
                        model?.title,
                        option.cacheKey,
                        map
                    )

            } catch (e: Exception) {
                ErrorLogger.logException(e)
            }

            model?.emblem?.deeplink?.let {
               DeeplinkNavigator.handleDeeplink(holder.context, it, null)
            }
        }
    }
}
