/*
 * Shows each card of an action carousel as a heading and an icon, and sends a tap to that card's
 * deeplink. The card list is taken from the model once, at construction. The click listener is set
 * once per holder and looks the card up again by the holder's current adapter position, so a
 * recycled holder acts on the card it is showing now.
 */
package app.carousel

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.events.whatsAppRepDeeplinkEventClick
import app.util.DeeplinkNavigator
import co.classplus.app.data.model.dynamiccards.ActionCarousel.ActionCarouselModel
import co.classplus.app.utils.ViewUtils
import co.rios.aeqhq.R

class CarouselCardAdapter(private val mContext : Context, private val data :
ActionCarouselModel, title: String?): RecyclerView.Adapter<CarouselCardAdapter.ActionCardViewHolder>()
{
    private val inflater = LayoutInflater.from(mContext)
    private val cards = data.cards

    override fun getItemCount(): Int {
        return cards?.size ?: 0
    }

    override fun onBindViewHolder(holder: ActionCardViewHolder, position: Int) {
        holder.apply {
            val model = cards?.get(position)
            model?.let {
                heading.text = it.heading
                // The card's own color is applied to the heading, with black passed as the
                // fallback.
                ViewUtils.setTextColor(heading,it.color,"#000000")
                ViewUtils.loadImage(icon,it.image,null)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ActionCardViewHolder {
        val view = inflater.inflate(R.layout.item_major_card_v2, parent, false)
        return ActionCardViewHolder(view)
    }

    inner class ActionCardViewHolder(itemView : View) : RecyclerView.ViewHolder(itemView){
        val heading: TextView = itemView.findViewById(R.id.heading)
        val icon: ImageView = itemView.findViewById(R.id.iv_icon)

        init{
            itemView.setOnClickListener {
                // getOrNull turns a holder with no position (-1) or a stale index into null, so
                // such a tap does nothing.
                val model = cards?.getOrNull(absoluteAdapterPosition)
                model?.let { cardResponseModel ->
                    cardResponseModel.cta?.deeplink?.let {
                        DeeplinkNavigator.handleDeeplink(mContext, it, null)
                        // Navigation runs first. Only web-view deeplinks also log the event, which
                        // receives true, false or null depending on whether the heading contains
                        // the lower-case text "whatsapp".
                        if (it.screen.equals("UTIL_WEBVIEW")){
                            whatsAppRepDeeplinkEventClick(heading = cards[absoluteAdapterPosition].heading
                                ?.contains("whatsapp"))
                        }
                    }
                }
            }
        }
    }
}
