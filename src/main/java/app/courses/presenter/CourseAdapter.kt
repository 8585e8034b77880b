/*
 * Binds a list of CourseModel items into RecyclerView rows: each row shows a thumbnail, a name,
 * and enroll and expiry dates reformatted for display, plus a more-options icon only when the
 * model's permission flag is YES. Row taps and option taps go to the CourseClickListener given at
 * construction. The adapter keeps the list passed in and later clears and refills that same list
 * in updateCourses, so the caller's list changes with it.
 */
package app.courses.presenter

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.util.DateFormatter
import co.classplus.app.data.model.studentprofile.course.CourseModel
import co.classplus.app.utils.AppConstants
import co.classplus.app.utils.ViewUtils
import co.rios.aeqhq.R
import co.rios.aeqhq.R.id as ViewIds
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale

class CourseAdapter(
    context: Context,
    courseList: ArrayList<CourseModel>,
    private val listener: CourseClickListener
) :
    RecyclerView.Adapter<CourseAdapter.CourseViewHolder>() {
    private val inflater: LayoutInflater
    /**
     * Set once from the constructor's list and never reassigned; updateCourses changes its
     * contents in place, and a null value would make getItemCount report zero rows.
     */
    private var courses: ArrayList<CourseModel>?
    private val enrollDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
    private val expiryDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
    /**
     * The output pattern comes from DateFormatter.dateFormat; all three formatters are used only
     * inside onBindViewHolder, on the UI thread.
     */
    private val displayDateFormat = SimpleDateFormat(DateFormatter.dateFormat, Locale.getDefault())

    interface CourseClickListener {
        fun onCourseClick(courseModel: CourseModel)
        fun onMoreClick(courseModel: CourseModel)
    }

    init {
        inflater = LayoutInflater.from(context)
        this.courses = courseList
    }

    inner class CourseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val thumbnailView: ImageView
        val titleView: TextView
        val optionsView: ImageView
        val enrollDateLayout: LinearLayout
        val enrollDateValue: TextView
        val expiryDateLayout: LinearLayout
        val expiryDateValue: TextView

        init {
            thumbnailView = itemView.findViewById<ImageView>(ViewIds.iv_thumbnail)
            titleView = itemView.findViewById<TextView>(ViewIds.tv_title)
            optionsView = itemView.findViewById<ImageView>(ViewIds.ivOptions)
            enrollDateLayout = itemView.findViewById<LinearLayout>(ViewIds.llEnrollDate)
            enrollDateValue = itemView.findViewById<TextView>(ViewIds.tvEnrollDateValue)
            expiryDateLayout = itemView.findViewById<LinearLayout>(ViewIds.llExpiryDate)
            expiryDateValue = itemView.findViewById<TextView>(ViewIds.tvExpiryDateValue)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CourseViewHolder {
        val view: View
        view = inflater.inflate(R.layout.layout_user_profile_course_item, parent, false)
        return CourseViewHolder(view)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: CourseViewHolder, position: Int) {
        val model: CourseModel = courses!![position]
        ViewUtils.loadImage(holder.thumbnailView, model.thumbnail, R.drawable.course_placeholder)
        holder.titleView.setText(model.name)

        // An empty or null buyDate hides the block with INVISIBLE, which keeps its layout space
        // instead of collapsing it the way GONE would.
        if (!TextUtils.isEmpty(model.buyDate)) {
            holder.enrollDateLayout.visibility = View.VISIBLE;
            try {
                // A string that does not match the pattern throws here; the exception is only
                // logged, and the value view keeps whatever text it had before.
                val date: Date = enrollDateFormat.parse(model.buyDate)
                holder.enrollDateValue.text = displayDateFormat.format(date)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            holder.enrollDateLayout.visibility = View.INVISIBLE;

        }

        if (!TextUtils.isEmpty(model.expiresAt)) {
            holder.expiryDateLayout.visibility = View.VISIBLE
            try {
                val date: Date = expiryDateFormat.parse(model.expiresAt)
                holder.expiryDateValue.text = displayDateFormat.format(date)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            holder.expiryDateLayout.visibility = View.INVISIBLE
        }
        // Set on every bind so the lambda captures this position's model; trackEvent runs first,
        // then the listener.
        holder.itemView.setOnClickListener(View.OnClickListener { v: View? ->
            trackEvent(holder.itemView.context, "ProfileIndvCourseClick")
            listener.onCourseClick(
                model
            )
        })
        // Only a hasPermission equal to the YES flag's value shows the icon and wires its click;
        // any other value hides it.
        if (model.hasPermission == AppConstants.YesNoFlag.YES.value) {
            holder.optionsView.visibility = View.VISIBLE
            holder.optionsView.setOnClickListener { v: View? ->
                trackEvent(holder.itemView.context, "ProfileMoreIconClick")
                listener.onMoreClick(
                    model
                )
            }
        } else {
            holder.optionsView.visibility = View.INVISIBLE
        }

    }

    override fun getItemCount(): Int {
        return if (courses != null) {
            courses!!.size
        } else {
            0
        }
    }

    /**
     * A null list is ignored and leaves the current rows; otherwise the held list is emptied,
     * refilled with the new items, and every row is redrawn.
     */
    fun updateCourses(list: ArrayList<CourseModel>?) {
        if (list != null) {
            if (courses != null) {
                courses!!.clear()
            }
            courses?.addAll(list)
            notifyDataSetChanged()
        }
    }

    fun trackEvent(context: Context?, event: String?) {

    }
}
