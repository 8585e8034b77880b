/*
 * Binds each course to a row with a cover image, a title and an optional coloured tag, and passes
 * taps to a CourseClickListener. The course list and listener come in through the constructor.
 * CourseSectionAdapter creates one of these for each section and acts as its listener.
 */
package app.course.overview

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.classplus.app.data.model.videostore.course.CourseBaseModel
import co.classplus.app.utils.ViewUtils
import co.rios.aeqhq.R

class CourseListAdapter(
    context: Context,
    private var courses: ArrayList<CourseBaseModel>,
    private var clickListener: CourseClickListener,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface CourseClickListener {
        fun onCourseClick(course: CourseBaseModel)
    }

    override fun getItemCount(): Int {
        return courses.size
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val rowHolder = (holder as CourseViewHolder)

        // The thumbnail loads through ViewUtils, with course_placeholder as the fallback drawable.
        courses[position].let { courseInfo ->
            ViewUtils.loadImage(
                rowHolder.thumbnail,
                courseInfo.thumbnail,
                R.drawable.course_placeholder
            )
            rowHolder.titleText.text = courseInfo.name
            // The tag is hidden when it is missing or its text is null or empty. Otherwise its
            // text is shown, and the text and background colours are applied only when their
            // strings are non-empty. Those strings go through Color.parseColor, so they must be in
            // a form it accepts, such as "#FF5722".
            if (courseInfo.tag == null || courseInfo.tag?.text.isNullOrEmpty()) {
                rowHolder.labelContainer.visibility = View.GONE
            } else {
                rowHolder.labelContainer.visibility = View.VISIBLE
                rowHolder.labelText.text = courseInfo.tag?.text
                if (!courseInfo.tag?.color.isNullOrEmpty())
                    rowHolder.labelText.setTextColor(Color.parseColor(courseInfo.tag?.color))
                if (!courseInfo.tag?.bgColor.isNullOrEmpty()) {
                    rowHolder.labelText.setBackgroundColor(Color.parseColor(courseInfo.tag?.bgColor))
                    // The triangle is tinted with the same background colour so it matches the
                    // label box.
                    rowHolder.labelTriangle.setColorFilter(
                        Color.parseColor(
                            courseInfo.tag?.bgColor
                        )
                    )
                }
            }
        }

        //on course click
        holder.itemView.setOnClickListener {
            // The click uses the position captured at bind time, and notifyClick looks the course
            // up in the list by that index.
            notifyClick(position, it)
        }
    }

    /**
     * Sends the course at the given index to the listener.
     */
    private fun notifyClick(position: Int, it: View) {
        clickListener.onCourseClick(courses[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return CourseViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_video_store_course_footer, parent, false)
        )
    }

    /**
     * Each view is found once, when the holder is created from a freshly inflated row.
     */
    inner class CourseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val thumbnail: ImageView = itemView.findViewById(R.id.iv_course_cover)
        val titleText: TextView = itemView.findViewById(R.id.tv_title)
        val labelContainer: LinearLayout = itemView.findViewById(R.id.ll_left_label)
        val labelText: TextView = itemView.findViewById(R.id.tv_left_label)
        val labelTriangle: ImageView = itemView.findViewById(R.id.iv_left_label_triangle)
    }
}
