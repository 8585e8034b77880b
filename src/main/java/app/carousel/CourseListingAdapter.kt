/*
 * Shows a list of course items in a RecyclerView, with an optional footer button at the end. The
 * footer appears only while `card` has a view-all deeplink, so both the item count and the view
 * type of the last slot depend on `card` each time the RecyclerView asks. `onCreateViewHolder`
 * inflates the footer or the item layout by view type, and `onBindViewHolder` fills each view from
 * the matching item. Clicking an item opens its deeplink, records an analytics event and then
 * notifies `callback`. Clicking the footer or an item's status row opens the deeplink stored for
 * it.
 */
package app.carousel

import analytics.webengage.WebEngageCentralizedEvents
import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.dynamiccards.DeeplinkCardActions
import app.util.DeeplinkNavigator
import app.util.ErrorLogger
import co.classplus.app.data.model.dynamiccards.CourseListingCard.CourseListingCardModel
import co.classplus.app.data.model.dynamiccards.CourseListingItemModel
import co.classplus.app.utils.AppConstants
import co.classplus.app.utils.ViewUtils
import co.rios.aeqhq.R

/**
 * A null `items` list is treated as empty, so the adapter shows no rows. `cardPosition` is only
 * forwarded to click analytics as the card's position.
 */
class CourseListingAdapter(
    private val context: Context,
    private val items: ArrayList<CourseListingItemModel>?,
    private val screenName: String?,
    private val paramSource: String?,
    private val callback: DeeplinkCardActions,
    private val cardPosition: Int
) : RecyclerView.Adapter<CourseListingAdapter.BaseViewHolder>() {

    /**
     * Passed unchanged, null included, to `callback.onLinkClicked` on every item click.
     */
    var filterSource: String? = null
    /**
     * Read at query and click time rather than copied, so the footer follows whatever card is
     * currently assigned.
     */
    var card: CourseListingCardModel? = null

    companion object {}

    abstract class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    inner class ItemViewHolder(itemView: View) : BaseViewHolder(itemView) {
        val thumbnail: ImageView = itemView.findViewById(R.id.img_Thumbnail)
        val likeIcon: ImageView = itemView.findViewById(R.id.img_Like)
        val emblemIcon: ImageView = itemView.findViewById(R.id.img_emblem_icon)
        val subheadingIcon: ImageView = itemView.findViewById(R.id.img_subheading_icon)
        val statusIcon: ImageView = itemView.findViewById(R.id.img_status_icon)

        val emblemText: TextView = itemView.findViewById(R.id.tv_emblem_text)
        val heading: TextView = itemView.findViewById(R.id.heading)
        val subheading: TextView = itemView.findViewById(R.id.tv_subheading)
        val likeText: TextView = itemView.findViewById(R.id.tv_like)
        val priceText: TextView = itemView.findViewById(R.id.tv_price_text)
        val strikePriceText: TextView = itemView.findViewById(R.id.tv_striked_price_text)
        val offPercentText: TextView = itemView.findViewById(R.id.tv_off_percent_text)
        val leftLabelText: TextView = itemView.findViewById(R.id.tv_left_label_text)
        val statusText: TextView = itemView.findViewById(R.id.tv_status_text)

        val leftLabelTriangle: TextView = itemView.findViewById(R.id.iv_left_label_triangle)

        val emblemLayout: LinearLayout = itemView.findViewById(R.id.ll_emblem)
        val statusLayout: LinearLayout = itemView.findViewById(R.id.ll_status)
        val priceLayout: LinearLayout = itemView.findViewById(R.id.price_layout)
        val leftLabelLayout: LinearLayout = itemView.findViewById(R.id.ll_left_label)
        val likeStatusLayout: LinearLayout = itemView.findViewById(R.id.ll_like_status)
        private val layout: LinearLayout = itemView.findViewById(R.id.course_title)
        private val subHeadingLayout: LinearLayout = itemView.findViewById(R.id.ll_subheading)

        init {
            // The listener is set once per holder at creation. It looks the item up by the
            // holder's current position at click time, so a recycled holder acts on the item it is
            // bound to now.
            itemView.setOnClickListener { onItemClick(this@CourseListingAdapter, this@ItemViewHolder, it) }
        }

        private fun onItemClick(adapter: CourseListingAdapter, holder: ItemViewHolder, view: View) {
            val item = adapter.items?.get(holder.absoluteAdapterPosition)

            // The deeplink object on the model is changed in place, so the click source and param
            // source stay on it after navigation.
            adapter.items?.get(holder.absoluteAdapterPosition)?.deeplink?.apply {
                this.clickSource = ViewUtils.buildClickSource(adapter.paramSource, adapter.screenName)
                this.paramSource = adapter.paramSource
                DeeplinkNavigator.handleDeeplink(adapter.context, this, null)
            }

            // A failure while tracking is logged and does not stop the callback below from
            // running.
            try {
                // Only non-null fields are added, so an item with just a heading and a price text
                // gives a map with two entries.
                val webengageParams = hashMapOf<String, Any>().apply {
                    item?.heading?.let { put("heading", it) }
                    item?.subHeading?.let { put("sub_heading", it) }
                    item?.priceText?.let { put("price_text", it) }
                    item?.imageUrl?.let { put("image_url", it) }
                    item?.strikeThroughPriceText?.let { put("strike_through_price_text", it) }
                    item?.percentageText?.let { put("percentage_text", it) }
                }
                WebEngageCentralizedEvents.trackCardClick(
                    adapter.context,
                    holder.absoluteAdapterPosition,
                    adapter.cardPosition,
                    "course_listing_filter_sort_1_card",
                    null,
                    item?.deeplink,
                    adapter.paramSource,
                    null,
                    adapter.screenName,
                    webengageParams
                )
            } catch (e: Exception) {
                ErrorLogger.logException(e)
            }

            // Runs after navigation and tracking, even when the item has no deeplink.
            adapter.callback.onLinkClicked(
                adapter.filterSource,
                AppConstants.CardEventType.COURSE_LISTING_FILTER_SORT_1.name
            )
        }


    }

    inner class FooterViewHolder(itemView: View) : BaseViewHolder(itemView) {
        val viewAllButton: AppCompatButton = itemView.findViewById(R.id.viewAll)
    }

    /**
     * With 3 items and a view-all deeplink the count is 4, and position 3 equals the size, so it
     * gets type 1 (footer). Positions 0 to 2 get the default type. Without the deeplink, no
     * position within the count equals the size.
     */
    override fun getItemViewType(position: Int): Int {
        return if (card?.viewAll?.deeplink != null && position == items?.size) 1 else super.getItemViewType(position)
    }

    override fun getItemCount(): Int {
        return if (card?.viewAll?.deeplink != null) {
            // When `items` is null this gives 0, so no footer shows even if a view-all deeplink
            // exists.
            items?.size?.plus(1) ?: 0
        } else items?.size ?: 0
    }

    /**
     * Any view type other than 1 gets the item layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return if (viewType == 1) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.course_listing_footer, parent, false)
            FooterViewHolder(view)
        } else {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_course_listing, parent, false)
            ItemViewHolder(view)
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        if (holder is FooterViewHolder) {
            holder.viewAllButton.visibility = View.VISIBLE
            // The listener is set again on every bind. `onViewAllClick` reads `card` only when the
            // button is clicked.
            holder.viewAllButton.setOnClickListener { onViewAllClick(this, it) }
            return
        }

        if (holder is ItemViewHolder) {
            // If `items` is null, the holder is left as it was.
            val item = items?.get(position) ?: return
            val triangleDrawable = ErrorLogger.getDrawable(R.drawable.bg_left_label_triangle,context)

            // Set text and alpha
            holder.emblemText.text = item.emblem?.text
            holder.subheading.text = item.subHeading
            holder.likeText.text = item.likeEmblem?.text
            holder.priceText.text = item.priceText
            holder.strikePriceText.text = item.strikeThroughPriceText
            // This assignment makes strike-through the only paint flag on this text view.
            holder.strikePriceText.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG
            holder.offPercentText.text = item.percentageText
            holder.leftLabelText.text = item.tag?.heading
            holder.heading.text = item.heading
            // "1" sets the alpha to 0.7 and any other non-empty value sets it to 1.0. A null or
            // empty value leaves whatever alpha the recycled view had from its last binding.
            item.faded?.takeIf { it.isNotEmpty() }?.let {
                holder.itemView.alpha = if (it == "1") 0.7f else 1.0f
            }

            // Load images and icons
            ViewUtils.loadImage(
                holder.thumbnail,
                item.imageUrl,
                ContextCompat.getDrawable(holder.itemView.context, R.drawable.course_placeholder),
                8f
            )
            ViewUtils.loadImage(holder.likeIcon, item.likeEmblem?.icon)
            ViewUtils.loadImage(holder.emblemIcon, item.emblem?.icon)
            ViewUtils.loadImage(holder.subheadingIcon, item.subHeadingIcon)

            // Emblem visibility and color
            if (item.emblem != null && !item.emblem?.text.isNullOrEmpty()) {
                holder.emblemLayout.visibility = View.VISIBLE
                // Color.parseColor throws on a null or malformed color string. Such a failure is
                // logged and the text keeps its current color.
                try {
                    holder.emblemText.setTextColor(Color.parseColor(item.emblem!!.color))
                } catch (e: Exception) {
                    ErrorLogger.logException(e)
                }
            } else {
                holder.emblemLayout.visibility = View.GONE
            }

            // Left label
            if (!item.tag?.heading.isNullOrEmpty()) {
                holder.leftLabelLayout.visibility = View.VISIBLE
                ViewUtils.setBackground(triangleDrawable, holder.leftLabelTriangle, item.tag?.bgTriangleColor, "#000000")
                ViewUtils.setBackgroundColor(holder.leftLabelText, item.tag?.bgColor, "#FF5454")
                ViewUtils.setTextColor(holder.leftLabelText, item.tag?.color, "#FF5454")
            } else {
                holder.leftLabelLayout.visibility = View.GONE
            }

            // Like row visibility
            holder.likeStatusLayout.visibility = when {
                item.likeEmblem == null -> View.GONE
                item.likeEmblem?.icon.isNullOrEmpty() && item.likeEmblem?.text.isNullOrEmpty() -> View.GONE
                else -> View.VISIBLE
            }

            // Emblem background
            val drawable = ErrorLogger.getDrawable(R.drawable.shape_rectangle_filled_white_radius_2,context)
            // The background is applied even when the emblem row was hidden above.
            ViewUtils.setBackground(drawable, holder.emblemLayout, item.emblem?.bgColor, "#ffffff")

            // Price layout visibility
            holder.priceLayout.visibility = if (item.priceText.isNullOrEmpty()) View.GONE else View.VISIBLE

            // Status visibility + click logic
            item.status?.takeIf { !it.text.isNullOrEmpty() }?.also {
                holder.statusLayout.visibility = View.VISIBLE
                holder.statusText.text = it.text
                it.deeplink?.screen?.takeIf { screen -> screen.isNotEmpty() }?.let { _ ->
                    holder.statusLayout.setOnClickListener { view ->
                        onStatusClick(item, this, view)
                    }
                } ?: holder.statusLayout.setOnClickListener(null)
            } ?: run {
                // Reached when the status is null or its text is empty. The row is hidden but its
                // listener is not reset here.
                holder.statusLayout.visibility = View.GONE
            }
        }
    }

    /**
     * Does nothing when the card, its view-all entry or its deeplink is null at click time.
     */
    fun onViewAllClick(adapter: CourseListingAdapter, view: View) {
        adapter.card?.viewAll?.deeplink?.let {
            DeeplinkNavigator.handleDeeplink(adapter.context, it, null)
        }
    }

    fun onStatusClick(item : CourseListingItemModel, adapter: CourseListingAdapter, view: View) {
        // The `!!` relies on this method being reached only from the listener set in
        // `onBindViewHolder`, which is attached only when `status` is non-null.
        item.status!!.deeplink?.let {
            DeeplinkNavigator.handleDeeplink(adapter.context, it, null)
        }
    }
}
