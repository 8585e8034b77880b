/*
 * Binds a nullable list of stats tile items into RecyclerView rows. Each row shows a heading, a
 * footer icon, a background image or colour, and a tile icon. onCreateViewHolder inflates the row,
 * and the view holder caches its views and sets up a click listener. onBindViewHolder then shows
 * or hides each view based on the item's fields. On a click, the holder reads the item at its
 * current position, opens the item's deeplink, and sends a card click event tagged with the screen
 * name, card position and analytics title.
 */
package app.carousel

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import analytics.webengage.WebEngageCentralizedEvents
import app.extensions.booleanToVisibilityOrGone
import app.extensions.isNonEmptyString
import app.extensions.isTrue
import app.extensions.makeVisible
import app.util.DeeplinkNavigator
import app.util.ErrorLogger
import co.classplus.app.data.model.dynamiccards.statsTilesCards.StatsTilesItem
import co.classplus.app.utils.ViewUtils
import com.otpless.R

class StatsTilesWithBgAdapter(
    private val mContext: Context,
    private val items: ArrayList<StatsTilesItem>?,
    private val screenName: String?,
    private val cardPosition: Int,
    private val analyticsTitle: String?
) :
    RecyclerView.Adapter<StatsTilesWithBgAdapter.StatsTilesViewHolder>() {


    private val inflater: LayoutInflater = LayoutInflater.from(mContext)

    /**
     * A null list yields zero rows, so onBindViewHolder is never called and items is never
     * indexed.
     */
    override fun getItemCount(): Int = items?.size ?: 0

    override fun onBindViewHolder(holder: StatsTilesViewHolder, position: Int) {
        val item: StatsTilesItem? = items?.get(position)
        // Visibility is set on every bind because recycled holders keep an earlier item's state; a
        // null or empty heading gives GONE.
        holder.heading.visibility =
            item?.heading.isNonEmptyString().isTrue().booleanToVisibilityOrGone()
        if(item?.heading.isNonEmptyString()){
            holder.heading.text = item?.heading
            // A null or unusable headingColor falls back to white.
            ViewUtils.setTextColor(
                holder.heading,
                item?.headingColor,
                ViewUtils.getColor(mContext, R.color.white)
            )
        }
        // Same rule as the heading: the icon is hidden unless footerIcon is non-empty, and it is
        // loaded only then.
        holder.moveForwardIcon.visibility =
            item?.footerIcon.isNonEmptyString().isTrue().booleanToVisibilityOrGone()
        if(item?.footerIcon.isNonEmptyString()){
            ViewUtils.loadImage(
                holder.moveForwardIcon,
                item?.footerIcon,
                null
            )
        }
        // The background shows the image if there is one, else the background colour
        if (item?.imageUrl.isNonEmptyString()) {
            holder.bgImage.visibility = View.VISIBLE
            ViewUtils.loadImage(
                holder.bgImage,
                item?.imageUrl,
                null
            )
        } else if (item?.bgColor.isNonEmptyString()) {
            holder.bgImage.visibility = View.VISIBLE
            // Clearing the drawable stops a recycled row from still showing an earlier item's
            // image over the colour, which defaults to "#FF7B7B".
            holder.bgImage.setImageDrawable(null)
            ViewUtils.setBackgroundColor(
                holder.bgImage,
                item?.bgColor,
                "#FF7B7B"
            )
        } else {
            holder.bgImage.visibility = View.GONE
        }
        // The icon is hidden first and shown only when iconUrl is non-null and non-empty, so a
        // recycled row loses its old icon.
        holder.tileIcon.visibility = View.GONE
        item?.iconUrl?.takeIf { it.isNotEmpty() }?.let {
            holder.tileIcon.makeVisible()
            ViewUtils.loadImage(
                holder.tileIcon,
                it,
                null
            )
        }


    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StatsTilesViewHolder {
        // attachToRoot is false because RecyclerView adds the row view itself.
        val view: View = inflater.inflate(
            co.rios.aeqhq.R.layout.item_stats_tiles_new_v2, parent,
            false
        )
        return StatsTilesViewHolder(view)
    }


    inner class StatsTilesViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val heading: TextView = itemView.findViewById(co.rios.aeqhq.R.id.tv_title_course)
        private val cardLayout: CardView = itemView.findViewById(co.rios.aeqhq.R.id.card_tiles_layout)
        private val llContainer: ConstraintLayout = itemView.findViewById(co.rios.aeqhq.R.id.ll_container)
        val moveForwardIcon: ImageView = itemView.findViewById(co.rios.aeqhq.R.id.iv_move_forward)
        val bgImage: ImageView = itemView.findViewById(co.rios.aeqhq.R.id.iv_bg_image)
        val tileIcon: ImageView = itemView.findViewById(co.rios.aeqhq.R.id.ivTileIcon)

        init {
            // The listener is attached once per holder, so the item is looked up at click time
            // rather than captured at bind.
            itemView.setOnClickListener {
                onItemClick(this@StatsTilesWithBgAdapter, this@StatsTilesViewHolder, itemView)
            }
        }

        private fun onItemClick(
            statsTilesWithBgAdapter: StatsTilesWithBgAdapter,
            statsTilesViewHolder: StatsTilesViewHolder,
            itemView: View
        ) {
            // Navigation runs outside the try block, so only analytics failures are caught below.
            statsTilesWithBgAdapter.items?.get(statsTilesViewHolder.bindingAdapterPosition)
                ?.deeplink?.let {
                    DeeplinkNavigator
                        .handleDeeplink(statsTilesWithBgAdapter.mContext, it, null)
                }
            val item = statsTilesWithBgAdapter.items?.get(statsTilesViewHolder.bindingAdapterPosition)
            try {
                val analyticsMap = HashMap<String, Any>().apply {
                    // Only non-null fields are put, so the map may be empty.
                    item?.heading?.let { put("heading", it) }
                    item?.subHeading?.let { put("sub_heading", it) }
                }

                // The tile's absolute position is sent alongside cardPosition, which identifies
                // the parent card.
                WebEngageCentralizedEvents.trackCardClick(
                    itemView.context, statsTilesViewHolder.absoluteAdapterPosition,
                    statsTilesWithBgAdapter.cardPosition, "stats_tiles_card_v2", null,
                    item?.deeplink, statsTilesWithBgAdapter.screenName, null,
                    statsTilesWithBgAdapter.analyticsTitle, analyticsMap
                )
            } catch (e: Exception) {
                // The exception is logged and not rethrown, so a failed event never breaks the
                // click.
                ErrorLogger.logException(e)
            }
        }
    }

    fun setTitle(title: String?) {
    }

}
