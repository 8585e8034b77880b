/*
 * Displays a single focus-content tile with a heading, subheading, background image and a video
 * icon for video items. Taps on the thumbnail go through openFocusContent. It looks the model up
 * again in the shared optionsList by the holder's current adapter position instead of using what
 * was bound, logs a click event and opens the deeplink. The holder therefore relies on optionsList
 * keeping the same order as the adapter's positions.
 */
package app.dynamiccards.holders2

import android.content.Context
import android.view.View
import app.dynamiccards.CardViewHolder
import app.util.DeeplinkNavigator
import app.util.ErrorLogger
import analytics.webengage.WebEngageCentralizedEvents
import co.classplus.app.data.model.dynamiccards.FocusContent.FocusContentModel
import co.classplus.app.data.model.dynamiccards.cards.DynamicCardsModel
import co.classplus.app.utils.ViewUtils
import co.rios.aeqhq.R

class FocusContentHolder(itemView: View, viewType: Int, mContext: Context,
                         optionsList: ArrayList<DynamicCardsModel>) :
    CardViewHolder(itemView, viewType, mContext) {

    companion object {
        /**
         * Handles a tap in three steps: read the model from optionsList at the holder's position,
         * send the click event, then open the deeplink.
         */
        fun openFocusContent(
            optionsList: java.util.ArrayList<DynamicCardsModel>,
            holder: FocusContentHolder,
            mContext: Context,
            view: View?
        ) {
            // A negative position (RecyclerView.NO_POSITION is -1) means the holder has no adapter
            // position right now. The tap is then ignored instead of indexing optionsList with it.
            if (holder.absoluteAdapterPosition < 0) return
            val cardModel = optionsList[holder.absoluteAdapterPosition].data
            val model = cardModel?.data as FocusContentModel?

            try {

                // Tracking runs in its own try, so an analytics failure is logged and the
                // navigation below still happens.
                WebEngageCentralizedEvents.trackCardClick(
                    mContext,
                    -1,
                    holder.absoluteAdapterPosition,
                    "focus_content_card",
                    null,
                    model?.deeplink,
                    null,
                    model?.title,
                    optionsList[holder.absoluteAdapterPosition].cacheKey,
                    HashMap<String, Any>().apply {
                        // Only non-null fields go into the extra map, so absent values add no
                        // keys.
                        model?.heading?.let { put("heading", it) }
                        model?.subHeading?.let { put("sub_heading", it) }
                        model?.type?.let { put("type", it) }
                    }
                )
            } catch (e: Exception) {
                ErrorLogger.logException(e)
            }
            // Navigation happens only when the model carries a deeplink.
            model?.deeplink?.let { DeeplinkNavigator.handleDeeplink(mContext, it, null) }
        }
    }

    /**
     * The handler reads the position at tap time, so it follows the item even if the list has
     * shifted since the bind.
     */
    init {
        // Handle item click
        itemView.findViewById<View>(R.id.rl_thumbnail).setOnClickListener { view ->
            openFocusContent(
                optionsList,
                this@FocusContentHolder,
                mContext,
                view
            )
        }
    }

    override fun bindData(option:DynamicCardsModel) {
        val model = option.data?.data as FocusContentModel?

        heading?.text = model?.heading
        subheading?.text = model?.subHeading

        // The comparison is case-sensitive and a null type yields false; in both cases videoIcon
        // is left as it is.
        if (model?.type.equals("VIDEO")) {
            videoIcon?.visibility = View.VISIBLE
        }

        ViewUtils.loadImage(
            mediaImage,
            model?.bgImageUrl,
            null
        )
    }
}
