/*
 * Builds one purchase-course card page for a pager for each entry of cards, filling in the title,
 * subheading, image, a CTA emblem and up to three price labels. instantiateItem inflates and fills
 * a page, adds it to the container and returns the view itself as the page key, which
 * isViewFromObject and destroyItem depend on. A tap on a page sends a card-click analytics event
 * with the card's text fields, then opens the emblem's deeplink if there is one. source and
 * sourceId are only passed through to that event.
 */
package app.carousel

import analytics.webengage.WebEngageCentralizedEvents
import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.extensions.booleanToVisibilityOrGone
import app.util.DeeplinkNavigator
import app.util.ErrorLogger
import co.classplus.app.data.model.dynamiccards.CardResponseModel
import co.classplus.app.utils.ViewUtils
import co.rios.aeqhq.R
import com.github.siyamed.shapeimageview.RoundedImageView
import pager.BasePagerAdapter
import java.util.HashMap

class PurchaseCardPagerAdapter(
    private val context: Context,
    private val cards: ArrayList<CardResponseModel>?,
    private val source: String?,
    private val sourceId: Int
) : BasePagerAdapter() {

    override fun getCount(): Int {
        // A null card list counts as zero pages, so no page is instantiated from it.
        return cards?.size ?: 0
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // The page key returned by instantiateItem is the inflated view itself, so a plain
        // equality check matches a view to its key.
        return view == `object`;
    }

    override fun destroyItem(collection: ViewGroup, position: Int, view: Any) {
        collection.removeView(view as View)
    }

    override fun instantiateItem(collection: ViewGroup, position: Int): Any {
        val layoutInflator = LayoutInflater.from(context)
        // Inflated with the container as parent so it gets layout params, but not attached; the
        // explicit addView below attaches it, as the pager expects.
        val layout = layoutInflator.inflate(
            R.layout.dynamic_card_purchase_course,
            collection,
            false
        ) as ViewGroup

        val tvCourseTitle = layout.findViewById(R.id.tv_course_title) as TextView
        val tvSubHeading = layout.findViewById(R.id.tv_course_subheading) as TextView
        val ivCourse = layout.findViewById(R.id.iv_course_image) as RoundedImageView
        val tvCurrentPrice = layout.findViewById(R.id.tv_disc_price) as TextView
        val tvprice = layout.findViewById(R.id.tv_price) as TextView
        val tvDiscount = layout.findViewById(R.id.tv_discount) as TextView
        val llPriceInfo = layout.findViewById(R.id.ll_price_info) as LinearLayout
        val tvPurchaseCourse = layout.findViewById(R.id.tv_purchase_course) as TextView


        // Positions are bounded by getCount, so the list is non-null here, but an index past its
        // end would still throw.
        val carouselCard = cards?.get(position)

        tvCourseTitle.text = carouselCard?.heading
        tvSubHeading.text = carouselCard?.subHeading

        ViewUtils.loadImage(ivCourse, carouselCard?.imageUrl, R.drawable.course_placeholder)
        ViewUtils.setBackgroundColor(llPriceInfo, carouselCard?.emblemBgColor, ViewUtils.getColor(context, R.color.color_FAFAFA))

        // Each optional emblem drives one view: the view's visibility follows whether the emblem
        // is non-null, and its text and colours are set only when the emblem is present. emblem
        // feeds the CTA, emblem1 the current price, emblem2 the struck-through price and emblem3
        // the discount.
        tvPurchaseCourse.visibility = booleanToVisibilityOrGone(carouselCard?.emblem != null)
        carouselCard?.emblem?.let { ctaModel ->
            tvPurchaseCourse.text = ctaModel.text
            ViewUtils.setTextColor(tvPurchaseCourse, ctaModel.color, ViewUtils.getColor(context, com.otpless.R.color.white))
            ViewUtils.setBackground(
                ErrorLogger.getDrawable(R.drawable.shape_rectangle_filled_green_r2, context),
                tvPurchaseCourse,
                ctaModel.bgColor,
                ViewUtils.getColor(context, R.color.green_approved)
            )
        }

        tvCurrentPrice.visibility = booleanToVisibilityOrGone(carouselCard?.emblem1 != null)
        carouselCard?.emblem1?.let { priceModel ->
            tvCurrentPrice.text = priceModel.text
            ViewUtils.setTextColor(tvCurrentPrice, priceModel.color, ViewUtils.getColor(context, R.color.colorPrimaryText))
        }

        tvprice.visibility = booleanToVisibilityOrGone(carouselCard?.emblem2 != null)
        carouselCard?.emblem2?.let { priceModel ->
            tvprice.text = priceModel.text
            ViewUtils.setTextColor(tvprice, priceModel.color, ViewUtils.getColor(context, R.color.colorSecondaryText))
            // Or-ing the flag adds strike-through while keeping whatever flags the paint already
            // has.
            tvprice.paintFlags = tvprice.paintFlags.or(Paint.STRIKE_THRU_TEXT_FLAG);
        }

        tvDiscount.visibility = booleanToVisibilityOrGone(carouselCard?.emblem3 != null)
        carouselCard?.emblem3?.let { discountModel ->
            tvDiscount.text = discountModel.text
            ViewUtils.setTextColor(tvDiscount, discountModel.color, ViewUtils.getColor(context, R.color.colorSecondaryText))
            ViewUtils.setBackground(
                ErrorLogger.getDrawable(R.drawable.shape_rectangle_filled_mild_green_r2, context),
                tvDiscount,
                discountModel.bgColor,
                ViewUtils.getColor(context, R.color.color_6FBA00)
            )
        }

        // Captures this page's card and position so the click reports and opens the card that was
        // shown.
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
        // Only the analytics work is inside the try, so a failure while building or sending the
        // event is logged and the deeplink below still runs.
        try {
            val webengageCardAttributesMap = HashMap<String, Any>()

            // Only non-null fields go into the map, so the event attributes hold just the keys the
            // card actually has.
            carouselCard?.let {
                it.heading?.let { value ->
                    webengageCardAttributesMap.put("heading", value)
                }

                it.subHeading?.let { value ->
                    webengageCardAttributesMap.put("sub_heading", value)
                }

                it.imageUrl?.let { value ->
                    webengageCardAttributesMap.put("image_url", value)
                }


                it.text?.let { value ->
                    webengageCardAttributesMap.put("text", value)
                }
            }

            
            WebEngageCentralizedEvents.trackCardClick(
                context,
                position,
                sourceId,
                "info_3_card",
                null,
                carouselCard?.emblem?.deeplink,
                null,
                carouselCard?.title,
                source,
                webengageCardAttributesMap
            )

        } catch (e: Exception) {
            ErrorLogger.logException(e)
        }

        // Navigation happens only when the card has an emblem with a deeplink; otherwise the tap
        // is tracked and nothing opens.
        carouselCard?.emblem?.deeplink?.let {
            DeeplinkNavigator.instance.handleDeeplink(context, it, null)
        }
    }

    fun onSourceUpdated(source: String?) {
        // Intentionally empty.
    }
}
