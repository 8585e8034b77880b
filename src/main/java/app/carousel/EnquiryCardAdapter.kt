/*
 * Binds enquiry listing cards into a RecyclerView and sends each card tap to analytics and then to
 * deeplink navigation. The adapter reads a nullable list that it never modifies, and a null list
 * gives zero rows. onCreateViewHolder inflates the card layout, and the holder caches its views
 * and installs one click listener. onBindViewHolder then fills those cached views for whichever
 * item the holder currently shows.
 */
package app.carousel

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.util.DeeplinkNavigator
import app.util.ErrorLogger
import analytics.webengage.WebEngageCentralizedEvents
import co.classplus.app.data.model.dynamiccards.ListingWithoutFilter.ListingWithoutFilterItemModel
import co.classplus.app.utils.ViewUtils
import co.rios.aeqhq.R

/**
 * Holds the list by reference; sourceType is only forwarded to the click analytics call.
 */
class EnquiryCardAdapter(
    private val context: Context,
    private val items: ArrayList<ListingWithoutFilterItemModel>?,
    private val sourceType: Int,
) : RecyclerView.Adapter<EnquiryCardAdapter.EnquiryCardViewHolder>() {

    override fun getItemCount(): Int {
        // A null list counts as empty, so RecyclerView never asks for a bind and onBindViewHolder
        // can treat position as below items.size.
        return items?.size ?: 0
    }

    override fun onBindViewHolder(holder: EnquiryCardViewHolder, position: Int) {
        val item = items?.get(position)
        holder.headingView.text = item?.heading
        holder.subheadingView.text = item?.subHeading
        holder.footerHeadingView.text = item?.footer?.heading1
        holder.footerSubheadingView.text = item?.footer?.heading2
        holder.statusTextView.text = item?.status?.text
        // Each color call pairs the item's color string with a fixed hex string, so the status,
        // footer heading and footer subheading colors are all set again on every bind.
        ViewUtils.setTextColor(holder.statusTextView, item?.status?.color, "#F5A623")
        ViewUtils.setTextColor(holder.footerHeadingView, item?.footer?.headingColor1, "#B8E986")
        ViewUtils.setTextColor(holder.footerSubheadingView, item?.footer?.headingColor2, "#009AE0")
        // Holders are recycled, so each icon block sets visibility in both branches; without the
        // GONE branch a row would keep the icon of the item it showed before. A null or empty URL
        // hides the icon.
        if (!item?.footer?.headingIcon1.isNullOrEmpty()){
            holder.footerHeadingIconView.visibility = View.VISIBLE
            ViewUtils.loadImage(holder.footerHeadingIconView, item?.footer?.headingIcon1,null)
        }else{holder.footerHeadingIconView.visibility = View.GONE}
        if (!item?.status?.url.isNullOrEmpty()){
            holder.statusIconView.visibility = View.VISIBLE
            ViewUtils.loadImage(holder.statusIconView, item?.status?.url,null)
        }else{holder.statusIconView.visibility = View.GONE}
        if (!item?.footer?.headingIcon2.isNullOrEmpty()){
            holder.subheadingIconView.visibility = View.VISIBLE
            ViewUtils.loadImage(holder.subheadingIconView, item?.footer?.headingIcon2,null)
        }else{holder.subheadingIconView.visibility = View.GONE}
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EnquiryCardViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_enquiry_card, parent, false)
        return EnquiryCardViewHolder(view)
    }

    /**
     * Inner so the click listener can read the adapter's items and context.
     */
    inner class EnquiryCardViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val headingView: TextView = itemView.findViewById(R.id.tv_heading)
        val subheadingView: TextView = itemView.findViewById(R.id.tv_subheading)
        val footerSubheadingView: TextView = itemView.findViewById(R.id.tv_footer_subheading)
        val footerHeadingView: TextView = itemView.findViewById(R.id.tv_footer_heading)
        val statusTextView: TextView = itemView.findViewById(R.id.tv_status_text)
        val statusIconView: ImageView = itemView.findViewById(R.id.img_status_icon)
        val footerHeadingIconView: ImageView = itemView.findViewById(R.id.img_footer_heading_icon)
        val subheadingIconView: ImageView = itemView.findViewById(R.id.img_tv_subheading_icon)

        init {
            // The listener is set once per holder and looks up its item at click time through
            // absoluteAdapterPosition, so it follows the holder as it is rebound to other items.
            itemView.setOnClickListener {
                // Report the click to analytics first; a failure there must not block navigation
                try {
                    // If the holder has no position (-1), get throws here and the catch logs it;
                    // getOrNull below then yields null, so nothing navigates.
                    val headingText = items?.get(absoluteAdapterPosition)
                    val metadata = HashMap<String, Any>()

                    // The heading key is added only when the item has a heading, so metadata can
                    // reach the tracker empty.
                    headingText?.heading?.let {
                        metadata["heading"] = it
                    }
                    WebEngageCentralizedEvents.trackCardClick(
                        context,
                        absoluteAdapterPosition,
                        sourceType,
                        "listing_without_filter_sort_card",
                        null,
                        headingText?.deeplink,
                        null,
                        null,
                        null,
                        metadata
                    )
                } catch (e: Exception) {
                    ErrorLogger.logException(e)
                }
                // Navigation runs only when an item exists at the position and has a non-null
                // deeplink, and it runs even when the analytics call above failed.
                items?.getOrNull(absoluteAdapterPosition)?.deeplink?.let {
                    DeeplinkNavigator.instance.handleDeeplink(
                        context, it
                    )
                }
            }
        }
    }

    fun onSearchChanged(searchText: String?) {
    }

}
