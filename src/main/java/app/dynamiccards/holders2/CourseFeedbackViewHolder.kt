/*
 * Binds a course-feedback card and handles a single tap on its call-to-action. bindData pulls the
 * CourseFeedbackModel out of the card's nested data, fills the texts and images, and colours the
 * CTA according to selectedValue. onClick finds the same card in the shared options list by
 * adapter position and sets selectedValue to true. It then passes the model to
 * courseFeedbackUpdater, sends an analytics event, and opens the CTA deeplink with a "value"
 * variable of true. selectedValue is stored on the model held in the list, so later taps on that
 * card do nothing.
 */
package app.dynamiccards.holders2

import android.content.Context
import android.view.View
import analytics.webengage.WebEngageCentralizedEvents
import app.dynamiccards.CardViewHolder
import app.util.DeeplinkNavigator
import app.util.ErrorLogger
import co.classplus.app.data.model.dynamiccards.cards.DynamicCardsModel
import co.classplus.app.data.model.dynamiccards.coursefeedback.CourseFeedbackModel
import co.classplus.app.utils.ViewUtils
import co.rios.aeqhq.R
import com.google.gson.JsonObject
import java.util.ArrayList
import java.util.HashMap

/**
 * courseFeedbackUpdater receives the position and the already-updated model; its return value is
 * ignored.
 */
class CourseFeedbackViewHolder(itemView: View,
                               viewType: Int,
                               mContext: Context,
                               private val options: ArrayList<DynamicCardsModel>,
                               private val  courseFeedbackUpdater: (
                                                                     position: Int,
                                                                     card: CourseFeedbackModel?,
                                                                     ) -> Unit? ,
    ) : CardViewHolder(itemView,viewType,mContext), View.OnClickListener {

    init {
        // The holder itself is the listener, so onClick must check the view id; if ll_cta is
        // absent, no click handling is set up.
        ll_cta?.setOnClickListener(this)
    }

    override fun bindData(option: DynamicCardsModel) {
        val obj = option.data
        // For any other model type the safe cast gives null and the whole binding is skipped, so
        // the views keep what they showed before.
        val data = obj?.data as? CourseFeedbackModel
        data?.let {
            bindTitle(it.title)
            bindViewAll(it.viewAll)

            heading?.text = it.heading
            subheading?.text = it.subHeading
            headingOne?.text = it.heading1

        ViewUtils.loadImage(image, it.imageUrl, null)
        ViewUtils.loadImage(ctaIcon, it.cta?.icon, null)
            cta?.text = it.cta?.text

            // Both branches set the text colour and the icon tint, so a recycled holder never
            // keeps the previous card's selected state.
            if(it.selectedValue) {
                ViewUtils.setTextColor(cta!!, "#008DEA", "#008DEA")
                ViewUtils.setTint(ctaIcon!!, "#008DEA", "#008DEA")
            } else {
                ViewUtils.setTextColor(cta!!, "#999999", "#999999")
                ViewUtils.setTint(ctaIcon!!, "#999999", "#999999")
            }
        }
    }

    override fun onClick(view: View?) {
        if(view?.id == R.id.ll_cta) {
            // getOrNull returns null for a position of -1 or past the end, so a tap while the
            // holder is unbound does nothing.
            val obj = options.getOrNull(absoluteAdapterPosition)?.data
            val data = obj?.data as? CourseFeedbackModel
            // Only an unselected card reacts, and it is marked selected before anything else runs.
            if(data != null && !data.selectedValue) {
                data.selectedValue = true
                courseFeedbackUpdater.invoke(absoluteAdapterPosition, data)
                // Only the analytics call is guarded; if it throws, the exception is logged and
                // the deeplink below still runs.
                try {
                    val properties = HashMap<String, Any>()

                    data.heading?.let { properties["heading"] = it }
                    data.subHeading?.let { properties["sub_heading"] = it }
                    data.imageUrl?.let { properties["image_url"] = it }

                    WebEngageCentralizedEvents.trackCardClick(
                        context,
                        -1,
                        absoluteAdapterPosition,
                        "feedback_content_rating_card",
                        data.cta,
                        data.cta?.deeplink,
                        null,
                        data.title,
                        options[absoluteAdapterPosition].cacheKey,
                        properties
                    )
                } catch (ex: java.lang.Exception) {
                    ErrorLogger.logException(ex)
                }
                data.cta?.deeplink?.let {
                    // Any existing variables on the deeplink are replaced, and the change stays on
                    // the model object kept in the list.
                    it.variables = JsonObject().apply {
                        addProperty("value", true)
                    }
                    DeeplinkNavigator.handleDeeplink(context, it, null)
                }
            }
        }
    }
}
