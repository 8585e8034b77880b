/*
 * Shows a list of banner cards in a RecyclerView and handles taps on them. Each view holder is
 * inflated from item_advertisement_card and sets its own width and click listener once, when it is
 * created. onBindViewHolder fills in the heading, CTA text and optional background image for the
 * card at that position. A tap finds the card by the holder's current adapter position, fills in
 * source fields on its deeplink, navigates there and sends a card-click analytics event. It then
 * always reports sourceTag and the BANNER_CAROUSEL type name to the callback. sourceTag is public
 * and mutable, and it is read at click time, so changing it affects later taps.
 */
package app.carousel

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import analytics.webengage.WebEngageCentralizedEvents
import androidx.recyclerview.widget.RecyclerView
import app.util.DeeplinkNavigator
import app.util.ErrorLogger
import app.dynamiccards.DeeplinkCardActions
import co.classplus.app.data.model.common.deeplink.DeeplinkModel
import co.classplus.app.data.model.dynamiccards.CTAModel
import co.classplus.app.data.model.dynamiccards.CardImageResponse
import co.classplus.app.utils.AppConstants
import co.classplus.app.utils.ViewUtils
import co.rios.aeqhq.R

class BannerCarouselAdapter(
    mContext: Context,
    private val cards: ArrayList<CardImageResponse>?,
    var sourceTag: String?,
    private val screenName: String?,
    private val paramSource: String?,
    private val callback: DeeplinkCardActions,
    private val cardType: Int
) : RecyclerView.Adapter<BannerCarouselAdapter.BannerCardViewHolder>() {

    private val mLayoutInflater: LayoutInflater
    private val mContext: Context

    init {
        mLayoutInflater = LayoutInflater.from(mContext)
        this.mContext = mContext
    }

    override fun getItemCount(): Int {
        // A null list gives zero items, so RecyclerView never binds or creates any holders.
        return if (cards == null) 0 else cards.size
    }

    override fun onBindViewHolder(holder: BannerCardViewHolder, position: Int) {
        val cardData: CardImageResponse? = cards?.get(position)
        // A null entry in the list skips binding completely and leaves the views as they are.
        if (cardData != null) {
            holder.headingView.text = cardData.heading

            val ctaModel: CTAModel? = cardData.cta
            // A card without a CTA sets the text to null, so the CTA view shows empty text.
            holder.ctaView.text = ctaModel?.text

            // Visibility is set in both branches because holders are recycled, and a holder that
            // once showed an image must hide it for a card that has none.
            if (!cardData.bgImage.isNullOrEmpty()) {
                holder.imageView.visibility = View.VISIBLE
                ViewUtils.loadImage(holder.imageView, cardData.bgImage, null)
            } else {
                holder.imageView.visibility = View.GONE
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerCardViewHolder {
        val view: View = mLayoutInflater.inflate(R.layout.item_advertisement_card, parent, false)
        return BannerCardViewHolder(view)
    }

    inner class BannerCardViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val headingView: TextView
        val ctaView: TextView
        val imageView: ImageView

        init {
            headingView = itemView.findViewById(R.id.heading)
            ctaView = itemView.findViewById(R.id.cta)
            imageView = itemView.findViewById(com.draw.vj.R.id.image)

            // The listener is attached once per holder and does not capture a card, so each tap
            // acts on whichever card the holder shows at that moment.
            itemView.setOnClickListener { handleClick(this@BannerCarouselAdapter, this, itemView) }

            // The width depends on the list size at the time the holder is created. For example,
            // on a 1080px-wide screen, a single card gets 1080 minus 16dp in pixels, so it nearly
            // fills the row. With two or more cards, each gets 864px (80%), so the next card peeks
            // in.
            val width: Int = mContext.getResources().getDisplayMetrics().widthPixels
            if (cards?.size == 1) {
                val lp: RecyclerView.LayoutParams =
                    RecyclerView.LayoutParams(width - ViewUtils.dpToPx(16f), RecyclerView.LayoutParams.WRAP_CONTENT)
                itemView.setLayoutParams(lp)
            } else {
                val lp: RecyclerView.LayoutParams =
                    RecyclerView.LayoutParams(
                        ((width * 0.8).toInt()),
                        RecyclerView.LayoutParams.WRAP_CONTENT
                    )
                itemView.setLayoutParams(lp)
            }
        }

        private fun handleClick(
            adapter: BannerCarouselAdapter,
            holder: BannerCardViewHolder,
            view: View
        ) {
            // The position is read at tap time, so the lookup follows any change in position since
            // the view was bound.
            val cardData: CardImageResponse? = adapter.cards?.get(holder.absoluteAdapterPosition)

            if (cardData != null && cardData.cta != null && cardData.cta!!.deeplink != null) {
                val deeplink: DeeplinkModel = cardData.cta!!.deeplink!!
                // These writes change the DeeplinkModel stored inside the card itself, so the
                // values stay on the model and carry into later taps and the analytics call below.
                deeplink.paramSource = adapter.paramSource

                // This is a case-sensitive substring check, so any screen name containing that
                // exact text uses the fixed sale-banner click source.
                if (adapter.screenName != null && adapter.screenName.contains(
                        "tutorBannerForSpecific",
                        false
                    )
                ) {
                    deeplink.clickSource = "Home_Screen_Sale_Banner"
                } else {
                    deeplink.clickSource =
                        ViewUtils.buildClickSource(adapter.paramSource, adapter.screenName)
                }

                DeeplinkNavigator.handleDeeplink(adapter.mContext, deeplink, null)
            }

            // Card click analytics event
            if (cardData != null && cardData.cta != null) {
                // The analytics event still fires when the CTA has no deeplink, because only cta
                // is checked here. Exceptions are logged and swallowed so that the callback below
                // still runs.
                try {
                    // Extras are sent empty for this card type.
                    val extras: HashMap<String, Any?> = HashMap<String, Any?>()

                    WebEngageCentralizedEvents.trackCardClick(
                        adapter.mContext,
                        holder.absoluteAdapterPosition,
                        adapter.cardType,
                        "banner_carousel_card",
                        null,
                        cardData.cta!!.deeplink,
                        adapter.paramSource,
                        cardData.title,
                        adapter.screenName,
                        extras
                    )
                } catch (e: java.lang.Exception) {
                    ErrorLogger.logException(e)
                }
            }

            // This runs on every tap, even when the card is null or has no CTA.
            adapter.callback.onLinkClicked(
                adapter.sourceTag,
                AppConstants.CardEventType.BANNER_CAROUSEL.name
            )
        }
    }
}
