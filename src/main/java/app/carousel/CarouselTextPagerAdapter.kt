/*
 * Feeds a ViewPager with one page per card. Each page is inflated, filled from the card's heading,
 * subheading, image and optional emblem, and added to the pager container. A tap sends a
 * card-click analytics event with the page position, pageId and source, then opens the card's
 * deeplink when there is one. destroyItem removes the pages again, and isViewFromObject matches
 * them to their views by identity.
 */
package app.carousel

import analytics.webengage.WebEngageCentralizedEvents
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import app.util.DeeplinkNavigator
import app.util.ErrorLogger
import co.classplus.app.data.model.dynamiccards.CardResponseModel
import co.classplus.app.utils.ViewUtils
import co.rios.aeqhq.R
import java.util.ArrayList

/**
 * A null items list gives a count of 0, so no page is built.
 */
class CarouselTextPagerAdapter(
    private val context: Context,
    private val items: ArrayList<CardResponseModel>?,
    private val source: String?,
    private val pageId: Int) : PagerAdapter() {

    /**
     * Accepts a heading but stores and applies nothing.
     */
    fun setHeading(heading: String?) {
    }

    override fun destroyItem(collection: ViewGroup, position: Int, view: Any) {
        collection.removeView(view as View)
    }

    override fun getCount() = items?.size ?: 0

    override fun instantiateItem(collection: ViewGroup, position: Int): Any {
        // The page is inflated without attaching and is added once at the end, so the same view is
        // both the child in the container and the returned key.
        val layout = LayoutInflater.from(context)
            .inflate(R.layout.item_carousel_with_text_two, collection, false) as ViewGroup
        // The result is discarded; the item is read again on the next line.
        items?.get(position)
        val item = items?.get(position)
        val tvHeading = layout.findViewById<TextView>(R.id.heading)
        // The item may be null when the list is null; views are then left without text.
        tvHeading.text = item?.heading
        val tvSubHeading = layout.findViewById<TextView>(R.id.subHeading)
        tvSubHeading.text = item?.subHeading
        val ivImage = layout.findViewById<ImageView>(R.id.image)
        val tvEmblem = layout.findViewById<TextView>(R.id.tvEmblem)

        // course_placeholder is passed to ViewUtils.loadImage as the fallback drawable.
        ViewUtils.loadImage(ivImage, item?.imageUrl, R.drawable.course_placeholder)
        // Without an emblem the label keeps its layout defaults; white text and the color_FF5454
        // shadow are the fallbacks for missing emblem colors.
        item?.emblem?.let { emblem ->
            tvEmblem.text = emblem.text
            ViewUtils.setTextColor(tvEmblem, emblem.color, ViewUtils.getColor(context, R.color.white))
            ViewUtils.applyShadowColor(tvEmblem, emblem.bgColor, ViewUtils.getColor(context, R.color.color_FF5454))
        }
        layout.setOnClickListener {
            // Tracking errors are logged and swallowed so a failed event never blocks the deeplink
            // navigation below.
            try {
                // Only non-null fields are put, so a missing field becomes an absent key rather
                // than a null value.
                val valueMap = hashMapOf<String, Any>().apply {
                    item?.heading?.let { put("heading", it) }
                    item?.subHeading?.let { put("sub_heading", it) }
                    item?.imageUrl?.let { put("image_url", it) }
                    item?.text?.let { put("text", it) }
                }

                WebEngageCentralizedEvents.trackCardClick(
                    context,
                    position,
                    pageId,
                    "carousel_cards_with_text_2_card",
                    null,
                    item?.deeplink,
                    null,
                    item?.title,
                    source,
                    valueMap
                )
            } catch (e: Exception) {
                ErrorLogger.logException(e)
            }

            // Cards without a deeplink are tracked on click but navigate nowhere.
            item?.deeplink?.let { DeeplinkNavigator.handleDeeplink(context, it, null) }
        }
        collection.addView(layout)
        return layout
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // Identity comparison: a page matches only the exact layout instance returned by
        // instantiateItem.
        return view === `object`
    }
}
