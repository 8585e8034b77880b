/*
 * Shows live courses as a checkbox list and reports selection toggles to a
 * CourseSelectionListener. Each row reads and writes the isSelected flag on its LiveCourseModel
 * directly, so the adapter's list holds the selection state. The course whose id equals
 * defaultCourseId is drawn grey with its checkbox disabled, and a click on it is refused with a
 * toast instead of a callback.
 */
package app.liveclass.courselist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import co.classplus.app.data.model.liveClasses.courseList.LiveCourseModel
import co.rios.aeqhq.R
import androidx.core.content.ContextCompat
import app.extensions.isNoInteger
import app.extensions.isYesInteger

class LiveCourseListAdapter(
    var liveCourseModelList: ArrayList<LiveCourseModel>,
    var courseListAdapterListener: CourseSelectionListener,
    val defaultCourseId: Int
) :
    RecyclerView.Adapter<LiveCourseListAdapter.LiveCourseViewHolder>() {
    override fun getItemCount(): Int {
        return liveCourseModelList.size
    }


    /**
     * With isUpdate true the list is replaced, otherwise the new items are appended; either way
     * every row is redrawn.
     */
    fun updateList(isUpdate: Boolean, list: ArrayList<LiveCourseModel>) {
        if (isUpdate) liveCourseModelList.clear()

        liveCourseModelList.addAll(list)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: LiveCourseViewHolder, position: Int) {
        // Skips binding for the -1 position rather than indexing the list with it.
        if (position == -1)
            return
        holder.bind(liveCourseModelList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LiveCourseViewHolder {
        return LiveCourseViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_course_list_live, parent, false)
        )
    }

    inner class LiveCourseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val llCourse: LinearLayout = itemView.findViewById(R.id.ll_course_live)
        val tvCourseName: TextView = itemView.findViewById(R.id.tv_course_name_live)
        val cbCourseSelection: CheckBox = itemView.findViewById(R.id.cb_course_selection)

        fun bind(data: LiveCourseModel) {
            tvCourseName.text = data.name

            // Removes any checked-change listener left on a recycled view, so restoring isChecked
            // below triggers no callback.
            cbCourseSelection.setOnCheckedChangeListener(null)
            cbCourseSelection.isChecked = data.isSelected.isYesInteger()

            // Background and enabled state are set in both branches because recycled holders keep
            // the previous row's values.
            if (data.courseId == defaultCourseId) {
                llCourse.setBackgroundColor(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.color_ECECEC
                    )
                )
                cbCourseSelection.isEnabled = false
            } else {
                llCourse.setBackgroundColor(
                    ContextCompat.getColor(
                        itemView.context,
                        com.draw.vj.R.color.color_white
                    )
                )
                cbCourseSelection.isEnabled = true
            }

            cbCourseSelection.setOnClickListener {

                // the default course always stays selected
                if (data.courseId == defaultCourseId) {
                    // Sets isSelected back to 1 and notifies no listener, so the selection never
                    // changes.
                    data.isSelected = 1
                    Toast.makeText(
                        itemView.context,
                        itemView.context.getString(R.string.cant_remove_default_course),
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    // Flips the flag: 1 when isNoInteger holds for the current value, otherwise 0.
                    data.isSelected = if (data.isSelected.isNoInteger()) 1 else 0
                    // The item is looked up by the holder's current absolute position, and the
                    // listener receives the checkbox state as it is after the click.
                    val applicantsModelItem = liveCourseModelList[absoluteAdapterPosition]
                    courseListAdapterListener.onCourseSelectionChanged(
                        applicantsModelItem,
                        absoluteAdapterPosition,
                        cbCourseSelection.isChecked
                    )
                }

            }
        }
    }

    interface CourseSelectionListener {
        fun onCourseSelectionChanged(model: LiveCourseModel, position: Int, isChecked: Boolean)
    }
}
