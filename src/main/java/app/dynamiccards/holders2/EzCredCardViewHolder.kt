/*
 * Binds an EzCred promo card with a heading, several optional images, an emblem, and a cross icon.
 * The constructor wires two click handlers, and both look up the current card in optionsList by
 * the holder's adapter position. Tapping the emblem text sends an "ez_credit_card" click event and
 * then opens the emblem deeplink. Tapping the cross hides the cross icon and opens emblem1's
 * deeplink without sending an event. bindData shows or hides each image according to whether its
 * URL is non-empty, and colours the emblem icon and text from emblem.color.
 */
package app.dynamiccards.holders2

import android.content.Context
import android.view.View
import android.widget.ImageView
import analytics.webengage.WebEngageCentralizedEvents
import app.dynamiccards.CardViewHolder
import app.util.DeeplinkNavigator
import co.classplus.app.data.model.dynamiccards.cards.DynamicCardsModel
import co.classplus.app.data.model.dynamiccards.ezcred.EzCredCardModel
import co.classplus.app.utils.ViewUtils
import co.rios.aeqhq.R
import java.util.ArrayList

class EzCredCardViewHolder(
    itemView: View,
    viewType: Int,
    mContext: Context,
    optionsList: ArrayList<DynamicCardsModel>
) : CardViewHolder(itemView, viewType, mContext) {

    init {
        // emblemText is looked up before the listener is attached; if tv_emblem is missing, it is
        // null and the emblem has no click handling.
        emblemText = itemView.findViewById(R.id.tv_emblem)

        emblemText?.setOnClickListener {
            onCardClick(optionsList, this, mContext, it)
        }
        // The cross icon is not kept in a field, so bindData has to find it again on every bind.
        itemView.findViewById<ImageView?>(co.classplus.app.R.id.ivCrossIcon)?.setOnClickListener {
            onCrossClick(optionsList, this, mContext, it)
        }
    }

    private fun onCardClick(
        optionsList: ArrayList<DynamicCardsModel>,
        holder: EzCredCardViewHolder,
        mContext: Context,
        view: View
    ) {
        // A position of -1 means the holder is not bound to an item; returning avoids indexing the
        // list with it.
        if (holder.absoluteAdapterPosition < 0) return
        val obj = optionsList[holder.absoluteAdapterPosition].data
        val data = obj?.data as? EzCredCardModel
        // A new map is built on each click, and only fields that are non-null on the current card
        // are added.
        val properties = hashMapOf<String, Any>()
        data?.heading?.let { properties["heading"] = it }
        data?.subHeading?.let { properties["sub_heading"] = it }
        data?.imageUrl?.let { properties["image_url"] = it }
        data?.emblem?.text?.let { properties["text"] = it }

        // No CTA object is passed; the event carries the emblem deeplink and the card title.
        WebEngageCentralizedEvents.trackCardClick(
            context,
            -1,
            holder.absoluteAdapterPosition,
            "ez_credit_card",
            null,
            data?.emblem?.deeplink,
            null,
            data?.title,
            optionsList[holder.absoluteAdapterPosition].cacheKey,
            properties
        )

        // The analytics event is sent even when there is no emblem deeplink; only navigation
        // depends on one.
        data?.emblem?.deeplink?.let {
            DeeplinkNavigator.handleDeeplink(mContext, it, null)
        }
    }

    private fun onCrossClick(
        optionsList: ArrayList<DynamicCardsModel>,
        holder: EzCredCardViewHolder,
        mContext: Context,
        view: View
    ) {
        if (holder.absoluteAdapterPosition < 0) return
        // INVISIBLE keeps the icon's layout space. Only a later bindData with a non-empty emblem1
        // icon makes it visible again.
        view.setVisibility(View.INVISIBLE)
        val obj = optionsList[holder.absoluteAdapterPosition].data
        val data = obj?.data as? EzCredCardModel
        data?.emblem1?.deeplink?.let {
            DeeplinkNavigator.handleDeeplink(mContext, it, null)
        }
    }

    override fun bindData(option: DynamicCardsModel) {
        val obj = option.data
        val data = obj?.data as? EzCredCardModel
        data?.let {
            // isNullOrEmpty treats null and "" alike, so either value hides the view.
            if (!it.imageUrl.isNullOrEmpty()) {
                image?.visibility = View.VISIBLE
                ViewUtils.loadImage(image, it.imageUrl, null)
            } else {
                image?.visibility = View.GONE
            }
            if (!it.bgImageUrl.isNullOrEmpty()) {
                this.bgImage?.visibility = View.VISIBLE
                ViewUtils.loadImage(this.bgImage, it.bgImageUrl, null)
            } else {
                bgImage?.visibility = View.GONE
            }

            if (!it.headingIcon.isNullOrEmpty()) {
                headingIcon?.visibility = View.VISIBLE
                ViewUtils.loadImage(headingIcon, it.headingIcon, null)
            } else {
                headingIcon?.visibility = View.GONE
            }
            // Runs after the bgImageUrl branch and overrides it: the final visibility of bgImage
            // follows whether bgImageUrl is empty.
            if (!it.bgImageUrl.isNullOrEmpty()) {
                bgImage?.visibility = View.VISIBLE
                ViewUtils.loadImage(bgImage, it.bgImageUrl, null)
            } else {
                bgImage?.visibility = View.GONE
            }

            // The icon tint and the emblem text colour both receive emblem.color together with the
            // same fixed colour string, so the two always match.
            if (!it.emblem?.icon.isNullOrEmpty()) {
                ViewUtils.loadImage(emblemIcon, it.emblem?.icon, null)
                emblemIcon?.let { icon -> ViewUtils.setTint(icon, it.emblem?.color, "#009AE0") }
                emblemIcon?.visibility = View.VISIBLE
            } else {
                emblemIcon?.visibility = View.GONE
            }

            // emblem1's icon controls whether the cross view is shown at all, and the cross click
            // uses emblem1's deeplink.
            if (!it.emblem1?.icon.isNullOrEmpty()) {
                ViewUtils.loadImage(
                    itemView.findViewById(co.classplus.app.R.id.ivCrossIcon),
                    it.emblem1?.icon,
                    null
                )
                itemView.findViewById<ImageView?>(co.classplus.app.R.id.ivCrossIcon)?.visibility =
                    View.VISIBLE
            } else {
                itemView.findViewById<ImageView?>(co.classplus.app.R.id.ivCrossIcon)?.visibility =
                    View.GONE
            }

            // The title and texts are set whatever the image branches chose; a missing emblem
            // leaves emblemText with null text.
            bindTitle(it.title)

            heading?.text = it.heading
            subheading?.text = it.subHeading
            emblemText?.text = it.emblem?.text
            emblemText?.let { text -> ViewUtils.setTextColor(text, it.emblem?.color, "#009AE0") }
        }
    }
}
