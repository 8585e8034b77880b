/*
 * Binds a list of payment card models into RecyclerView rows and turns a tap on a row into a
 * tracked deeplink navigation. onCreateViewHolder inflates each row, and PaymentCardViewHolder
 * looks up its eight text views once. onBindViewHolder then fills them from the item at the bound
 * position and shows each footer emblem only when it has text. The holder is an inner class, so
 * its click handler reads the same items list, context, source screen and carousel index as the
 * adapter. A tap first reports the card to WebEngageCentralizedEvents and then opens the item's
 * deeplink; a failure in tracking is logged and does not stop the navigation.
 */
package app.carousel

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import analytics.webengage.WebEngageCentralizedEvents

import app.extensions.booleanToVisibilityOrGone
import app.util.DeeplinkNavigator
import app.util.ErrorLogger

import co.classplus.app.data.model.dynamiccards.ListingWithoutFilter.ListingWithoutFilterItemModel
import co.classplus.app.utils.ViewUtils
import co.rios.aeqhq.R

import java.util.ArrayList
import java.util.HashMap

/**
 * sourceScreen and carouselIndex are used only in click tracking, where they identify the screen
 * and carousel the tap came from.
 */
class PaymentCardAdapter(
    private val mContext: Context,
    private val items: ArrayList<ListingWithoutFilterItemModel>?,
    private val sourceScreen: String?,
    private val carouselIndex: Int
) : RecyclerView.Adapter<PaymentCardAdapter.PaymentCardViewHolder>() {

    fun setFilterQuery(query: String?) {}

    /**
     * A null items list is treated as empty, so no rows are created or bound.
     */
    override fun getItemCount(): Int = items?.size ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaymentCardViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_payment_card, parent, false)
        return PaymentCardViewHolder(view)
    }

    override fun onBindViewHolder(holder: PaymentCardViewHolder, position: Int) {
        val item = items?.get(position)

        // Each emblem's background is styled on the drawable from its own getDrawable call rather
        // than on one shared reference. Both are fetched on every bind, even when the item is null
        // or its emblems end up hidden.
        val backgroundDrawable1 = ErrorLogger.getDrawable(R.drawable.shape_rectangle_filled_white_outline_gray_r17, mContext)
        val backgroundDrawable2 = ErrorLogger.getDrawable(R.drawable.shape_rectangle_filled_white_outline_gray_r17, mContext)

        if (item != null) {
            holder.headingView.text = item.heading
            holder.subHeadingView.text = item.subHeading
            holder.heading1View.text = item.footer?.heading1
            holder.subHeading1View.text = item.footer?.subHeading1
            holder.heading2View.text = item.footer?.heading2
            holder.subHeading2View.text = item.footer?.subHeading2

            /*
                First Emblem
             */
            val text1 = item.footer?.emblem1?.text.orEmpty()
            // Visibility is set on every bind before the text check. A recycled row whose new item
            // has no emblem text therefore hides the emblem instead of showing text left from an
            // earlier item.
            holder.emblem1View.setVisibility(booleanToVisibilityOrGone(text1.isNotEmpty()))
            if (text1.isNotEmpty()) {
                holder.emblem1View.text = text1
                // When the emblem's color or bgColor is absent, ViewUtils gets the fixed color
                // string in the last argument.
                ViewUtils.setTextColor(
                    holder.emblem1View,
                    item.footer?.emblem1?.color,
                    "#F5A623"
                )
                ViewUtils.setBackground(
                    backgroundDrawable1,
                    holder.emblem1View,
                    item.footer?.emblem1?.bgColor,
                    "#F5A623"
                )
            }
            /*
               Second Emblem
            */
            val text2 = item.footer?.emblem2?.text.orEmpty()
            holder.emblem2View.setVisibility(booleanToVisibilityOrGone(text2.isNotEmpty()))
            if (text2.isNotEmpty()) {
                holder.emblem2View.text = text2
                ViewUtils.setTextColor(
                    holder.emblem2View,
                    item.footer?.emblem2?.color,
                    "#F5A623"
                )
                ViewUtils.setBackground(
                    backgroundDrawable2,
                    holder.emblem2View,
                    item.footer?.emblem2?.bgColor,
                    "#F5A623"
                )
            }
        }
    }

    inner class PaymentCardViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Views are looked up once, when the holder is created, and are reused on every later bind
         * of this row.
         */
        private val headingText = itemView.findViewById<TextView>(R.id.heading)
        private val subHeadingText = itemView.findViewById<TextView>(R.id.subHeading)
        private val heading1Text = itemView.findViewById<TextView>(R.id.heading1)
        private val subHeading1Text = itemView.findViewById<TextView>(R.id.subHeading1)
        private val heading2Text = itemView.findViewById<TextView>(R.id.heading2)
        private val subHeading2Text = itemView.findViewById<TextView>(R.id.subHeading2)
        private val emblem1Text = itemView.findViewById<TextView>(R.id.emblem1)
        private val emblem2Text = itemView.findViewById<TextView>(R.id.emblem2)

        val headingView: TextView
            get() = headingText

        val subHeadingView: TextView
            get() = subHeadingText

        val heading1View: TextView
            get() = heading1Text

        val subHeading1View: TextView
            get() = subHeading1Text

        val heading2View: TextView
            get() = heading2Text

        val subHeading2View: TextView
            get() = subHeading2Text

        val emblem1View: TextView
            get() = emblem1Text

        val emblem2View: TextView
            get() = emblem2Text

        init {
            itemView.setOnClickListener {
                try {
                    // absoluteAdapterPosition is read when the tap happens rather than at bind, so
                    // tracking uses the row's current position. If it is NO_POSITION (-1), get
                    // throws inside the try and the exception is only logged.
                    val item = items?.get(absoluteAdapterPosition)
                    val attributes = HashMap<String, String>().apply {
                        item?.heading?.let { put("heading", it) }
                        item?.subHeading?.let { put("sub_heading", it) }
                    }

                    WebEngageCentralizedEvents.trackCardClick(
                        mContext,
                        absoluteAdapterPosition,
                        carouselIndex,
                        "payment_carousel_card",
                        null,
                        item?.deeplink,
                        sourceScreen,
                        null,
                        null,
                        HashMap<String, Any>()
                    )
                } catch (e: Exception) {
                    ErrorLogger.logException(e)
                }
                // Navigation runs outside the try, so it still happens after a tracking failure.
                // getOrNull returns null for an out-of-range position such as -1, so that tap
                // opens nothing; an item without a deeplink also opens nothing.
                items?.getOrNull(absoluteAdapterPosition)?.deeplink?.let {
                    DeeplinkNavigator.handleDeeplink(mContext, it)
                }
            }
        }
    }
}
