/*
 * Binds a nullable list of featured course cards into a horizontal RecyclerView, showing heading,
 * price, optional struck-through price, discount text, thumbnail, star icon and a coloured corner
 * label for each card. View lookups happen once per holder in FeaturedCourseViewHolder, and
 * onBindViewHolder fills them from the item at the given position. A tap runs in a fixed order: it
 * records a card-click analytics event, then opens the item's deeplink when present, and always
 * ends by notifying the shared DeeplinkCardActions callback with the current source.
 */
package app.carousel

import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import analytics.webengage.WebEngageCentralizedEvents
import app.dynamiccards.DeeplinkCardActions
import app.util.DeeplinkNavigator
import app.util.ErrorLogger
import androidx.recyclerview.widget.RecyclerView
import co.classplus.app.data.model.dynamiccards.CarouselFeaturedCardContentModel
import co.classplus.app.utils.AppConstants
import co.classplus.app.utils.ViewUtils
import co.rios.aeqhq.R

class FeaturedCoursesAdapter(
    private val context: Context,
    private val items: ArrayList<CarouselFeaturedCardContentModel>?,
    batch: Int,
    private val clickSource: String?,
    private val paramSource: String?,
    private val callback: DeeplinkCardActions,
    private val index: Int,
) : RecyclerView.Adapter<FeaturedCoursesAdapter.FeaturedCourseViewHolder>() {

    private val inflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * Set from outside after construction and read at click time, so a change affects later clicks
     * on holders already bound; stays null unless a caller assigns it.
     */
    var source: String? = null

    /**
     * A null list yields zero rows, so the bind and click paths never run against it.
     */
    override fun getItemCount(): Int = items?.size ?: 0

    override fun onBindViewHolder(holder: FeaturedCourseViewHolder, position: Int) {
        val item = items?.get(position)
        val footer = item?.footer
        holder.headingView.text = footer?.heading
        holder.priceView.text = footer?.priceText
        ViewUtils.setTextColor(holder.priceView, footer?.priceTextColor, "#000000")
        val strikeText = footer?.strikeThroughPriceText
        holder.strikeThroughView.visibility = if (strikeText == null) View.GONE else View.VISIBLE
        holder.strikeThroughView.text = strikeText
        val discountText = footer?.percentageText
        holder.percentageView.visibility = if (discountText == null) View.GONE else View.VISIBLE
        holder.percentageView.text = discountText
        // This check decides the final visibility and overrides the one set above: an empty string
        // such as "" was made VISIBLE by the null test but ends GONE here, while "₹999" stays
        // shown with the strike flag.
        if (strikeText.isNullOrEmpty().not()) {
            holder.strikeThroughView.visibility = View.VISIBLE
            // Assigning the flag rather than OR-ing it replaces any other paint flags on this
            // view.
            holder.strikeThroughView.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG
        } else {
            holder.strikeThroughView.visibility = View.GONE
        }
        ViewUtils.loadImage(holder.thumbnailView, item?.url, R.drawable.course_placeholder)
        val starUrl = item?.starUrl
        // A null or empty URL hides the star view, so a recycled holder never keeps the previous
        // row's icon.
        if (starUrl.isNullOrEmpty().not()) {
            holder.starIconView.visibility = View.VISIBLE
            ViewUtils.loadImage(holder.starIconView, item?.starUrl)
        } else {
            holder.starIconView.visibility = View.GONE
        }

        val tag = item?.tag
        // The label block appears only when the tag has a heading; each colour falls back to the
        // given hex default when the tag's value is missing.
        if (tag?.heading != null) {
            val bgTriangleDrawable = ErrorLogger.getDrawable(R.drawable.bg_left_label_triangle, context)
            ViewUtils.setBackground(bgTriangleDrawable, holder.leftLabelTriangle, tag.bgTriangleColor, "#FF5454")

            holder.leftLabelLayout.visibility = View.VISIBLE
            holder.leftLabelText.text = tag.heading
            ViewUtils.setTextColor(holder.leftLabelText, tag.color, "#ffffff")
            ViewUtils.setBackgroundColor(holder.leftLabelText, tag.bgColor, "#FF5454")
        } else {
            holder.leftLabelLayout.visibility = View.GONE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeaturedCourseViewHolder {
        return FeaturedCourseViewHolder(inflater.inflate(R.layout.item_featured_courses, parent, false))
    }

    inner class FeaturedCourseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val thumbnailView: ImageView = itemView.findViewById(R.id.iv_thumbnail)
        var starIconView: ImageView = itemView.findViewById(R.id.img_star_icon)
        val headingView: TextView = itemView.findViewById(R.id.textView4)
        val priceView: TextView = itemView.findViewById(R.id.textView5)
        val strikeThroughView: TextView = itemView.findViewById(R.id.tv_striked_price_text)
        val percentageView: TextView = itemView.findViewById(R.id.textView7)
        val leftLabelLayout: LinearLayout = itemView.findViewById<LinearLayout>(R.id.ll_left_label)
        val leftLabelText: TextView = itemView.findViewById<TextView>(R.id.tv_left_label)
        val leftLabelTriangle: TextView = itemView.findViewById<TextView>(R.id.iv_left_label_triangle)

        /**
         * The listener is attached once per holder, so the clicked item is resolved from
         * absoluteAdapterPosition at tap time rather than captured at bind time.
         */
        init {
            itemView.setOnClickListener { onItemClick(it) }
        }

        private fun onItemClick(view: View) {
            // Analytics failures, including an out-of-range get when the position is NO_POSITION,
            // are logged and swallowed so navigation below still runs.
            try {
                val item = items?.get(absoluteAdapterPosition)
                val map = HashMap<String, Any>()
                item?.footer?.heading?.let { map["heading"] = it }
                WebEngageCentralizedEvents.trackCardClick(
                    view.context, absoluteAdapterPosition, index,
                    "course_image_carousel_description_tag_card", null,
                    item?.deeplink, paramSource, null, clickSource,
                    map
                )
            } catch (e: Exception) {
                ErrorLogger.logException(e)
            }

            // getOrNull returns null for an invalid position such as -1, which skips deeplink
            // handling instead of throwing.
            val item = items?.getOrNull(absoluteAdapterPosition)
            val deeplinkMap = item?.deeplink
            if (deeplinkMap != null) {
                // The deeplink object is changed in place, so its click and param sources stay set
                // on the list item after this tap.
                deeplinkMap.clickSource = ViewUtils.buildClickSource(paramSource, clickSource)
                deeplinkMap.paramSource = paramSource
                DeeplinkNavigator.handleDeeplink(context, deeplinkMap, null)
            }
            // Runs on every tap, whether or not a deeplink existed.
            callback.onLinkClicked(source, AppConstants.CardEventType.COURSE_IMAGE_CAROUSEL_DESCRIPTION_TAG.name)
        }
    }
}
