/*
 * Binds a share card: title, view-all, heading, subheading and background image from the payload.
 * It also builds an emblem button from the views with ids ll_Share, iv_share and tv_share. The
 * button shows when the emblem has an icon or text; its text, text colour and background tint are
 * set only when there is text. The click listener is rebound on every bind with that bind's model,
 * and a tap records a card-click event before opening the emblem deeplink.
 */
package app.dynamiccards.holders2

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import analytics.webengage.WebEngageCentralizedEvents
import app.dynamiccards.CardViewHolder
import app.util.DeeplinkNavigator
import co.classplus.app.data.model.dynamiccards.ShareCard.ShareCardModel
import co.classplus.app.data.model.dynamiccards.cards.DynamicCardsModel
import co.classplus.app.utils.ViewUtils
import co.rios.aeqhq.R

class ShareCardViewHolder(
    itemView: View,
    viewType: Int,
    mContext: Context,
    optionsList: ArrayList<DynamicCardsModel>
) : CardViewHolder(itemView, viewType, mContext) {

    override fun bindData(option: DynamicCardsModel) {
        // A payload of another type throws ClassCastException; a null payload leaves the bound
        // values empty.
        val shareCard = option.data?.data as ShareCardModel?

        bindTitle(shareCard?.title)
        bindViewAll(shareCard?.viewAll)
        heading?.text = shareCard?.heading
        subheading?.text = shareCard?.subHeading
        // A null background URL skips loading, leaving the image view as it was.
        shareCard?.bgImageUrl?.let { ViewUtils.loadImage(image, it, null) }

        // These lookups repeat on every bind rather than being stored in the holder.
        val cvImageLayout =
            itemView.findViewById<LinearLayout>(R.id.ll_Share)
        val ivImage = itemView.findViewById<ImageView>(R.id.iv_share)
        val tvText = itemView.findViewById<TextView>(R.id.tv_share)
        // The icon load runs even when the icon is null; whether the button shows is decided
        // further down.
        ViewUtils.loadImage(
            ivImage,
            shareCard?.emblem1?.icon,
            null
        )

        // The emblem's bgColor is parsed only when there is text; a missing or malformed value
        // keeps the button's primary colour.
        if (!TextUtils.isEmpty(shareCard?.emblem1?.text)) {
            tvText.visibility = View.VISIBLE
            tvText.text = shareCard?.emblem1?.text
            ViewUtils.setTextColor(tvText, shareCard?.emblem1?.color, "#FFFFFF")
            ViewUtils.setDrawableColor(
                cvImageLayout.background, ViewUtils.parseColor(
                    shareCard?.emblem1?.bgColor, ViewUtils.getColor(context, R.color.colorPrimary)
                )
            )
        } else {
            tvText.visibility = View.GONE
        }

        // For example, an icon with empty text hides the label but keeps the button visible with
        // its existing tint.
        if (TextUtils.isEmpty(shareCard?.emblem1?.icon) && TextUtils.isEmpty(shareCard?.emblem1?.text)) {
            cvImageLayout.visibility = View.GONE
        } else {
            cvImageLayout.visibility = View.VISIBLE
        }

        // The listener is set again on each bind, so the closure holds this bind's shareCard and
        // option, while the position is read at tap time.
        cvImageLayout.setOnClickListener { view: View? ->
            onShareClick(
                shareCard,
                this,
                option,
                view
            )
        }
    }

    companion object {
        private fun onShareClick(
            shareCard: ShareCardModel?,
            holder: ShareCardViewHolder,
            option: DynamicCardsModel,
            view: View?
        ) {
            // Only non-null fields are added; the emblem text goes in as "cta_text".
            val props: MutableMap<String?, Any?> = HashMap()
            shareCard?.heading?.let { props["heading"] = it }
            shareCard?.subHeading?.let { props["sub_heading"] = it }
            shareCard?.bgImageUrl?.let { props["image_url"] = it }
            shareCard?.emblem1?.text?.let { props["cta_text"] = it }

            // Tracking runs before navigation with no try around it, so the deeplink opens only if
            // this call returns normally.
            WebEngageCentralizedEvents.trackCardClick(
                holder.context, -1,
                holder.absoluteAdapterPosition, "share_new_card", null,
                shareCard?.emblem1?.deeplink, null, shareCard?.title,
                option.cacheKey, props
            )
            shareCard?.emblem1?.deeplink?.let {
                DeeplinkNavigator.handleDeeplink(
                    holder.context,
                    it
                )
            }
        }
    }
}
