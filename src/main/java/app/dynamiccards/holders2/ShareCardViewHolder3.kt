/*
 * Binds a share card made of a heading, a background image, and two emblem areas, each tappable
 * with its own deeplink. Both click handlers look up the current card by adapter position. Each
 * sends a "share_card" click event with that emblem's deeplink and text, then opens the deeplink.
 * A single properties map is created in init and passed to both handlers, so its entries persist
 * across clicks on this holder. A key there is overwritten only when the clicked card has a value
 * for it.
 */
package app.dynamiccards.holders2

import android.content.Context
import android.view.View
import analytics.webengage.WebEngageCentralizedEvents
import app.dynamiccards.CardViewHolder
import app.util.DeeplinkNavigator
import co.classplus.app.data.model.dynamiccards.ShareCard.ShareCardModel
import co.classplus.app.data.model.dynamiccards.cards.DynamicCardsModel
import co.classplus.app.utils.ViewUtils
import co.rios.aeqhq.R
import java.util.ArrayList
import java.util.HashMap

class ShareCardViewHolder3(
    itemView: View,
    viewType: Int,
    mContext: Context,
    optionsList: ArrayList<DynamicCardsModel>,
) : CardViewHolder(itemView, viewType, mContext) {

    init {
        val properties = hashMapOf<String, Any>()

        // The listeners stay attached across rebinds, so the handlers read whichever card is at
        // the holder's position at click time.
        itemView.findViewById<View>(R.id.ll_emblemOne).setOnClickListener { view ->
            onEmblemOneClick(optionsList, this, mContext, properties, view)
        }

        itemView.findViewById<View>(R.id.ll_emblemTwo).setOnClickListener { view ->
            onEmblemTwoClick(optionsList, this, mContext, properties, view)
        }
    }

    private fun onEmblemOneClick(
        optionsList: ArrayList<DynamicCardsModel>,
        holder: ShareCardViewHolder3,
        mContext: Context,
        properties: HashMap<String, Any>,
        view: View?,
    ) {
        // A position of -1 means the holder is unbound; returning avoids indexing the list with
        // it.
        if (holder.absoluteAdapterPosition < 0) return
        val obj = optionsList[holder.absoluteAdapterPosition].data
        val data = obj?.data as? ShareCardModel
        data?.heading?.let { properties["heading"] = it }
        data?.subHeading?.let { properties["sub_heading"] = it }
        data?.imageUrl?.let { properties["image_url"] = it }

        // emblem1's text is sent where the other holders send the card title, so events from the
        // two emblems can be told apart.
        WebEngageCentralizedEvents.trackCardClick(
            context,
            -1,
            holder.absoluteAdapterPosition,
            "share_card",
            null,
            data?.emblem1?.deeplink,
            null,
            data?.emblem1?.text,
            optionsList[holder.absoluteAdapterPosition].cacheKey,
            properties
        )

        data?.emblem1?.deeplink?.let {
            DeeplinkNavigator.handleDeeplink(mContext, it)
        }
    }

    private fun onEmblemTwoClick(
        optionsList: ArrayList<DynamicCardsModel>,
        holder: ShareCardViewHolder3,
        mContext: Context,
        properties: HashMap<String, Any>,
        view: View?,
    ) {
        // Mirrors onEmblemOneClick but reads emblem2 for the deeplink and event text.
        if (holder.absoluteAdapterPosition < 0) return
        val obj = optionsList[holder.absoluteAdapterPosition].data
        val data = obj?.data as? ShareCardModel
        data?.heading?.let { properties["heading"] = it }
        data?.subHeading?.let { properties["sub_heading"] = it }
        data?.imageUrl?.let { properties["image_url"] = it }

        WebEngageCentralizedEvents.trackCardClick(
            context,
            -1,
            holder.absoluteAdapterPosition,
            "share_card",
            null,
            data?.emblem2?.deeplink,
            null,
            data?.emblem2?.text,
            optionsList[holder.absoluteAdapterPosition].cacheKey,
            properties
        )

        data?.emblem2?.deeplink?.let {
            DeeplinkNavigator.handleDeeplink(mContext, it)
        }
    }


    /**
     * Unlike the other holders, a missing or mismatched model does not skip binding: every text is
     * set to null and every image URL passed as null.
     */
    override fun bindData(option: DynamicCardsModel) {
        val obj = option.data
        val data = obj?.data as? ShareCardModel

        bindTitle(data?.title)
        bindViewAll(data?.viewAll)

        heading?.text = data?.heading
        subheading?.text = data?.subHeading
        emblemOneText?.text = data?.emblem1?.text
        emblemTwoText?.text = data?.emblem2?.text

        // Without a background URL the image view is cleared, so a recycled holder does not show the
        // previous card's picture.
        ViewUtils.loadImage(image, data?.bgImageUrl, null)
        // The emblem icons are loaded with no emptiness check, unlike the visibility toggling in
        // EzCredCardViewHolder.
        ViewUtils.loadImage(emblemOneIcon, data?.emblem1?.icon, null)

        ViewUtils.loadImage(emblemTwoIcon, data?.emblem2?.icon, null)
    }
}
