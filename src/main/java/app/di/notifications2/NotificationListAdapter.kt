/*
 * Shows notifications in a RecyclerView, with an optional header row that depends on the type
 * string given at construction. For any type other than RECEIVED, position 0 is a DEFAULT header
 * and item positions map to notifications shifted down by one, while RECEIVED maps positions
 * directly. NormalViewHolder binds title, message, local time, image, read state and
 * call-to-action text, and passes taps on the row or the CTA to the NotificationListener with the
 * matching NotificationData. The list passed to the constructor is changed in place by
 * addNotifications and clearNotifications, and each change is followed by a full refresh.
 */
package app.di.notifications2

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.extensions.booleanToVisibilityOrGone
import app.extensions.isNonEmptyString
import app.util.DateTimeUtils
import co.classplus.app.data.model.notifications.NotificationData
import co.classplus.app.utils.ViewUtils
import co.rios.aeqhq.R

/**
 * type selects header and offset behaviour: null, SCHEDULED, SENT and any other value get a header
 * row, and only RECEIVED does not.
 */
class NotificationListAdapter(private val context: Context,
                              private val notifications: ArrayList<NotificationData>, private val type: String? = null, private val notificationListListner: NotificationListener,
                              inflater: LayoutInflater = LayoutInflater.from(context)
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        // Every type but RECEIVED reserves one extra row for the header, matching the DEFAULT
        // row at position 0 in getItemViewType.
        return when (type) {
            "SCHEDULED" -> notifications.size + 1
            "RECEIVED" -> notifications.size
            "SENT" -> notifications.size + 1
            else -> notifications.size + 1
        }
    }

    /**
     * Example: with type SENT and 3 notifications, getItemCount is 4; position 0 is DEFAULT and
     * positions 1 to 3 are ACTIVE rows bound to notifications 0 to 2.
     */
    override fun getItemViewType(position: Int): Int {
        return if (type != "RECEIVED" && position == 0) {
            DEFAULT
        } else {
            ACTIVE
        }
    }

    /**
     * Dispatches on the view type that getItemViewType chose; any value other than ACTIVE or
     * DEFAULT throws.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder.itemViewType) {
            ACTIVE -> bindNormalViewHolder(holder, position)
            DEFAULT -> bindDefaultViewHolder(holder, position)
            else -> throw IllegalArgumentException()
        }
    }

    /**
     * Each view type gets its own layout, and the holder class created here must match the cast in
     * bindNormalViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder
        val layoutInflater: LayoutInflater = LayoutInflater.from(parent.context)
        when (viewType) {
            ACTIVE -> {
                val v: View = layoutInflater.inflate(R.layout.item_notification_panel, parent, false)
                holder = NormalViewHolder(v)
            }
            DEFAULT -> {
                val v2: View = layoutInflater.inflate(R.layout.item_notification_default, parent, false)
                holder = DefaultViewHolder(v2)
            }
            else -> throw IllegalArgumentException()
        }
        return holder
    }

    /**
     * notifyDataSetChanged rebinds every row, header included, because no finer change events are
     * sent.
     */
    fun addNotifications(notificationList: ArrayList<NotificationData>) {
        this.notifications.addAll(notificationList)
        notifyDataSetChanged()
    }

    fun clearNotifications() {
        this.notifications.clear()
        notifyDataSetChanged()
    }

    fun bindNormalViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val normalViewHolder = holder as NormalViewHolder
        // Mirrors the offset in getItemViewType: RECEIVED reads position directly, and every other
        // type reads position - 1 to skip the header row.
        val notificationData: NotificationData = if (type == "RECEIVED") {
            notifications[position]
        } else {
            notifications[position - 1]
        }
        if (!TextUtils.isEmpty(notificationData.getType())) {
            normalViewHolder.titleView.text = notificationData.getType()
            normalViewHolder.titleView.setVisibility(View.VISIBLE)
        } else {
            normalViewHolder.titleView.setVisibility(View.GONE)
        }
        if (!TextUtils.isEmpty(notificationData.getMessage())) {
            normalViewHolder.detailView.text = notificationData.getMessage()
            normalViewHolder.detailView.setVisibility(View.VISIBLE)
        } else {
            normalViewHolder.detailView.setVisibility(View.GONE)
        }
        // The date must be a UTC string with milliseconds and a literal Z to match this pattern,
        // and DateTimeUtils converts it to local time. When it is missing, the icon becomes
        // INVISIBLE rather than GONE, so it keeps its space while the text collapses.
        if (!TextUtils.isEmpty(notificationData.getNotificationDate())) {
            normalViewHolder.timeView.text = DateTimeUtils.parseUtcToLocal(
                notificationData.getNotificationDate(),
                "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
            )
            normalViewHolder.timeView.setVisibility(View.VISIBLE)
            normalViewHolder.timeIconView.setVisibility(View.VISIBLE)
        } else {
            normalViewHolder.timeView.setVisibility(View.GONE)
            normalViewHolder.timeIconView.setVisibility(View.INVISIBLE)
        }

        // Null and empty imageUrl both hide the image view; only a non-empty URL is loaded, with a
        // placeholder.
        if(notificationData.imageUrl != null) {
            if (!TextUtils.isEmpty(notificationData.imageUrl)) {
                normalViewHolder.notificationImageView.setVisibility(View.VISIBLE)
                ViewUtils.loadImage(
                    normalViewHolder.notificationImageView, notificationData.imageUrl,
                    R.drawable.notification_placeholder
                )
            } else {
                normalViewHolder.notificationImageView.setVisibility(View.GONE)
            }
        } else{
            normalViewHolder.notificationImageView.setVisibility(View.GONE)
        }

        // Only RECEIVED rows whose isRead is exactly 0 get the unread style. A null isRead, any
        // other value or any other type gets the read style. Holders are recycled, so both
        // branches set the background and the icon explicitly.
        val isRead = notificationData.isRead
        if (!TextUtils.isEmpty(type) && type == "RECEIVED" && isRead != null && isRead == 0) {
            normalViewHolder.itemView.setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    R.color.lightblue
                )
            )
            ViewUtils.loadImage(
                normalViewHolder.logoView, notificationData.iconUrl,
                R.drawable.ic_notification_unread
            )
        } else {
            normalViewHolder.itemView.setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    com.otpless.R.color.white
                )
            )
            ViewUtils.loadImage(
                normalViewHolder.logoView, notificationData.iconUrl,
                R.drawable.ic_notification_read
            )
        }
        // Visibility follows whether ctaText is non-empty, while the text is only replaced when
        // ctaText is non-null.
        normalViewHolder.ctaTextView.setVisibility(booleanToVisibilityOrGone(notificationData.ctaText.isNonEmptyString()))
        notificationData.ctaText?.let {
            normalViewHolder.ctaTextView.text = notificationData.ctaText
        }
    }

    fun bindDefaultViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {

    }

    /**
     * Called from NormalViewHolder.handleClick with the NotificationData behind the tapped row or
     * CTA.
     */
    interface NotificationListener {
        fun onNotificationClick(notificationData: NotificationData)
    }

    companion object {
        /**
         * These are the only two view types that getItemViewType returns and that
         * onCreateViewHolder and onBindViewHolder accept.
         */
        const val ACTIVE: Int = 1
        const val DEFAULT: Int = 2
    }

    internal inner class NormalViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleView: TextView
        val detailView: TextView
        val timeView: TextView
        val logoView: ImageView
        val notificationImageView: ImageView
        val timeIconView: ImageView
        val ctaTextView: TextView

        init {
            titleView = itemView.findViewById<TextView>(R.id.tv_title)
            detailView = itemView.findViewById<TextView>(R.id.tv_detail)
            timeView = itemView.findViewById<TextView>(R.id.tv_time_ago)
            logoView = itemView.findViewById<ImageView>(R.id.iv_notification_logo)
            notificationImageView = itemView.findViewById<ImageView>(R.id.iv_notification)
            timeIconView = itemView.findViewById<ImageView>(R.id.iv_time_ago)
            ctaTextView = itemView.findViewById<TextView>(R.id.tv_cta_text)

            // Row taps and CTA taps share handleClick. onClick ignores row taps while the CTA is
            // visible, so a row with a CTA only responds to the CTA.
            itemView.setOnClickListener {
                onClick(it)
            }
            ctaTextView.setOnClickListener {
                // -1 is RecyclerView.NO_POSITION, which adapterPosition returns while the holder
                // has no bound position; indexing the list with it would fail.
                if (adapterPosition == -1) return@setOnClickListener
                handleClick()
            }
        }

        /**
         * Uses the same offset rule as bindNormalViewHolder, so any type other than RECEIVED,
         * including null or empty, subtracts one for the header. RECEIVED rows are also repainted
         * white and their logo background changed at once. These visual changes are not written to
         * the NotificationData, so a later rebind restyles the row from its isRead value.
         */
        fun handleClick() {
            if (TextUtils.isEmpty(this@NotificationListAdapter.type) || type != "RECEIVED") {
                this@NotificationListAdapter.notificationListListner.onNotificationClick(
                    this@NotificationListAdapter.notifications.get(adapterPosition - 1)
                )
                return
            } else {
                this@NotificationListAdapter.notificationListListner.onNotificationClick(
                    this@NotificationListAdapter.notifications.get(adapterPosition)
                )
                itemView.setBackgroundColor(
                    ContextCompat.getColor(
                        context, com.otpless.R.color.white
                    )
                )
                logoView.setBackgroundResource(R.drawable.shape_circle_gray_no_outline)
            }
        }

        private fun onClick(view: View) {
            if (adapterPosition == -1 || ctaTextView.visibility == View.VISIBLE) return
            handleClick()
        }
    }

    internal inner class DefaultViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
