/*
 * Builds one purchased-course card page for a pager for each entry of cards, showing the heading,
 * image and an optional CTA button. instantiateItem inflates and fills a page, attaches it to the
 * container and returns the view itself as the key used by isViewFromObject and destroyItem. A tap
 * sends a card-click event, opens the CTA deeplink when there is one, and then reports the click
 * to the DeeplinkCardActions callback with trackingSource.
 */
package app.carousel

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.dynamiccards.DeeplinkCardActions
import app.extensions.booleanToVisibilityOrGone
import app.extensions.isNonEmptyString
import app.util.DeeplinkNavigator
import app.util.ErrorLogger
import analytics.webengage.WebEngageCentralizedEvents
import co.classplus.app.data.model.dynamiccards.CardResponseModel
import co.classplus.app.utils.AppConstants.CardEventType
import co.classplus.app.utils.ViewUtils
import co.rios.aeqhq.R
import com.github.siyamed.shapeimageview.RoundedImageView
import pager.BasePagerAdapter
import java.util.HashMap

class PurchaseCarouselAdapter(
    private val context: Context,
    private val cards: ArrayList<CardResponseModel>?,
    private val callback: DeeplinkCardActions,
    private val sourceScreen: String?,
    private val sourceId: Int
) : BasePagerAdapter() {

    override fun getCount(): Int {
        return cards?.size ?: 0
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`;
    }

    override fun destroyItem(collection: ViewGroup, position: Int, view: Any) {
        collection.removeView(view as View)
    }

    override fun instantiateItem(collection: ViewGroup, position: Int): Any {
        val layoutInflator = LayoutInflater.from(context)
        val layout = layoutInflator.inflate(
            R.layout.dynamic_card_items_purchased_courses,
            collection,
            false
        ) as ViewGroup

        val tvCourseTitle = layout.findViewById<TextView>(R.id.tv_course_title)
        val ivCourse = layout.findViewById<RoundedImageView>(R.id.iv_course_image)
        val tvPurchaseCourse = layout.findViewById<TextView>(R.id.tv_purchase_course)

        // The pager only asks for positions below getCount, so a null list yields no pages rather
        // than reaching this call.
        val carouselCard = cards?.get(position)

        tvCourseTitle.text = carouselCard?.heading
        ViewUtils.loadImage(ivCourse, carouselCard?.imageUrl, R.drawable.course_placeholder)
        tvPurchaseCourse.visibility = booleanToVisibilityOrGone(carouselCard?.cta != null)
        carouselCard?.cta?.let { ctaModel ->
            tvPurchaseCourse.text = ctaModel.text
            ViewUtils.setTextColor(tvPurchaseCourse, ctaModel.color, ViewUtils.getColor(context, com.otpless.R.color.white))
            // With an empty or missing bgColor the button keeps the background from the layout;
            // only a non-empty value replaces it via ViewUtils.setBackground, with colorPrimary as
            // the fallback colour.
            if (isNonEmptyString(ctaModel.bgColor)) {
                ViewUtils.setBackground(
                    ErrorLogger.getDrawable(R.drawable.shape_rectangle_filled_primary_r4, context),
                    tvPurchaseCourse,
                    ctaModel.bgColor,
                    ViewUtils.getColor(context, R.color.colorPrimary)
                )
            }
        }

        layout.setOnClickListener {
            trackAndOpenCard(carouselCard, position, it)
        }

        collection.addView(layout)
        return layout
    }

    private fun trackAndOpenCard(
        carouselCard: CardResponseModel?,
        position: Int,
        view: View
    ) {
        // The try covers only the analytics call, so a tracking failure is logged and the deeplink
        // and callback below still run.
        try {
            val webengageCardAttributesMap = HashMap<String, Any>()

            carouselCard?.let {
                it.heading?.let { value ->
                    webengageCardAttributesMap.put("heading", value)
                }
            }

            // Passes the whole CTA model as well as its deeplink, while only the heading goes into
            // the attributes map.
            WebEngageCentralizedEvents.trackCardClick(
                context,
                position,
                sourceId,
                "carousel_purchase_v2_card",
                carouselCard?.cta,
                carouselCard?.cta?.deeplink,
                null,
                carouselCard?.title,
                sourceScreen,
                webengageCardAttributesMap
            )

        } catch (e: Exception) {
            ErrorLogger.logException(e)
        }

        carouselCard?.cta?.deeplink?.let {
            DeeplinkNavigator.instance.handleDeeplink(context, it, null)
        }

        // Runs after any navigation, whether or not the card had a deeplink, with the card type
        // name as the event type and trackingSource as the source.
        callback.onLinkClicked(trackingSource, CardEventType.CAROUSEL_PURCHASE_CARD_V2.name)
    }

    // Falls back to the card type name when no source has been set.
    var trackingSource: String? = null
        get() = if (field.isNullOrEmpty()) CardEventType.CAROUSEL_PURCHASE_CARD_V2.name else field
}
