/*
 * Binds an info card. Its image, background image and emblem icon are each hidden when their URL
 * is null or empty and loaded otherwise, and title, view-all, heading, subheading and emblem text
 * are filled too. The emblem click listener is set once in init, not on each bind. On a tap, the
 * handler looks up the model in optionsList by the holder's current adapter position, so that list
 * must stay index-aligned with the adapter's items. The handler records a card-click event with
 * whichever text fields are present, then opens the emblem deeplink.
 */
package app.dynamiccards.holders2

import android.content.Context
import android.view.View
import androidx.core.view.isVisible
import analytics.webengage.WebEngageCentralizedEvents
import app.dynamiccards.CardViewHolder
import app.util.DeeplinkNavigator
import app.util.ErrorLogger
import co.classplus.app.data.model.dynamiccards.Info.InfoTwoModel
import co.classplus.app.data.model.dynamiccards.cards.DynamicCardsModel
import co.classplus.app.utils.ViewUtils
import co.rios.aeqhq.R
import java.util.ArrayList

internal class InfoTwoCardViewHolder(itemView: View, viewType: Int, mContext: Context, optionsList: ArrayList<DynamicCardsModel>): CardViewHolder(itemView = itemView, viewType, mContext = mContext) {
    init {
        // emblemText is looked up here so the listener below can be attached before the first
        // bind.
        emblemText = itemView.findViewById(R.id.tv_emblem)
        emblemText?.setOnClickListener {
            onInfoCardClicked(optionsList, this, mContext, it)
        }
    }
    override fun bindData(option: DynamicCardsModel) {
        val model = option.data?.data as InfoTwoModel?

        // Nothing is bound when the card carries no data
        if (model != null) {
            // Visibility is set in both branches because a recycled holder may still show the
            // previous card's state.
            if(model.imageUrl.isNullOrEmpty()) {
                image?.isVisible = false
            } else {
                image?.isVisible = true
                ViewUtils.loadImage(image, model.imageUrl, null)
            }

            if(model.bgImageUrl.isNullOrEmpty()) {
                bgImage?.isVisible = false
            } else {
                bgImage?.isVisible = true
                ViewUtils.loadImage(bgImage, model.bgImageUrl, null)
            }

            // The icon is tinted with the emblem color, falling back to #009AE0, the same fallback
            // the emblem text uses below.
            if(model.emblem?.icon.isNullOrEmpty()) {
                emblemIcon?.isVisible = false
            } else {
                ViewUtils.loadImage(emblemIcon, model.emblem?.icon, null)
                emblemIcon?.let { ViewUtils.setTint(it, model.emblem?.color, "#009AE0") }
                emblemIcon?.isVisible = true
            }

            bindTitle(model.title)
            bindViewAll(model.viewAll)

            heading?.text = model.heading

            subheading?.text = model.subHeading

            emblemText?.text = model.emblem?.text
            emblemText?.let { ViewUtils.setTextColor(it, model.emblem?.color, "#009AE0") }
        }
    }

    companion object {
        private fun onInfoCardClicked(
            optionsList: ArrayList<DynamicCardsModel>,
            holder: InfoTwoCardViewHolder,
            mContext: Context,
            it: View,
        ) {
            // absoluteAdapterPosition is NO_POSITION (-1) while the holder is being removed, and
            // then the tap is ignored.
            if (holder.absoluteAdapterPosition < 0) return
            // The same index also supplies cacheKey below. optionsList must therefore have at
            // least position + 1 items.
            val model = optionsList[holder.absoluteAdapterPosition].data?.data as InfoTwoModel?

            try {
                // Keys are added only for non-null values, e.g. a model with just a heading sends
                // a one-entry map.
                val map = HashMap<String, Any>()
                model?.heading?.let { map.put("heading", it) }
                model?.subHeading?.let { map.put("sub_heading", it) }
                model?.subHeadingIcon?.let { map.put("sub_heading_ICON", it) }
                model?.bgImageUrl?.let { map.put("image_url", it) }
                model?.emblem?.text?.let { map.put("text", it) }

                WebEngageCentralizedEvents
                    .trackCardClick(
                        mContext,
                        -1,
                        holder.absoluteAdapterPosition,
                        "info_2_card",
                        null,
                        model?.emblem?.deeplink,
                        null,
                        model?.title,
                        optionsList[holder.absoluteAdapterPosition].cacheKey,
                        map
                    )


            } catch (e: Exception) {
                ErrorLogger.logException(e)
            }

            // The deeplink opens outside the try, so a tracking failure never blocks navigation.
            model?.emblem?.deeplink?.let {
                DeeplinkNavigator.handleDeeplink(mContext, it, null)
            }
        }
    }
}
