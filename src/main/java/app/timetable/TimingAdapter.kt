/*
 * Shows class timings as item_tutor_event rows, each with the subject, the faculty name and photo,
 * a time range, the attendance status and a one-time-class label. The rows come from timings,
 * which updateTimings clears or extends before refreshing every row; a null list shows no rows. A
 * click on a row is routed by its status text.
 */
package app.timetable

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import app.extensions.booleanToVisibilityOrGone
import app.extensions.isYesInteger
import co.classplus.app.data.model.batch.overview.Timing
import co.classplus.app.utils.AppConstants
import co.classplus.app.utils.ViewUtils
import co.rios.aeqhq.R
import com.github.siyamed.shapeimageview.CircularImageView
import java.util.Calendar
import java.util.Locale

class TimingAdapter(mContext: Context, private var timings: ArrayList<Timing>?, isTimelyAttendanceEnabled:Boolean) : RecyclerView.Adapter<TimingAdapter.TimingViewHolder>() {

    private val context: Context
    /**
     * Receives onAttendanceClicked with the row's adapter position; while it is null, clicks on
     * eligible rows do nothing.
     */
    var clickListener: AttendanceView? = null

    init {
        this.context = mContext
    }

    override fun getItemCount(): Int {
        return if (timings != null) {
            timings?.size!!
        } else {
            0
        }
    }

    override fun onBindViewHolder(holder: TimingViewHolder, position: Int) {
        timings?.get(position)?.let { holder.bind(it) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TimingViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_tutor_event, parent, false)
        return TimingViewHolder(view)
    }


    /**
     * With clear false, events are appended after the current rows; when timings is null both list
     * steps do nothing, but every row is still refreshed.
     */
    fun updateTimings(events: java.util.ArrayList<Timing>, clear: Boolean) {
        if (clear) {
            this.timings?.clear()
        }
        this.timings?.addAll(events)
        notifyDataSetChanged()
    }

    inner class TimingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val moreIcon = itemView.findViewById<ImageView>(R.id.iv_more)
        val headingText = itemView.findViewById<TextView>(R.id.tvHeading)
        val timingsText = itemView.findViewById<TextView>(R.id.tv_timings)
        val statusText = itemView.findViewById<TextView?>(R.id.tv_status)
        val tutorNameText = itemView.findViewById<TextView>(R.id.tv_tutor_name)
        val tutorIcon = itemView.findViewById<CircularImageView>(R.id.iv_tutor_icon)
        val presentText = itemView.findViewById<TextView>(R.id.tv_present)
        val oneTimeClassText = itemView.findViewById<TextView>(R.id.tv_one_time_class)
        @SuppressLint("SetTextI18n")
        fun bind(timing: Timing) {
            headingText?.text = timing.subjectName
            tutorNameText?.text = timing.facultyName
            // A time range needs both start and end and a classId other than -1; for example,
            // start "10:00" and end "11:00" fill the two placeholders of label_xs_to_xs, otherwise
            // no_timings is shown.
            timingsText?.text = if (timing.start != null && timing.end != null && timing.classId != -1) String.format(Locale.getDefault(), itemView.context.getString(R.string.label_xs_to_xs), timing.start, timing.end) else context.getString(R.string.no_timings)
            ViewUtils.loadImage(tutorIcon, timing.facultyImageUrl, ViewUtils.getNamePlaceholder(timing.facultyName, "#1e88f5"))
            val currentTime = Calendar.getInstance().time
            // Holders are recycled, so the icon and status colour are reset on every bind; without
            // this, a previous row's state could remain.
            moreIcon?.visibility = View.GONE
            statusText?.setTextColor(context.resources.getColor(R.color.color_666666))
            // With no attendance rights, the status, count and icon are hidden; a marked row shows
            // presentStudents/totalStudents (18 and 25 give "… - 18/25") with update_attendance;
            // an unmarked row shows mark_attendance and hides the count.
            if (timing.canTakeAttendance == AppConstants.YesNo.YES.value) {
                statusText?.visibility = View.VISIBLE
                if (timing.marked == AppConstants.YesNo.YES.value) {
                    presentText?.visibility = View.VISIBLE
                    presentText?.text = context.getString(R.string.present) + " - " + timing.presentStudents + "/" + timing.totalStudents
                    statusText?.text = context.getString(R.string.update_attendance)
                    moreIcon?.visibility = View.VISIBLE
                    statusText?.setTextColor(context.resources.getColor(R.color.colorPrimary))
                } else {
                    statusText?.text = context.getString(R.string.mark_attendance)
                    moreIcon?.visibility = View.VISIBLE
                    presentText?.text = ""
                    presentText?.visibility = View.GONE
                    statusText?.setTextColor(context.resources.getColor(R.color.colorPrimary))
                }
            } else {
                presentText?.text = ""
                presentText?.visibility = View.GONE
                moreIcon?.visibility = View.GONE
                statusText?.visibility = View.GONE
            }
            // A yes value of the integer flag isOneTimeClass shows the label; any other value sets
            // it to GONE.
            oneTimeClassText?.visibility = isYesInteger(timing.isOneTimeClass).booleanToVisibilityOrGone()
            itemView.setOnClickListener {
                // If the status text equals the upcoming or ongoing_small label,
                // class_not_over_yet is shown; otherwise a row that can take attendance reports
                // adapterPosition, and any other row shows you_cant_take_attendance.
                if (!(statusText?.text?.equals(context.getString(R.string.upcoming))!! || statusText.text?.equals(context.getString(R.string.ongoing_small))!!)) {
                if (timing.canTakeAttendance == AppConstants.YesNo.YES.value) {
                    clickListener?.onAttendanceClicked(adapterPosition)
                } else {
                    Toast.makeText(context, context.getString(R.string.you_cant_take_attendance), Toast.LENGTH_SHORT).show()
                }
            } else {
                    Toast.makeText(context, context.getString(R.string.class_not_over_yet), Toast.LENGTH_SHORT).show()
            }}
        }

    }
}
