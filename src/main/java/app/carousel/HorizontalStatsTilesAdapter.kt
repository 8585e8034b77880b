/*
 * Shows a horizontal row of stat tiles. Each tile fills three text lines, a footer icon and a
 * background from one StatsTilesItem, and hides any part whose field is empty. A tap records a
 * card-click analytics event with the tile's position, this carousel's index, the deeplink, source
 * and clickSource. It then opens the deeplink when the tile has one. The holder does not keep the
 * bound item: it reads the list again at click time, so a click follows the adapter's current
 * contents.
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
import app.util.DeeplinkNavigator
import app.util.ErrorLogger
import app.extensions.booleanToVisibilityOrGone
import app.extensions.isNonEmptyString
import app.extensions.isTrue
import co.classplus.app.data.model.dynamiccards.statsTilesCards.StatsTilesItem
import co.classplus.app.utils.ViewUtils
import com.otpless.R

/**
 * Horizontal stats tiles. A null list gives zero items. index identifies this carousel in click
 * analytics.
 */
class HorizontalStatsTilesAdapter(
    private val context: Context,
    private val items: ArrayList<StatsTilesItem>?,
    private val clickSource: String?,
    private val index: Int,
) : RecyclerView.Adapter<HorizontalStatsTilesAdapter.StatsTilesViewHolder>() {

    /**
     * Built once from the constructor's context and reused for every row this adapter creates.
     */
    private val inflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * Sent as the analytics source on every click. It stays null unless the owner assigns it after
     * construction, and it is read at click time, so a later assignment affects later clicks.
     */
    var source: String? = null

    override fun getItemCount(): Int = items?.size ?: 0

    override fun onBindViewHolder(holder: StatsTilesViewHolder, position: Int) {
        // getItemCount is zero for a null list, so binding only runs with a list. The item is
        // nullable here only because of the type.
        val item = items?.get(position)

        // Visibility and content use the same non-empty test. Gone views may keep stale text, but
        // it is never shown.
        holder.headingText.visibility = item?.heading.isNonEmptyString().isTrue().booleanToVisibilityOrGone()
        if(item?.heading.isNonEmptyString()){
            holder.headingText.text = item?.heading
            // White is passed as the fallback colour for when the item gives no heading colour.
            // The two subheading lines use the same pattern.
            ViewUtils.setTextColor(holder.headingText, item?.headingColor,ViewUtils.getColor(context,R.color.white) )
        }

        holder.subHeadingText.visibility = item?.subHeading.isNonEmptyString().isTrue().booleanToVisibilityOrGone()
        if(item?.subHeading.isNonEmptyString()){
            holder.subHeadingText.text = item?.subHeading
            ViewUtils.setTextColor(holder.subHeadingText, item?.subHeadingColor,ViewUtils.getColor(context,R.color.white) )
        }

        holder.subHeading1Text.visibility = item?.subHeading1.isNonEmptyString().isTrue().booleanToVisibilityOrGone()
        if(item?.subHeading1.isNonEmptyString()){
            holder.subHeading1Text.text = item?.subHeading1
            ViewUtils.setTextColor(holder.subHeading1Text, item?.subHeading1Color,ViewUtils.getColor(context,R.color.white) )
        }

        holder.moveForwardIcon.visibility = item?.footerIcon.isNonEmptyString().isTrue().booleanToVisibilityOrGone()
        if(item?.footerIcon.isNonEmptyString()){
            // The footer icon is loaded only when its URL is non-empty; otherwise the view is gone
            // and keeps whatever it showed before.
            ViewUtils.loadImage(holder.moveForwardIcon, item?.footerIcon, null)
        }

        // An image URL takes precedence over bgColor. With neither, the background view is gone.
        if(item?.imageUrl.isNonEmptyString()){
            // The view must be made visible again because a recycled row may have taken the GONE
            // branch below last time.
            holder.backgroundImage.visibility = View.VISIBLE
            ViewUtils.loadImage(holder.backgroundImage, item?.imageUrl, null)
        } else if(item?.bgColor.isNonEmptyString()){
            holder.backgroundImage.visibility = View.VISIBLE
            // Clears any image a recycled row loaded earlier, so the colour is not covered by
            // another tile's picture.
            holder.backgroundImage.setImageDrawable(null)
            // The colour is painted on the image view itself, not on the card.
            ViewUtils.setBackgroundColor(holder.backgroundImage, item?.bgColor, "#FF7B7B")
        } else {
            // Gone rather than invisible, so the tile's layout can collapse the space the
            // background would take.
            holder.backgroundImage.visibility = View.GONE
        }


    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StatsTilesViewHolder {
        // viewType is ignored, so every tile uses the same free-content layout.
        return StatsTilesViewHolder(
            inflater.inflate(co.rios.aeqhq.R.layout.item_dynamic_card_free_content, parent, false)
        )
    }

    inner class StatsTilesViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The two lookups only prove the views exist: findViewById returns null when an id is
         * absent, and assigning that null to the non-null local types throws while the holder is
         * being created.
         */
        init {
            // Looked up but not kept as fields
            val cardTilesLayout: CardView = itemView.findViewById(co.rios.aeqhq.R.id.card_tiles_layout)
            val containerLayout: ConstraintLayout = itemView.findViewById(co.rios.aeqhq.R.id.ll_container)
        }

        val backgroundImage: ImageView = itemView.findViewById(co.rios.aeqhq.R.id.iv_bg_image)
        val headingText: TextView = itemView.findViewById(co.rios.aeqhq.R.id.tv_title_course)
        val subHeadingText: TextView = itemView.findViewById(co.rios.aeqhq.R.id.tv_sub_heading)
        val subHeading1Text: TextView = itemView.findViewById(co.rios.aeqhq.R.id.tv_sub_heading_1)
        val moveForwardIcon: ImageView = itemView.findViewById(co.rios.aeqhq.R.id.iv_move_forward)

        /**
         * Runs after the field lookups above, since property initializers and init blocks execute
         * in declaration order.
         */
        init {
            // The listener is set once per holder, not per bind. The position is therefore
            // resolved when the tap happens, not when the row was bound.
            itemView.setOnClickListener { onItemClick(itemView, it) }
        }

        private fun onItemClick(itemView: View, view: View) {
            // The analytics step is wrapped on its own, so a failure there is logged and
            // navigation below still runs.
            try {
                // bindingAdapterPosition is relative to this adapter, which still holds if it sits
                // inside a ConcatAdapter.
                val item = items?.get(bindingAdapterPosition)
                // Only non-null headings go into the map. For example, a tile with a heading but
                // no subheading sends only the "heading" key.
                val map = HashMap<String, Any>()
                item?.heading?.let { map["heading"] = it }
                item?.subHeading?.let { map["sub_heading"] = it }
                // No param source is sent. source takes that slot's neighbour and clickSource
                // follows it.
                WebEngageCentralizedEvents.trackCardClick(
                    itemView.context, bindingAdapterPosition, index,
                    "stats_tiles_horizontal_card", null,
                    item?.deeplink, null, source, clickSource,
                    map
                )
            } catch (e: Exception) {
                // Exceptions are logged and not rethrown, so a bad position or analytics failure
                // never crashes the tap.
                ErrorLogger.logException(e)
            }
            // A tap during a removal animation can give a position of -1. get(-1) above throws and
            // is caught, while getOrNull(-1) returns null here, so the method returns without
            // navigating.
            val item = items?.getOrNull(bindingAdapterPosition)
            // Tiles without a deeplink only record the click. No callback is invoked here.
            val deeplinkMap = item?.deeplink ?: return
            // Navigation uses the adapter's constructor context, not the tapped view's context.
            DeeplinkNavigator.handleDeeplink(context, deeplinkMap, null)
        }
    }
}
