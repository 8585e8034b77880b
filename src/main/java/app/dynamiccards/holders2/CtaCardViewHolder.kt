/*
 * Binds a fixed call-to-action card: a title, an optional description, an image and an optional
 * arrow icon, each coloured or loaded from the card data with theme defaults. A tap on the row
 * sends an analytics event and then opens the card's deeplink, if one is set.
 */
package app.dynamiccards.holders2

import android.content.Context
import android.view.View

import androidx.core.content.ContextCompat

import analytics.webengage.WebEngageCentralizedEvents
import app.dynamiccards.CardViewHolder
import app.extensions.booleanToVisibilityOrGone
import app.extensions.isNonEmptyString
import app.util.DeeplinkNavigator
import app.util.ErrorLogger
import co.classplus.app.data.model.dynamiccards.cards.DynamicCardsModel
import co.classplus.app.data.model.dynamiccards.revampModels.DynamicCardCommonDataModel
import co.classplus.app.utils.ViewUtils
import co.rios.aeqhq.R

class CtaCardViewHolder(itemView: View, viewType: Int, mContext: Context) : CardViewHolder(itemView, viewType, mContext){

    override fun bindData(option: DynamicCardsModel) {
        // The safe cast turns a payload of another type into null, which leaves the texts blank
        // and shows only the defaults.
        val model = option.data?.data as? DynamicCardCommonDataModel
        heading?.text=model?.title
        description?.text=model?.description
        // The description is hidden when it is null or empty, so a missing description takes up no
        // space.
        description?.visibility= booleanToVisibilityOrGone(model?.description?.isNonEmptyString())
        heading?.let { ViewUtils.setTextColor(it, model?.color, ViewUtils.getColor(context, R.color.colorPrimaryText)) }
        description?.let { ViewUtils.setTextColor(it, model?.descriptionColor, ViewUtils.getColor(context, R.color.colorSecondaryText)) }
        ViewUtils.loadImage(image, model?.imageUrl, ContextCompat.getDrawable(context, R.drawable.ic_image))
        constraintRoot?.let { ViewUtils.setBackgroundColor(it, model?.bgColor, ViewUtils.getColor(context, com.otpless.R.color.white)) }
        // The arrow is shown only for a non-empty icon, but any non-null icon value is still
        // passed to loadImage.
        rightArrowIcon?.visibility= booleanToVisibilityOrGone(model?.cta?.icon?.isNonEmptyString())
        model?.cta?.icon?.let {
            ViewUtils.loadImage(rightArrowIcon, it, ContextCompat.getDrawable(context, R.drawable.ic_chevron_right_black))
        }

        // Each bind replaces the previous listener, so a tap always acts on the model from the
        // latest bind.
        itemView.setOnClickListener {
            // Tracking runs inside try/catch so that an analytics failure is logged and does not
            // stop the deeplink navigation below.
            try {
                WebEngageCentralizedEvents.trackCardClick(context, -1, absoluteAdapterPosition, "my_download_fixed_card", model?.cta, model?.cta?.deeplink, null, model?.title, option.cacheKey, hashMapOf())
            }catch (e:Exception){
                ErrorLogger.logException(e)
            }
            // A null cta or deeplink makes a tap send only the analytics event.
            model?.cta?.deeplink?.let {
                DeeplinkNavigator.handleDeeplink(context,it,null)
            }
        }
    }
}
