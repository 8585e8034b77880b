/*
 * Binds featured carousel entries into cards with a heading, star icon, thumbnail and an optional
 * coloured tag, and turns a tap into an analytics event, deeplink navigation and a callback.
 * onCreateViewHolder picks one of two layouts from cacheKey. The holder looks up its views once,
 * and onBindViewHolder fills them from the shared items list. The click listener reads the same
 * list at the holder's current adapter position and runs three steps in order: the analytics
 * event, with failures logged rather than thrown, then the deeplink if there is one, then the
 * callback.
 */
package app.carousel

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import analytics.webengage.WebEngageCentralizedEvents
import app.dynamiccards.DeeplinkCardActions
import app.util.ErrorLogger
import app.util.DeeplinkNavigator
import co.classplus.app.data.model.dynamiccards.CarouselFeaturedCardContentModel
import co.classplus.app.utils.AppConstants
import co.classplus.app.utils.ViewUtils
import co.rios.aeqhq.R

/**
 * The constructor's position is kept apart from each card's adapter position, and both are sent in
 * the click event.
 */
class CarouselTitleTagAdapter(
    private val context: Context,
    private val items: ArrayList<CarouselFeaturedCardContentModel>?,
    // accepted but not used by the adapter
    index: Int,
    private val cacheKey: String?,
    private val paramSource: String?,
    private val callback: DeeplinkCardActions,
    private val position: Int
) : RecyclerView.Adapter<CarouselTitleTagAdapter.CarouselViewHolder>() {

    private val inflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * Set by the caller after construction; it is passed to the callback unchanged, even when
     * null.
     */
    var screenName: String? = null

    override fun getItemCount(): Int {
        // A null list yields zero cards.
        return items?.size ?: 0
    }

    override fun onBindViewHolder(holder: CarouselViewHolder, position: Int) {
        // A null entry skips all binding for this holder.
        val featureCardModel = items?.get(position)
        if (featureCardModel != null) {
            holder.headingView.text = featureCardModel?.footer?.heading
            ViewUtils.loadImage(holder.starIcon, featureCardModel?.starUrl)
            ViewUtils.loadImage(
                holder.thumbnail,
                featureCardModel?.url,
                R.drawable.course_placeholder
            )
            // The tag is hidden when its heading is null or empty. Otherwise each colour falls
            // back to a fixed hex value: white for the text, and "#FF5454" for both the background
            // and the triangle.
            if (featureCardModel?.tag?.heading.isNullOrEmpty()) {
                holder.tagLayout.visibility = View.GONE
            } else {
                holder.tagLayout.visibility = View.VISIBLE
                holder.tagTextView.text = featureCardModel?.tag?.heading
                ViewUtils.setTextColor(
                    holder.tagTextView,
                    featureCardModel?.tag?.color,
                    "#FFFFFF"
                )
                ViewUtils.setBackgroundColor(
                    holder.tagTextView,
                    featureCardModel?.tag?.bgColor,
                    "#FF5454"
                )
                ViewUtils.setTint(
                    holder.triangleView,
                    featureCardModel?.tag?.bgTriangleColor,
                    "#FF5454"
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CarouselViewHolder {
        // Any of these five cache keys selects the course layout; every other key, including null,
        // uses item_trending. Both layouts must contain all six ids the holder looks up.
        return if (cacheKey == "personalHomeScreenPurchasedCourseCache" || cacheKey == "carousal_purchased_cache" || cacheKey == "recommended_student_cache" || cacheKey == "global_tutor_top_selling_cache" || cacheKey == "global_tutor_recommended_cache") {
            CarouselViewHolder(
                inflater.inflate(
                    R.layout.item_trending_for_course,
                    parent,
                    false
                )
            )
        } else {
            CarouselViewHolder(
                inflater.inflate(
                    R.layout.item_trending,
                    parent,
                    false
                )
            )
        }
    }

    inner class CarouselViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val headingView: TextView = itemView.findViewById(R.id.tv_heading)
        val tagTextView: TextView = itemView.findViewById(R.id.tv_label_text)
        val starIcon: ImageView = itemView.findViewById(R.id.img_star_icon)
        val thumbnail: ImageView = itemView.findViewById(R.id.img_thumbnail)
        val triangleView: ImageView = itemView.findViewById(R.id.iv_left_label_triangle)
        /**
         * These vals are non-null, so a layout missing any id fails when the holder is created.
         */
        val tagLayout: LinearLayout = itemView.findViewById(R.id.ll2)

        init {
            itemView.setOnClickListener {
                try {
                    // During layout changes absoluteAdapterPosition can be -1, and get then
                    // throws. The catch below only logs it, so analytics is skipped but navigation
                    // and the callback still run.
                    val item = items?.get(absoluteAdapterPosition)
                    val extras = hashMapOf<String, Any>()
                    item?.footer?.heading?.let { extras.put("heading", it) }
                    item?.url?.let { extras.put("image_url", it) }
                    WebEngageCentralizedEvents.trackCardClick(
                        context,
                        absoluteAdapterPosition,
                        this@CarouselTitleTagAdapter.position,
                        "image_carousel_title_tag_card",
                        null,
                        item?.deeplink,
                        paramSource,
                        null,
                        cacheKey,
                        extras
                    )
                } catch (e: Exception) {
                    ErrorLogger.logException(e)
                }
                // getOrNull returns null for an out-of-range or -1 position, which skips
                // navigation.
                val deeplink = items?.getOrNull(absoluteAdapterPosition)?.deeplink
                if (deeplink != null) {
                    // The click source always uses "recommended_student_cache", whatever cacheKey
                    // is. Both fields are written onto the deeplink stored in the list entry, so
                    // they stay set on that entry.
                    deeplink.clickSource = ViewUtils.buildClickSource(
                        paramSource,
                        "recommended_student_cache"
                    )
                    deeplink.paramSource = paramSource
                    DeeplinkNavigator.handleDeeplink(
                        context,
                        deeplink
                    )
                }
                // Runs on every tap, even when there is no deeplink.
                callback.onLinkClicked(
                    screenName,
                    AppConstants.CardEventType.IMAGE_CAROUSEL_TITLE_TAG.name
                )
            }
        }
    }
}
