/*
 * Renders stats tiles with up to three text lines, two optional icons and a background that is an
 * image, a color or nothing. Each holder looks up its views once, and its click listener finds the
 * tapped item by position when the click happens instead of capturing it at bind time. A click
 * first records a card-click event with the heading texts. On the grow screen, it then records a
 * second event for marketing collateral deeplinks. Last, it opens the tile's deeplink if there is
 * one.
 */
package app.carousel

import analytics.webengage.WebEngageCentralizedEvents
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.extensions.booleanToVisibilityOrGone
import app.extensions.isNonEmptyString
import app.extensions.isTrue
import app.util.DeeplinkNavigator
import app.util.ErrorLogger
import co.classplus.app.data.model.common.deeplink.DeeplinkModel
import co.classplus.app.data.model.dynamiccards.statsTilesCards.StatsTilesItem
import co.classplus.app.utils.PriceFormatter
import co.classplus.app.utils.ViewUtils
import com.otpless.R

class StatsTilesAdapter(private val mContext: Context, private val items: ArrayList<StatsTilesItem>?,
                        private val screenName: String?, private val tileType: Int, private val source: String?) :
    RecyclerView.Adapter<StatsTilesAdapter.StatsTilesViewHolder>() {

    private val inflater = LayoutInflater.from(mContext)

    inner class StatsTilesViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {

        // Kotlin initializes in declaration order, so this block runs before the view fields below
        // are assigned. The click listener uses none of those fields, so setting it here does not
        // depend on them.
        init {
            val cardView = itemView.findViewById< CardView>(co.rios.aeqhq.R.id.card_tiles_layout)
            val container = itemView.findViewById<ConstraintLayout>(co.rios.aeqhq.R.id.ll_container)
            val contentContainer = itemView.findViewById<LinearLayout>(co.rios.aeqhq.R.id.ll_main_content)
            itemView.setOnClickListener { onCardClick(this) }
        }

        val bgImage: ImageView = itemView.findViewById(co.rios.aeqhq.R.id.iv_bg_image)
        val circleIcon: ImageView = itemView.findViewById(co.rios.aeqhq.R.id.iv_circle_icon)
        val titleText: TextView = itemView.findViewById(co.rios.aeqhq.R.id.tv_title_course)
        val subHeadingText: TextView = itemView.findViewById(co.rios.aeqhq.R.id.tv_sub_heading)
        val subHeading1Text: TextView = itemView.findViewById(co.rios.aeqhq.R.id.tv_sub_heading_1)
        val moveForwardIcon: ImageView = itemView.findViewById(co.rios.aeqhq.R.id.iv_move_forward)
        val bottomIcon: ImageView = itemView.findViewById(co.rios.aeqhq.R.id.iv_bottom_icon)

        private fun onCardClick(holder: app.carousel.StatsTilesAdapter.StatsTilesViewHolder) {
            // The position is read when the tap happens, so the item matches the row's current
            // place in the adapter.
            val data: StatsTilesItem? = items?.get(holder.bindingAdapterPosition)
            val deeplinkModel: DeeplinkModel? = data?.deeplink
            val itemData: StatsTilesItem? = items?.get(holder.bindingAdapterPosition)
            // Tracking failures are logged and swallowed, so the grow event and the navigation
            // below still run.
            try {
                val webEngageParams = HashMap<String, Any>()
                itemData?.heading?.let { webEngageParams["heading"] = it }
                itemData?.subHeading?.let { webEngageParams["sub_heading"] = it }

                WebEngageCentralizedEvents.trackCardClick(
                    itemView.context,
                    holder.absoluteAdapterPosition,
                    tileType,
                    "stats_tiles_card",
                    null,
                    itemData?.deeplink,
                    screenName,
                    null,
                    source,
                    webEngageParams
                )
            } catch (e: Exception) {
                ErrorLogger.logException(e)
            }

            if (screenName == "SCREEN_GROW") {
                if (deeplinkModel?.screen == "SCREEN_MARKETING_COLLATERAL") {
                    // A paramOne of "1" labels the event as videos; any other value, including
                    // null, labels it as posters.
                    val transformedScreenName = if (deeplinkModel.paramOne == "1") {
                        "Edit & Share Videos click"
                    }
                    else {
                        "Edit & Share Posters click"
                    }
                    val extra = HashMap<String, Any>()
                    extra["action"] = transformedScreenName
                    extra["screen_name"] = "growth"

                    val pf = PriceFormatter.getInstance()
                    val tutorId = pf.getTutorId(itemView.context)
                    // tutor_id is left out when getTutorId returns -1; otherwise getTutorId is
                    // called a second time for the stored value.
                    if (tutorId != -1)
                        extra["tutor_id"] = pf.getTutorId(itemView.context)

                    WebEngageCentralizedEvents.fireWebEngageEvent("grow_tiles_card", extra, itemView.context)
                }
            }
            deeplinkModel?.let { DeeplinkNavigator.instance.handleDeeplink(mContext, it, null) }
        }
    }

    override fun getItemCount(): Int {
        // A null list counts as empty, so no row is ever bound from it.
        items?.let { return it.size } ?: return 0
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): StatsTilesViewHolder {
        val itemView = inflater.inflate(co.rios.aeqhq.R.layout.item_stats_tiles_new, parent, false)
        return StatsTilesViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: StatsTilesViewHolder, position: Int) {
        val item = items?.get(position)

        // Each text line below follows the same rule. It is GONE when its string is empty;
        // otherwise it shows its text in its own color, with white as the fallback.
        holder.titleText.visibility = booleanToVisibilityOrGone(item?.heading.isNonEmptyString().isTrue())
        holder.titleText.let {
            if (item?.heading.isNonEmptyString()) {
                it.text = item?.heading
                // R here is the imported com.otpless.R, so the white fallback comes from that
                // package's resources, while IDs and the layout use co.rios.aeqhq.R by its full
                // name.
                ViewUtils.setTextColor(it, item?.headingColor, ViewUtils.getColor(mContext, R.color.white))
            }
        }

        holder.subHeadingText.visibility = booleanToVisibilityOrGone(item?.subHeading.isNonEmptyString().isTrue())
        holder.subHeadingText.let {
            if (item?.subHeading.isNonEmptyString()) {
                it.text = item?.subHeading
                ViewUtils.setTextColor(it, item?.subHeadingColor, ViewUtils.getColor(mContext, R.color.white))
            }
        }

        holder.subHeading1Text.visibility = booleanToVisibilityOrGone(item?.subHeading1.isNonEmptyString().isTrue())
        holder.subHeading1Text.let {
            if (item?.subHeading1.isNonEmptyString()) {
                it.text = item?.subHeading1
                ViewUtils.setTextColor(it, item?.subHeading1Color, ViewUtils.getColor(mContext, R.color.white))
            }
        }

        // The icons get no placeholder drawable; an empty URL hides the view instead.
        holder.moveForwardIcon.visibility = booleanToVisibilityOrGone(item?.footerIcon.isNonEmptyString().isTrue())
        if (item?.footerIcon.isNonEmptyString()) ViewUtils.loadImage(holder.moveForwardIcon, item?.footerIcon, null)

        holder.circleIcon.visibility = booleanToVisibilityOrGone(item?.iconUrl.isNonEmptyString().isTrue())
        if (item?.iconUrl.isNonEmptyString()) ViewUtils.loadImage(holder.circleIcon, item?.iconUrl, null)

        // The background uses imageUrl first, then bgColor with "#FF7B7B" passed as the fallback,
        // and is hidden when both are empty. Example: an empty imageUrl with bgColor "#123456"
        // shows the view with that background color.
        if (item?.imageUrl.isNonEmptyString()) {
            holder.bgImage.visibility = View.VISIBLE
            ViewUtils.loadImage(holder.bgImage, item?.imageUrl, null)
        } else if (item?.bgColor.isNonEmptyString()) {
            holder.bgImage.visibility = View.VISIBLE
            ViewUtils.setBackgroundColor(holder.bgImage, item?.bgColor, "#FF7B7B")
        } else {
            holder.bgImage.visibility = View.GONE
        }
    }

    fun setScreenName(screenName: String?){
    }
}
