/*
 * Builds each page of a swipeable carousel of buy-now course cards from a list of
 * CardResponseModel, inflating a fresh layout per page. Each page shows the title, image, coupon
 * emblem, price emblems, applied-coupon badge, tags and a call-to-action, each taken from an
 * optional part of the card. A missing part hides its view; a present part sets the view's text
 * and colours, with fixed theme colours as the fallback. While a page is bound, the JSON in the
 * second CTA's deeplink is parsed into courseInfo, which trackCardClick later reads to add course
 * attributes to analytics. Tapping the CTA either hands a deeplink pair to the adapter callback
 * or, like tapping the card, opens the course overview and reports the source.
 */
package app.carousel

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import analytics.webengage.WebEngageCentralizedEvents
import app.dynamiccards.DeeplinkCardActions
import app.extensions.isGreaterThan
import app.extensions.isNonEmptyString
import app.extensions.isYesInteger
import app.extensions.booleanToVisibilityOrGone
import app.extensions.booleanToVisibilityOrGone
import app.util.DeeplinkNavigator
import app.util.ErrorLogger
import app.util.RotatingTextHelper
import co.classplus.app.data.model.dynamiccards.CardResponseModel
import co.classplus.app.data.model.dynamiccards.revampModels.RecentCourseInfoCardModel
import co.classplus.app.utils.AppConstants.CardEventType
import co.classplus.app.utils.ViewUtils
import co.rios.aeqhq.R
import com.github.siyamed.shapeimageview.RoundedImageView
import com.google.gson.Gson

/**
 * listPosition is the carousel's position in the enclosing list; it is passed unchanged to every
 * analytics event from this adapter.
 */
