/*
 * Shows offline course folders as cards and narrows them with a text filter. courseList is what is
 * displayed, while courseListSearch keeps the full set the filter searches, so updateCourses fills
 * both. Filtering swaps in a new list of matches and reports its size via onCountChanged, and
 * tapping a card reports that folder via onCourseClicked.
 */
package app.offline.ui

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.FolderCardBinding
import co.classplus.app.utils.StringUtils
import co.rios.aeqhq.R
import content.ImageLoader

/**
 * Each update path rewrites the whole list, so it calls notifyDataSetChanged rather than
 * item-level notifications.
 */
@SuppressLint("NotifyDataSetChanged")
class OfflineCourseAdapter(
    private val mContext: Context,
    private var courseList: ArrayList<ImageLoader>,
    private var courseListSearch: ArrayList<ImageLoader>,
    private val listener: CourseActionListener?
) : RecyclerView.Adapter<OfflineCourseAdapter.CourseViewHolder>(), Filterable {

    /**
     * The listener may be null, in which case clicks and count changes are simply not reported.
     */
    interface CourseActionListener {
        fun onCourseClicked(courseItem: ImageLoader)
        fun onCountChanged(size: Int)
    }

    /**
     * Both lists get the same folders so display and search start in step; clearing first means
     * repeated calls replace rather than append.
     */
    fun updateCourses(offlineCourses: ArrayList<ImageLoader>) {
        courseList.clear()
        courseListSearch.clear() //to search in this list
        courseList.addAll(offlineCourses)
        courseListSearch.addAll(offlineCourses)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: CourseViewHolder, position: Int) {
        val courseData = courseList[position]
        holder.bind(courseData)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CourseViewHolder {
        val binding = FolderCardBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return CourseViewHolder(binding)
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            /**
             * Runs on the Filter's worker thread. Each folder in courseListSearch is tested with
             * StringUtils.matches, keeping the original order; a null-named folder is tested by
             * its localized "others" label, the same text bind shows.
             */
            override fun performFiltering(charSequence: CharSequence?): FilterResults {
                val results = FilterResults()
                val filteredCourseList = ArrayList<ImageLoader>()

                if (courseListSearch == null) {
                    courseListSearch = courseList
                }

                // A null query leaves results.values null, which publishResults treats as no
                // change, so the current list stays on screen.
                if (charSequence != null) {
                    if (courseListSearch != null && courseListSearch!!.isNotEmpty()) {
                        for (course in courseListSearch!!) {
                            var match = false

                            if (course.name != null) {
                                match = StringUtils.matches(
                                    course.name,
                                    charSequence.toString()
                                )
                            } else {
                                match = StringUtils.matches(
                                    mContext.getString(R.string.others),
                                    charSequence.toString()
                                )
                            }

                            if (match) {
                                filteredCourseList.add(course)
                            }
                        }
                    }

                    results.values = filteredCourseList
                }
                return results
            }

            /**
             * Runs on the UI thread; the displayed list becomes the filtered list, while
             * courseListSearch stays intact for the next query.
             */
            override fun publishResults(constraint: CharSequence?, results: FilterResults) {
                if (results.values != null) {
                    courseList = results.values as ArrayList<ImageLoader>
                    listener?.onCountChanged(courseList!!.size)
                    notifyDataSetChanged()
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return courseList.size
    }

    inner class CourseViewHolder(private val binding: FolderCardBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(courseData: ImageLoader) {
            if (courseData.name == null) {
                binding.tvTitleFolder.text = mContext.getString(R.string.others)
            } else {
                binding.tvTitleFolder.text = courseData.name
            }
            // The count and the items string are joined with nothing in between, so any spacing
            // must come from the string resource.
            val itemCount = "${courseData.itemCount}${mContext.getString(R.string.items)}"
            binding.tvSubHeading.text = itemCount

            itemView.setOnClickListener { onItemClick(courseData, it) }
        }

        private fun onItemClick(courseData: ImageLoader, view: View) {
            listener?.onCourseClicked(courseData)
        }
    }
}
