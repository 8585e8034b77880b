/*
 * Shows course sections, each with a header, an optional view-all button and a horizontal list run
 * by a nested CourseListAdapter. Binding a section that is not loaded asks
 * SectionListener.loadCourses for its position and url. The host then calls addCourses, which
 * fills the section, marks it loaded and redraws. Taps on nested courses come back through
 * onCourseClick and are passed on to the listener. All the nested lists share one
 * RecycledViewPool.
 */
package app.course.overview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.DeeplinkNavigator
import co.classplus.app.ClassplusApplication
import co.classplus.app.R.id as AppResourceIds
import co.classplus.app.data.model.videostore.course.CourseBaseModel
import co.classplus.app.data.model.videostore.course.CourseFooterModel
import co.classplus.app.data.model.videostore.course.CourseListModel
import co.rios.aeqhq.R

class CourseSectionAdapter(
    private var sections: ArrayList<CourseFooterModel>,
    private var listener: SectionListener,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), CourseListAdapter.CourseClickListener {

    /**
     * Shared by every nested list, so course rows can be reused across sections.
     */
    private val viewPool = RecyclerView.RecycledViewPool()

    override fun onCourseClick(course: CourseBaseModel) {
        listener.onCourseClick(course)
    }

    interface SectionListener {
        fun loadCourses(position: Int, url: String)
        fun onCourseClick(course: CourseBaseModel)
    }

    override fun getItemCount(): Int {
        return sections.size
    }

    /**
     * Clears and refills the adapter's own list in place instead of taking the caller's list.
     */
    fun replaceSections(cardData: ArrayList<CourseFooterModel>) {
        sections.clear()
        sections.addAll(cardData)
        notifyDataSetChanged()
    }

    /**
     * If courses is null, the section stays unloaded, so the next bind requests it again.
     */
    fun addCourses(position: Int, courseList: CourseListModel.CourseList) {
        courseList.courses?.let {
            sections[position].isListLoaded = true
            sections[position].list.clear()
            sections[position].list.addAll(it)
            notifyDataSetChanged()
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val rowHolder = (holder as SectionViewHolder)
        println(sections[position].title)
        // A new layout manager and nested adapter are made on each bind. The nested list
        // prefetches four items ahead while scrolling.
        rowHolder.coursesList.layoutManager =
            LinearLayoutManager(rowHolder.coursesList.context, LinearLayoutManager.HORIZONTAL, false)
                .apply {
                    initialPrefetchItemCount = 4
                }
        rowHolder.coursesList.adapter = CourseListAdapter(
            holder.itemView.context,
            sections[position].list,
            this,
        )
        rowHolder.coursesList.setRecycledViewPool(viewPool)
        // View-all shows only when viewAll and its deeplink exist, the list is loaded, and there
        // are more courses than limitingFactor. For example, with limitingFactor 5, six courses
        // show the button and five hide it. Empty or null text falls back to the view_all string.
        if (sections[position].viewAll == null || !sections[position].isListLoaded)
            rowHolder.viewAllButton.visibility = View.GONE
        else {
            if (sections[position].viewAll?.deeplink == null
                || sections[position].list.size <= sections[position].limitingFactor
            ) rowHolder.viewAllButton.visibility = View.GONE
            else {
                rowHolder.viewAllButton.visibility = View.VISIBLE
                rowHolder.viewAllButton.text = if (!sections[position].viewAll?.text.isNullOrEmpty())
                    sections[position].viewAll?.text else ClassplusApplication.context.getString(R.string.view_all)
            }
        }
        rowHolder.viewAllButton.setOnClickListener {
            openViewAll(position, holder, it)
        }
        // Courses are requested on every bind while isListLoaded is false.
        if (!sections[position].isListLoaded) {
            listener.loadCourses(position, sections[position].url)
        }
        //header title
        rowHolder.header.text = sections[position].title
        rowHolder.header.visibility = View.VISIBLE

        // A section with no courses, including one still loading, is hidden.
        holder.itemView.visibility = if (sections[position].list.isEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * Navigates only when the section's view-all deeplink is set.
     */
    private fun openViewAll(position: Int, holder: RecyclerView.ViewHolder, view: View) {
        if (sections[position].viewAll?.deeplink != null)
            sections[position].viewAll?.deeplink?.let {
                DeeplinkNavigator.handleDeeplink(holder.itemView.context, it)
            }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return SectionViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_store_footer, parent, false)
        )
    }

    inner class SectionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val header: TextView = itemView.findViewById(AppResourceIds.tv_header)
        val viewAllButton: TextView = itemView.findViewById(AppResourceIds.tv_view_all)
        val coursesList: RecyclerView = itemView.findViewById(AppResourceIds.rv_course)
    }
}