class BuyNowCardPagerAdapter(
    private val mContext: Context,
    private val cards: ArrayList<CardResponseModel>?,
    private val adapterCallback: DeeplinkCardActions,
    private val screenName: String?,
    private val listPosition: Int

) :
    PagerAdapter() {
    /**
     * Set through setSource and read through getSource, which substitutes the card type name when
     * this is null or empty.
     */
    private var source: String? = null
    /**
     * Shared by all pages: each instantiateItem call overwrites it with the course info of the
     * page just built, and trackCardClick reads whatever value it holds at click time.
     */
    private var courseInfo: RecentCourseInfoCardModel? = null
    /**
     * instantiateItem returns the page view itself as the page key, so the key can be cast back to
     * a View and removed directly.
     */
    override fun destroyItem(collection: ViewGroup, position: Int, view: Any) {
        collection.removeView(view as View)
    }

    override fun getCount(): Int {
        // A null card list gives an empty pager, so instantiateItem is never called in that case.
        return cards?.size ?: 0
    }

    override fun instantiateItem(collection: ViewGroup, position: Int): Any {
        val modelObject = LayoutInflater.from(mContext).inflate(
            R.layout.dynamic_card_buy_now_payment,
            collection,
            false
        ) as ViewGroup

        val rvTags: RecyclerView = modelObject.findViewById(R.id.rv_tags)
        val tvCourseTitle: TextView = modelObject.findViewById(R.id.tv_course_title)
        val llCouponDiscount: LinearLayout = modelObject.findViewById(R.id.ll_coupon_discount)
        val ivCouponIcon: ImageView = modelObject.findViewById(R.id.iv_icon_coupon)
        val tvCouponDiscount: TextView = modelObject.findViewById(R.id.tv_coupon_discount)
        val ivCourseImage: RoundedImageView = modelObject.findViewById(R.id.iv_course_image)
        val tvDiscPrice: TextView = modelObject.findViewById(R.id.tv_disc_price)
        val tvPrice: TextView = modelObject.findViewById(R.id.tv_price)
        val tvDiscount: TextView = modelObject.findViewById(R.id.tv_discount)
        val llPriceInfo: LinearLayout = modelObject.findViewById(R.id.ll_price_info)
        val tvPurchaseCourse: TextView = modelObject.findViewById(R.id.tv_purchase_course)
        val llAppliedCoupon: LinearLayout = modelObject.findViewById(R.id.ll_applied_coupon)
        val ivCouponApplied: ImageView = modelObject.findViewById(R.id.iv_coupon_applied)
        val tvAppliedCoupon: TextView = modelObject.findViewById(R.id.tv_applied_coupon)

        // position is always below getCount, so this lookup stays in range whenever the list is
        // non-null.
        val item = cards?.get(position)
        tvCourseTitle.text = item?.heading
        ViewUtils.loadImage(
            ivCourseImage,
            item?.imageUrl,
            co.rios.aeqhq.R.drawable.course_placeholder
        )

        // Visibility is set before the let block so that a missing emblem hides the whole coupon
        // strip, even though its children are never bound.
        llCouponDiscount.visibility = (item?.emblem1 != null).booleanToVisibilityOrGone()
        item?.emblem1?.let { emblem1Model ->
            tvCouponDiscount.text = emblem1Model.text
            ivCouponIcon.visibility =
                emblem1Model.icon?.isNonEmptyString().booleanToVisibilityOrGone()
            ViewUtils.loadImage(
                ivCouponIcon,
                emblem1Model.icon,
                co.rios.aeqhq.R.drawable.ic_list
            )
            // The last argument is the fallback colour handed to ViewUtils, used here alongside
            // the model's colour string.
            ViewUtils.setTextColor(
                tvCouponDiscount,
                emblem1Model.color,
                ViewUtils.getColor(mContext, com.otpless.R.color.white)
            )
            ViewUtils.setBackground(
                ErrorLogger.getDrawable(R.drawable.shape_rectangle_filled_orange_r2, mContext),
                llCouponDiscount,
                emblem1Model.bgColor,
                ViewUtils.getColor(mContext, com.otpless.R.color.white)

            )

        }
        tvPurchaseCourse.visibility = (item?.cta2 != null).booleanToVisibilityOrGone()
        item?.cta2?.let { ctaModel ->
            tvPurchaseCourse.text = ctaModel.text
            ViewUtils.setTextColor(
                tvPurchaseCourse,
                ctaModel.color,
                ViewUtils.getColor(mContext, com.otpless.R.color.white)
            )
            ViewUtils.setBackground(
                ErrorLogger.getDrawable(R.drawable.shape_rectangle_filled_primary_r8, mContext),
                tvPurchaseCourse,
                ctaModel.bgColor,
                ViewUtils.getColor(mContext, R.color.colorPrimary)
            )
        }
        tvDiscPrice.visibility = (item?.emblem3 != null).booleanToVisibilityOrGone()
        item?.emblem3?.let { ctaModel ->
            tvDiscPrice.text = ctaModel.text
            ViewUtils.setTextColor(
                tvDiscPrice,
                ctaModel.color,
                ViewUtils.getColor(mContext, R.color.colorPrimaryText)
            )

        }
        tvPrice.visibility = (item?.emblem4 != null).booleanToVisibilityOrGone()
        // Strike-through is applied before the text is set, driven by the model's isTextStrike
        // flag read as a yes/no integer.
        item?.emblem4?.let { ctaModel ->
            RotatingTextHelper
                .setStrikeThrough(ctaModel.isTextStrike.isYesInteger(), tvPrice)
            tvPrice.text = ctaModel.text
            ViewUtils.setTextColor(
                tvPrice,
                ctaModel.color,
                ViewUtils.getColor(mContext, R.color.colorSecondaryText)
            )

        }
        tvDiscount.visibility = (item?.emblem5 != null).booleanToVisibilityOrGone()
        item?.emblem5?.let { ctaModel ->
            tvDiscount.text = ctaModel.text
            ViewUtils.setTextColor(
                tvDiscount,
                ctaModel.color,
                ViewUtils.getColor(mContext, R.color.colorSecondaryText)
            )
            // Unlike the other emblems, this background is restyled only when a colour is
            // supplied, so an emblem without bgColor keeps the layout's own background.
            if (ctaModel.bgColor.isNonEmptyString()) {
                ViewUtils.setBackground(
                    ErrorLogger.getDrawable(R.drawable.shape_rectangle_filled_mild_green_r2, mContext),
                    tvDiscount,
                    ctaModel.bgColor,
                    ViewUtils.getColor(mContext, R.color.color_6FBA00)
                )
            }
        }
        llAppliedCoupon.visibility = (item?.emblem6 != null).booleanToVisibilityOrGone()
        item?.emblem6?.let { dataObject ->
            tvAppliedCoupon.text = dataObject.text
            ivCouponApplied.visibility =
                dataObject.icon?.isNonEmptyString().booleanToVisibilityOrGone()
            ViewUtils.loadImage(
                ivCouponApplied,
                dataObject.icon,
                co.rios.aeqhq.R.drawable.ic_list
            )
            ViewUtils.setTextColor(
                tvAppliedCoupon,
                dataObject.color,
                ViewUtils.getColor(mContext, com.otpless.R.color.white)
            )
            ViewUtils.setBackground(
                ErrorLogger.getDrawable(R.drawable.shape_rectangle_filled_gradient_orange_r2, mContext),
                llAppliedCoupon,
                dataObject.bgColor,
                ViewUtils.getColor(mContext, com.otpless.R.color.white)
            )

        }

        item?.let { responseData ->
            responseData.tagsArray?.let {
                // Tags are attached only for a non-empty array; with an empty or missing array,
                // rvTags gets no layout manager or adapter and shows nothing.
                if (it.size > 0) {
                    rvTags.layoutManager = LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)
                    rvTags.adapter = EmblemAdapter(
                        responseData.tagsArray,
                        CardEventType.BUY_NOW_PAYMENT_CARD.type
                    )
                }
            }
        }

        // paramFour of the second CTA's deeplink is parsed as JSON for RecentCourseInfoCardModel.
        // Gson returns null for a null string, which clears courseInfo. Malformed JSON throws and
        // is caught here, which leaves the previous value in place.
        try {
            val gson = Gson()
            courseInfo = gson.fromJson(
                item?.cta2?.deeplink?.paramFour,
                RecentCourseInfoCardModel::class.java
            )

        } catch (e: Exception) {
            e.printStackTrace()
        }

        tvPurchaseCourse.setOnClickListener {
            // The nullable String equals with ignoreCase matches the screen name in any letter
            // case; a missing screen compares as unequal and falls through to the course overview.
            if (item?.cta2?.deeplink?.screen.equals(
                    "PAYMENT_CHECKOUT",
                    true
                )
            ) {
                trackCardClick(item, position, "course_drop_card_buy_now_click")

                // The primary and checkout deeplinks are handed to the callback together; this
                // branch does no navigation of its own.
                adapterCallback.openDeeplinkPair(item?.cta?.deeplink, item?.cta2?.deeplink)
            } else {
                openCourseOverview(item, position)
            }
        }

        // Tapping anywhere else on the card goes to the course overview, whatever screen the CTA
        // targets.
        modelObject.setOnClickListener {
            openCourseOverview(item, position)

        }
        collection.addView(modelObject)
        return modelObject
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }

    /**
     * Logs the overview click, then navigates directly with the card's primary deeplink when one
     * is present. The callback is always notified with the source and card type afterwards, even
     * when there was no deeplink.
     */
    fun openCourseOverview(item: CardResponseModel?, position: Int) {
        trackCardClick(item, position, "course_overview_drop_card")

        item?.cta?.deeplink?.let {
            DeeplinkNavigator.handleDeeplink(mContext, it, null)
        }
        adapterCallback.onLinkClicked(getSource(), CardEventType.BUY_NOW_PAYMENT_CARD.name)
    }

    fun setSource(source: String?) {
        this.source = source
    }

    // Falls back to the card type name when no source has been set.
    fun getSource(): String? {
        return if (source.isNullOrEmpty()) {
            CardEventType.BUY_NOW_PAYMENT_CARD.name
        } else {
            source
        }
    }

    /**
     * Builds the analytics attributes from the card's optional fields and from courseInfo, then
     * forwards them with both positions and the card's primary deeplink. Any exception is logged
     * and swallowed, so a tracking failure never stops the navigation that follows in the click
     * handlers.
     */
    fun trackCardClick(cardResponseModel: CardResponseModel?, position: Int, event: String) {
        try {
            val attr = HashMap<String, Any>()
            cardResponseModel?.heading?.let {
                attr["heading"] = it
            }
            cardResponseModel?.subHeading?.let {
                attr["sub_heading"] = it
            }
            cardResponseModel?.imageUrl?.let { attr["image_url"] = it }
            cardResponseModel?.text?.let {
                attr["text"] = it
            }

            // course_id is taken only from the first entry of courseList; the key is left out when
            // the list is missing or empty.
            if (courseInfo?.courseList?.size.isGreaterThan(0)) {
                attr["course_id"] = courseInfo?.courseList?.get(0).toString()
            }
            // A courseName that is empty or only whitespace, such as "  ", falls back to the card
            // heading.
            attr["course_name"] = if (courseInfo?.courseName.toString().trim().isEmpty()) {
                cardResponseModel?.heading.toString()
            } else {
                courseInfo?.courseName.toString()
            }
            attr["course_price"] = courseInfo?.currentAmount.toString()
            // has_coupon and is_installment are stored as the string form of the yes/no check on
            // the integer fields, not as the raw integers.
            attr["has_coupon"] = courseInfo?.isCouponApplied.isYesInteger().toString()
            attr["coupon_code"] = courseInfo?.couponCode.toString()
            attr["is_installment"] = courseInfo?.installmentId.isYesInteger().toString()

            WebEngageCentralizedEvents.trackCardClick(
                mContext,
                position,
                listPosition,
                event,
                null,
                cardResponseModel?.cta?.deeplink,
                "drop_card",
                cardResponseModel?.title,
                screenName,
                attr
            )
        } catch (ex: Exception) {
            ErrorLogger.logException(ex)
        }
    }

}
