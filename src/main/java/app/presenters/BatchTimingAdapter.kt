/*
 * Shows a batch's class timings in a RecyclerView, with a single view type chosen at construction
 * for every row. Type 0 inflates the overview layout and shows day name plus time range. Any other
 * value uses the plain layout with only the time range and extra right padding. Each row shows
 * subject, faculty name and an image with a name-based placeholder. When enabled is true the more
 * icon is shown and a row tap reports its adapter position to the listener given to setListener;
 * otherwise taps do nothing.
 */
package app.presenters

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.batch.timings.BatchTimingsView
import co.classplus.app.data.model.batch.overview.Timing
import co.classplus.app.utils.StringUtils
import co.classplus.app.utils.ViewUtils
import co.rios.aeqhq.R
import com.github.siyamed.shapeimageview.CircularImageView

/**
 * A null timings list gives zero rows. enabled is read at bind time for the icon and again at
 * click time, so a later change affects every subsequent click.
 */
class BatchTimingAdapter(val mContext: Context, val timings: ArrayList<Timing>?, val viewType: Int,
                         var enabled: Boolean?) : RecyclerView.Adapter<BatchTimingAdapter.BatchTimingViewHolder>() {

    private var listener: BatchTimingsView? = null

    override fun getItemCount(): Int {
        return timings?.size ?: 0
    }

    override fun getItemViewType(position: Int): Int {
        return viewType
    }

    override fun onBindViewHolder(holder: BatchTimingViewHolder, position: Int) {
        timings?.get(position)?.let { holder.bind(it) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BatchTimingViewHolder {
        val layoutId = if (viewType == 0) R.layout.item_overview_batch_timing else R.layout.item_batch_timing
        val view: View = LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
        return BatchTimingViewHolder(view)
    }

    /**
     * Converts dp to pixels by truncating density times the value, so 16 at density 2.0 gives 32.
     */
    private fun Int.toPixels(): Int = (mContext.resources.displayMetrics.density * this).toInt()

    /**
     * adapterPosition is read when the tap happens, not when the row was bound. With no listener
     * set, the tap is ignored.
     */
    private fun onMoreClick(adapter: BatchTimingAdapter, viewHolder: BatchTimingViewHolder, v: View) {
        if (adapter.enabled == true) {
            adapter.listener?.onTimingClick(viewHolder.adapterPosition)
        }
    }

    fun setListener(batchTimingView: BatchTimingsView) {
        listener = batchTimingView
    }

    inner class BatchTimingViewHolder constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val moreIcon: ImageView? = itemView.findViewById(R.id.iv_more)
        private val headingText: TextView? = itemView.findViewById(R.id.tvHeading)
        private val timingsText: TextView? = itemView.findViewById(R.id.tv_timings)
        private val tutorNameText: TextView? = itemView.findViewById(R.id.tv_tutor_name)
        private val tutorIcon: CircularImageView? = itemView.findViewById(R.id.iv_tutor_icon)

        @SuppressLint("SetTextI18n")
        fun bind(option: Timing) {
            headingText?.text = option.subjectName
            tutorNameText?.text = option.facultyName
            if (itemViewType == 0) {
                timingsText?.text = StringUtils.getDayName(itemView.context,
                        option.day) + "," + StringUtils.formatTime(option.start) +
                        " - " + StringUtils.formatTime(option.end)
            } else {
                // Padding is set only in this branch, which every row of such an adapter takes.
                timingsText?.setPadding(0, 0, 16.toPixels(), 0)
                timingsText?.text = StringUtils.formatTime(option.start) + " - " + StringUtils.formatTime(option.end)
            }
            ViewUtils.loadImage(tutorIcon,option.facultyImageUrl,ViewUtils.getNamePlaceholder(option.facultyName,"#1e88f5"))
            moreIcon?.visibility = if (enabled == true) View.VISIBLE else View.GONE
            // Each bind sets a fresh click listener, replacing the one from the row the holder
            // showed before.
            itemView.setOnClickListener { onMoreClick(this@BatchTimingAdapter, this@BatchTimingViewHolder, it) }
        }
    }

}
