/*
 * Shows stats items in a RecyclerView and handles taps on them. onBindViewHolder fills in two text
 * lines and shows or hides a tag, a percentage, an emblem icon and a leading icon, each based on
 * whether its source field is empty. Each holder attaches one click listener, which reads the item
 * at the current adapter position. The listener sends a card-click analytics event that includes
 * the mutable trackingSource. For one screen name it then writes the item's heading and subheading
 * into its deeplink before navigating.
 */
package app.carousel

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import analytics.webengage.WebEngageCentralizedEvents
import androidx.recyclerview.widget.RecyclerView
import app.util.DeeplinkNavigator
import app.util.ErrorLogger
import co.classplus.app.data.model.dynamiccards.StatsCard.StatsCardItemModel
import co.classplus.app.data.model.dynamiccards.StatsCardFooterModel
import co.classplus.app.utils.ViewUtils
import co.rios.aeqhq.R

class StatsCardAdapter(
    mContext: Context,
    private val items: ArrayList<StatsCardItemModel>?,
    type: Int,
    private val screenName: String?,
    private val cardType: Int
) : RecyclerView.Adapter<StatsCardAdapter.StatsCardViewHolder>() {

    private val mLayoutInflater: LayoutInflater
    private val mContext: Context
    /**
     * Public and read only when a tap happens, so it can be set after construction and still reach
     * analytics.
     */
    var trackingSource: String? = null

    init {
        mLayoutInflater = LayoutInflater.from(mContext)
        this.mContext = mContext
    }

    override fun getItemCount(): Int {
        return if (items == null) 0 else items.size
    }

    override fun onBindViewHolder(holder: StatsCardViewHolder, position: Int) {
        // A null item flows through the safe calls: both text lines are cleared and every optional
        // view below is hidden.
        val itemData: StatsCardItemModel? = items?.get(position)

        holder.noStatsText.text = itemData?.heading
        holder.statsText.text = itemData?.subHeading

        val footer: StatsCardFooterModel? = itemData?.footer

        holder.percentText.text = footer?.heading1

        // With a null footer, the safe call yields null, which counts as empty, so the view is
        // hidden. Each optional view sets visibility in both branches because holders are
        // recycled.
        if (!footer?.heading2.isNullOrEmpty()) {
            holder.tagText.visibility = View.VISIBLE
            holder.tagText.text = footer?.heading2
            // Passes the footer's colour for this line along with a fixed hex colour as the third
            // argument.
            ViewUtils.setTextColor(holder.tagText, footer?.headingColor2, "#99000000")
        } else {
            holder.tagText.visibility = View.GONE
        }

        if (!footer?.heading1.isNullOrEmpty()) {
            holder.percentText.visibility = View.VISIBLE
            holder.percentText.text = footer?.heading1
            ViewUtils.setTextColor(holder.percentText, footer?.headingColor1, "#00E700")
        } else {
            holder.percentText.visibility = View.GONE
        }

        // The emblem icon comes from the item itself, while the leading icon below comes from the
        // footer.
        if (!itemData?.emblem?.icon.isNullOrEmpty()) {
            holder.iconView.visibility = View.VISIBLE
            ViewUtils.loadImage(holder.iconView, itemData?.emblem?.icon, null)
        } else {
            holder.iconView.visibility = View.GONE
        }

        if (!footer?.iconUrl.isNullOrEmpty()) {
            holder.leadingIcon.visibility = View.VISIBLE
            ViewUtils.loadImage(holder.leadingIcon, footer?.iconUrl, null)
        } else {
            holder.leadingIcon.visibility = View.GONE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StatsCardViewHolder {
        val view: View = mLayoutInflater.inflate(R.layout.stats_item, parent, false)
        return StatsCardViewHolder(view)
    }

    inner class StatsCardViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val statsText: TextView
        val noStatsText: TextView
        val leadingIcon: ImageView
        val percentText: TextView
        val tagText: TextView
        val iconView: ImageView

        init {
            statsText = itemView.findViewById(R.id.tv_stats)
            noStatsText = itemView.findViewById(R.id.tv_no_stats)
            leadingIcon = itemView.findViewById(R.id.imview1)
            percentText = itemView.findViewById(R.id.tv_percent)
            tagText = itemView.findViewById(R.id.tv_tag)
            iconView = itemView.findViewById(butterknife.R.id.icon)

            // Attached once per holder. The item is looked up on each tap, not captured at bind
            // time.
            itemView.setOnClickListener { handleClick(this@StatsCardAdapter, this, itemView) }
        }

        private fun handleClick(
            adapter: StatsCardAdapter,
            holder: StatsCardViewHolder,
            view: View
        ) {
            var itemData: StatsCardItemModel? = adapter.items?.get(holder.absoluteAdapterPosition)

            // card click analytics event
            try {
                // Only non-null heading and subheading are added. An item with only a heading
                // sends {heading=...}.
                val extras: HashMap<String, Any> = HashMap<String, Any>()
                if (itemData != null && itemData.heading != null) {
                    extras.put("heading", itemData.heading!!)
                }
                if (itemData != null && itemData.subHeading != null) {
                    extras.put("sub_heading", itemData.subHeading!!)
                }
                // The analytics call runs before the coupon-screen change below. On the first tap
                // it therefore sees the deeplink without paramFour or paramFive, but the deeplink
                // is the same shared object, so later taps send the changed values.
                WebEngageCentralizedEvents.trackCardClick(
                    adapter.mContext,
                    holder.absoluteAdapterPosition,
                    adapter.cardType,
                    "stats_card",
                    null,
                    itemData?.deeplink,
                    null,
                    adapter.trackingSource,
                    adapter.screenName,
                    extras
                )
            } catch (e: java.lang.Exception) {
                ErrorLogger.logException(e)
            }

            // A case-insensitive comparison. A null screenName compares as false and skips this
            // block.
            if (adapter.screenName.equals("coupon_student_list_cache", true)) {
                itemData = adapter.items?.get(holder.absoluteAdapterPosition)

                if (itemData?.deeplink != null) {
                    // String concatenation turns a null heading or subheading into the text
                    // "null". These writes change the deeplink stored on the item, so they last
                    // beyond this tap.
                    itemData.deeplink?.paramFour = "" + itemData.heading
                    itemData.deeplink?.paramFive = "" + itemData.subHeading
                }
            }

            itemData = adapter.items?.get(holder.absoluteAdapterPosition)

            // Navigation happens only when the item has a deeplink. Analytics has already been
            // sent either way.
            if (itemData?.deeplink != null) {
                DeeplinkNavigator.handleDeeplink(adapter.mContext, itemData.deeplink!!, null)
            }
        }
    }
}
