/*
 * Binds a share card made of a heading, an optional subheading, a background image, and a share
 * label taken from emblem1. Tapping the label opens emblem1's deeplink. The subheading and the
 * share label are set to GONE when their text is null or empty.
 */
package app.dynamiccards.holders2

import android.content.Context
import android.view.View
import android.widget.TextView
import app.dynamiccards.CardViewHolder
import app.util.DeeplinkNavigator
import app.extensions.booleanToVisibilityOrGone
import app.extensions.isNonEmptyString
import co.classplus.app.data.model.dynamiccards.ShareCard.ShareCardModel
import co.classplus.app.data.model.dynamiccards.cards.DynamicCardsModel
import co.classplus.app.utils.ViewUtils
import co.rios.aeqhq.R

internal class ShareCardViewHolder2(itemView: View, viewType: Int, mContext: Context): CardViewHolder(itemView = itemView, viewType, mContext = mContext) {
    override fun bindData(option: DynamicCardsModel) {
        // With the safe cast, a payload of another type gives null instead of throwing, which
        // clears the texts and hides the share label.
        val model = option.data?.data as? ShareCardModel

        heading?.text = model?.heading

        subheading?.visibility = booleanToVisibilityOrGone(isNonEmptyString(model?.subHeading))
        subheading?.text = model?.subHeading

        // When bgImageUrl is null, loadImage is not called at all.
        model?.bgImageUrl?.let { ViewUtils.loadImage(image, it, null) }

        // The share view is looked up on every bind rather than kept in a field.
        val tvShare = itemView.findViewById<TextView>(R.id.tv_share)

        tvShare.visibility = booleanToVisibilityOrGone(isNonEmptyString(model?.emblem1?.text))
        tvShare.text = model?.emblem1?.text

        // The default color comes from the color_3C4852 resource, resolved through the context.
        ViewUtils.setTextColor(tvShare, model?.emblem1?.color, ViewUtils.getColor(context, R.color.color_3C4852))

        tvShare.setOnClickListener {
            onShareClicked(model, this, it)
        }
    }

    companion object {
        private fun onShareClicked(
            model: ShareCardModel?,
            vh: ShareCardViewHolder2,
            it: View,
        ) {
            // When there is no deeplink, the tap does nothing.
            model?.emblem1?.deeplink?.let {
                DeeplinkNavigator.handleDeeplink(vh.context, it)
            }
        }
    }
}
