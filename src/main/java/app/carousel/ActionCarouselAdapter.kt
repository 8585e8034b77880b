/*
 * Shows each card of an action carousel model as a RecyclerView row with its heading, text colour
 * and image, and turns a tap into an analytics event followed by deeplink navigation. The card
 * list is read once when the adapter is built, and rows are bound from it by position. A click
 * finds its card from the holder's absolute adapter position at the moment of the tap. The
 * tracking call sits in its own try block, so if it throws, the error is logged and navigation
 * still runs.
 */
package app.carousel

import analytics.webengage.WebEngageCentralizedEvents
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.util.DeeplinkNavigator
import app.util.ErrorLogger
import co.classplus.app.data.model.dynamiccards.ActionCarousel.ActionCarouselModel
import co.classplus.app.data.model.dynamiccards.CardResponseModel
import co.classplus.app.utils.ViewUtils
import co.rios.aeqhq.R
import webview.WebViewHelper

class ActionCarouselAdapter(
    private val mContext: Context,
    private val data: ActionCarouselModel,
    private val sourceTitle: String?,
    private val sourceName: String?,
    private val courseId: Int
) :
    RecyclerView.Adapter<ActionCarouselAdapter.CardViewHolder>() {

    /**
     * Set once in init from data.cards, so it keeps the list object that the model held at
     * construction.
     */
    private val cards: ArrayList<CardResponseModel>?
    private val inflater: LayoutInflater

    init {
        inflater = LayoutInflater.from(mContext)
        cards = data.cards
    }

    override fun getItemCount(): Int {
        // A null list gives zero rows, so onBindViewHolder is never called while cards is null.
        return cards?.size ?: 0
    }

    override fun onBindViewHolder(holder: CardViewHolder, position: Int) {
        val cardData: CardResponseModel? = cards?.get(position)

        cardData?.let{
            holder.titleView.text = it.heading

            // The last argument is passed as a fallback colour alongside the card's own colour
            // value.
            ViewUtils.setTextColor(holder.titleView, it.color, "#000000")

            ViewUtils.loadImage(
                holder.imageView,
                it.image,
                null
            )
        }


    }

    /**
     * An inner class, so its click handler can read the adapter's cards, context, course id and
     * source fields directly.
     */
    inner class CardViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleView: TextView = itemView.findViewById(R.id.heading)
        val imageView: ImageView = itemView.findViewById(R.id.iv_icon)

        init {
            // The listener is attached once per holder, and holders are reused for other
            // positions, so the card is looked up at tap time and not captured here.
            itemView.setOnClickListener {
                onItemClick(it)
            }
        }

        private fun onItemClick(view: View?) {
            try {
                val eventsMap: HashMap<String, Any?> = HashMap()
                // Keys are added only when the value is non-null, so the event map may hold zero,
                // one or two entries.
                cards?.get(absoluteAdapterPosition)?.heading?.let { eventsMap["heading"] = it }
                cards?.get(absoluteAdapterPosition)?.image?.let { eventsMap["image_url"] = it }

                WebEngageCentralizedEvents.trackCardClick(
                    mContext,
                    absoluteAdapterPosition,
                    courseId,
                    "action_carousel_card",
                    null,
                    cards?.get(absoluteAdapterPosition)?.cta?.deeplink,
                    sourceTitle,
                    cards?.get(absoluteAdapterPosition)?.title,
                    sourceName,
                    eventsMap
                )


            } catch (e: java.lang.Exception) {
                // Because the exception is caught here, the navigation block below still runs.
                ErrorLogger.logException(e)
            }
            cards?.let {
                // getOrNull returns null for an out-of-range position such as
                // RecyclerView.NO_POSITION (-1), so no navigation happens then. In the tracking
                // block, get() would throw for the same index, and the catch above handles that.
                it.getOrNull(absoluteAdapterPosition)?.let {
                    it.cta?.let {
                        it.deeplink?.let {
                            DeeplinkNavigator.handleDeeplink(mContext, it, null)
                            // This runs after handleDeeplink. For UTIL_WEBVIEW targets, the flag
                            // is true only when the heading contains the lowercase text
                            // "whatsapp", and null when the heading is null.
                            if (it.screen.equals("UTIL_WEBVIEW")) {
                                WebViewHelper.setIsWhatsApp(
                                    cards!![absoluteAdapterPosition].heading?.contains("whatsapp")
                                )
                            }

                        }
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardViewHolder {
        // The row is inflated with the inflater built from the constructor's context and is not
        // attached to the parent; RecyclerView attaches it itself.
        val itemView = inflater.inflate(R.layout.item_major_card, parent, false)
        return CardViewHolder(itemView)
    }
}
