/*
 * Fills one banner card row from a CardResponseModel: the heading and description, an optional
 * call-to-action button, a preview image, a text badge and a play icon, each coloured from the
 * model with a fallback. bind has to run again each time the holder is reused. The button, the
 * badge and the preview click are each either set up or reset on every call, so none of them
 * carries over from an earlier card. Taps on the button or the preview go to the companion
 * functions, which pass a deeplink to DeeplinkNavigator using the row's context.
 */
package app.dynamiccards.holders2

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.extensions.booleanToVisibilityOrGone
import app.extensions.isNonEmptyString
import co.classplus.app.data.model.common.deeplink.DeeplinkModel
import co.classplus.app.data.model.dynamiccards.CTAModel
import co.classplus.app.data.model.dynamiccards.CardResponseModel
import co.classplus.app.utils.ViewUtils
import co.rios.aeqhq.R
import app.ui.binding.LayoutFreeContentsBinding
import app.util.DeeplinkNavigator

class BannerCardViewHolder(private val binding: LayoutFreeContentsBinding): RecyclerView.ViewHolder(binding.root) {

    fun bind(card: CardResponseModel) {

        with(binding) {
            contentTitle.text = card.heading
            ViewUtils.setTextColor(contentTitle, card.headingColor, "black")

            contentSubHeading.text = card.description
            ViewUtils.setTextColor(contentSubHeading, card.descriptionColor, "grey")

            card.cta?.let { cta ->
                viewCourse.visibility = View.VISIBLE
                viewCourse.text = cta.text
                // Unlike the other colour calls, the fallback here is a colour resolved from
                // resources (colorPrimary) rather than a name such as "white".
                ViewUtils.setTextColor(viewCourse, cta.color, ViewUtils.getColor(binding.root.context, R.color.colorPrimary))
                ViewUtils.setBackgroundColor(viewCourse, cta.bgColor, "white")

                // The listener captures this cta; when cta is null the button is hidden and its
                // listener cleared.
                viewCourse.setOnClickListener { onCtaClick(ctaModel = cta, holder = this@BannerCardViewHolder) }
            } ?: run {
                viewCourse.visibility = View.GONE
                viewCourse.setOnClickListener(null)
            }

            // There is no else branch, so when imageUrl is null the preview keeps whatever image
            // an earlier bind loaded into this reused view.
            card.imageUrl?.let { ViewUtils.loadImage(contentPreview, it) }

            card.emblem2?.let {
                this.duration.visibility = View.VISIBLE
                this.duration.text = it.text
                ViewUtils.setTextColor(duration, it.color, "white")
            } ?: run {
                this.duration.visibility = View.GONE
            }

            // The icon shows only when emblem1.icon is a non-empty string and is GONE otherwise,
            // which includes a null emblem1.
            playIcon.visibility = card.emblem1?.icon.isNonEmptyString().booleanToVisibilityOrGone()
            // loadImage is still called when the icon is null or empty, with
            // ic_play_video_free_content passed as the drawable resource.
            ViewUtils.loadImage(playIcon, card.emblem1?.icon, R.drawable.ic_play_video_free_content)

            // The preview click is set only when a deeplink exists; otherwise any older listener
            // is cleared.
            card.deeplink?.let { deeplink ->
                contentPreview.setOnClickListener { onImageClick(binding, deeplink) }
            } ?: contentPreview.setOnClickListener(null)
        }

    }

    companion object {

        /**
         * Taking the holder lets the handler reach the binding's context at tap time. A CTA with
         * no deeplink makes the tap do nothing.
         */
        fun onCtaClick(
                ctaModel: CTAModel,
                holder: BannerCardViewHolder
        ){
            ctaModel.deeplink?.let {
                DeeplinkNavigator.handleDeeplink(context = holder.binding.root.context, deeplinkModel = it)
            }
        }

        /**
         * Here the deeplink is non-null by construction, because bind registers this handler only
         * inside card.deeplink?.let.
         */
        fun onImageClick(
                binding: LayoutFreeContentsBinding,
                dModel: DeeplinkModel
        ){
            DeeplinkNavigator.handleDeeplink(context = binding.root.context, deeplinkModel = dModel)
        }

    }


}
