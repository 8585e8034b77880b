/*
 * Binds one thumbnail per CardImageResponse in a RecyclerView. Each item loads its src image and
 * shows a video badge only for the type "VIDEO". Each view holder sets its click handler once, and
 * the handler reads the card at the holder's current position, so a recycled holder reports the
 * card it now shows. A click records type and src through trackCardClick and then opens the card's
 * deeplink when present.
 */
package app.carousel

import analytics.webengage.WebEngageCentralizedEvents
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.util.DeeplinkNavigator
import co.classplus.app.data.model.dynamiccards.CardImageResponse
import co.classplus.app.utils.ViewUtils
import co.rios.aeqhq.R

class ContentCarouselAdapter(
    private val context: Context,
    private val cards: ArrayList<CardImageResponse>?,
    // Accepted but not used.
    position: Int,
    private val source: String?,
    private val widgetId: Int
) :
    RecyclerView.Adapter<ContentCarouselAdapter.ContentCarouselViewHolder>() {

    /**
     * A null list gives zero items.
     */
    override fun getItemCount(): Int = cards?.count() ?: 0

    override fun onBindViewHolder(holder: ContentCarouselViewHolder, position: Int) {
        val card = cards?.get(position)
        // The match is exact and case-sensitive. Null or any other type hides the badge.
        holder.videoIcon.visibility = if (card?.type == "VIDEO") View.VISIBLE else View.GONE
        ViewUtils.loadImage(holder.thumbnail, card?.src, null)

    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ContentCarouselViewHolder {
        // attachToRoot is false because RecyclerView attaches item views itself.
        val view = LayoutInflater.from(context).inflate(
            R.layout.item_content_carousel, parent, false
        )
        return ContentCarouselViewHolder(view)
    }

    // Intentionally empty.
    fun updateText(text: String?) {}

    inner class ContentCarouselViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val thumbnail: ImageView = itemView.findViewById(R.id.iv_thumbnail)
        val videoIcon: ImageView = itemView.findViewById(R.id.iv_icon)

        init {
            // The listener is registered once per holder rather than on every bind.
            itemView.setOnClickListener(this::onItemClick)
        }

        private fun onItemClick(view: View) {
            // NO_POSITION is -1, which appears while the item is being removed or laid out.
            // Returning early keeps get from being called with -1.
            if (absoluteAdapterPosition == RecyclerView.NO_POSITION) return
            val map: HashMap<String, Any> = hashMapOf()

            // Only non-null type and src values enter the map.
            cards?.get(absoluteAdapterPosition)?.type?.let {
                map["type"] = it
            }

            cards?.get(absoluteAdapterPosition)?.src?.let {
                map["src"] = it
            }


            WebEngageCentralizedEvents.trackCardClick(
                context,
                absoluteAdapterPosition,
                widgetId,
                "content_carousel_card",
                cards?.get(absoluteAdapterPosition)?.cta,
                cards?.get(adapterPosition)?.deeplink,
                null,
                cards?.get(absoluteAdapterPosition)?.title,
                source,
                map
            )

            // Navigation runs after tracking and is skipped when the card has no deeplink.
            cards?.get(adapterPosition)?.deeplink?.let { deeplinkUrl ->
                DeeplinkNavigator.handleDeeplink(context, deeplinkUrl, null)
            }
        }
    }
}
