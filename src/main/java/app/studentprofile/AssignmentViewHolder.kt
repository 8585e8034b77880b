/*
 * Binds one RecyclerView row as either an assignment entry or the filter header above the list.
 * bindAssignment fills the topic, the creator line, the formatted submission date and a status
 * badge whose background is tinted from the model's colour string. bindFilterHeader shows the
 * assignment count, toggles a dot marking active filters and forwards taps on the filter area to
 * the caller. Child views are looked up again on every bind rather than cached in fields.
 */
package app.studentprofile

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.util.DateTimeUtils
import co.classplus.app.ClassplusApplication
import co.classplus.app.data.model.studentprofile.Assignment.AssignmentModel
import co.classplus.app.utils.ViewUtils
import co.rios.aeqhq.R

class AssignmentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    @SuppressLint("SetTextI18n")
    fun bindAssignment(assignment : AssignmentModel ){
        val tvAssignmentName: TextView = itemView.findViewById(R.id.tvAssignmentName)
        val tvCreatorName: TextView = itemView.findViewById(R.id.tvCreatorName)
        val tvDate: TextView = itemView.findViewById(R.id.tvDate)
        val tvHwStatus: TextView = itemView.findViewById(R.id.tv_hw_status)
        tvAssignmentName.text = assignment.topic
        // The localized prefix and the tutor name are joined as they are, with no separator added
        // here.
        tvCreatorName.text = ClassplusApplication.context.getString(R.string.created_by) + assignment.tutorName
        tvDate.text = DateTimeUtils.formatMillis(assignment.submissionDate)
        tvHwStatus.text = assignment.statusToShow
        // Color.parseColor throws IllegalArgumentException if statusColor is not a parseable
        // colour string. The tint is applied to the badge's existing background drawable.
        ViewUtils.setDrawableColor(
            tvHwStatus.background,
            Color.parseColor(assignment.statusColor)
        )

    }
    fun bindFilterHeader(clickListener: (Unit) -> Unit, count : Int, filterCount: Boolean) {
        val tvAssignmentText: TextView = itemView.findViewById(R.id.tvAssignmentText)
        val llFilter: RelativeLayout = itemView.findViewById(R.id.ll_filter)
        val ivDot: ImageView = itemView.findViewById(R.id.iv_dot)
        // The dot shows only while filterCount is true.
        if (filterCount) ivDot.visibility = View.VISIBLE
        else
            ivDot.visibility = View.GONE
        tvAssignmentText.text = itemView.context.getString(R.string.assignment_count,count)
        // Each bind replaces the previous listener, so a recycled header invokes only the latest
        // callback.
        llFilter.run { setOnClickListener { clickListener.invoke(Unit) } }

    }

}
