/*
 * Shows course batches in a RecyclerView, one row per batch with its name, course, subject, tutor
 * name and plural-aware counts of videos, files and tests. Each holder looks up its views once,
 * onBindViewHolder fills them from the batch at that position, and a row tap is sent back through
 * CourseBatchListener. addBatches and clearBatches change the constructor's list in place and
 * redraw every row.
 */
package app.course.overview2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import co.classplus.app.data.model.videostore.course.CourseDetailModel
import co.rios.aeqhq.R

class CourseBatchAdapter constructor(
    private val context: Context,
    private val batches: ArrayList<CourseDetailModel.CourseDetailBatchModel>,
    private val inflater: LayoutInflater = LayoutInflater.from(context),
    private val courseBatchListener: CourseBatchListener
) :
    RecyclerView.Adapter<CourseBatchAdapter.BatchViewHolder>() {
    override fun getItemCount(): Int {
        return batches.size
    }

    override fun onBindViewHolder(holder: BatchViewHolder, position: Int) {
        val batch = batches[position]
        holder.batchName.text = batch.name
        holder.courseName.text = batch.course
        holder.subjectName.text = batch.subject
        holder.tutorName.text = batch.tutor?.name
        val resources = batch.resources
        // With no resources object all three count views get null text, which clears counts a
        // recycled row still shows; otherwise the count both picks the plural form and fills its
        // placeholder, e.g. videos = 1 chooses the singular string showing 1.
        holder.numVideos.text = resources?.let {
            context.resources.getQuantityString(R.plurals.x_videos_no, it.videos, it.videos)
        }
        holder.numFiles.text = resources?.let {
            context.resources.getQuantityString(R.plurals.x_files_no, it.files, it.files)
        }
        holder.numTests.text = resources?.let {
            context.resources.getQuantityString(R.plurals.x_test_no, it.tests, it.tests)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BatchViewHolder {
        // attachToRoot is false because RecyclerView adds the row to the parent itself; parent is
        // still passed so the row's layout params are resolved.
        return BatchViewHolder(inflater.inflate(R.layout.item_video_course_overview_batch, parent, false))
    }

    inner class BatchViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val batchName: TextView = itemView.findViewById(R.id.tv_batch_name)
        val courseName: TextView = itemView.findViewById(R.id.tv_course_name)
        val subjectName: TextView = itemView.findViewById(R.id.tv_subject_name)
        val tutorImage: ImageView = itemView.findViewById(R.id.iv_tutor_dp)
        val tutorName: TextView = itemView.findViewById(R.id.tv_tutor_name)
        val numVideos: TextView = itemView.findViewById(R.id.tv_num_videos)
        val numFiles: TextView = itemView.findViewById(R.id.tv_num_files)
        val numTests: TextView = itemView.findViewById(R.id.tv_num_tests)

        init {
            itemView.setOnClickListener { onItemClick(this, this@CourseBatchAdapter, it) }
        }

        private fun onItemClick(
            holder: BatchViewHolder,
            adapter: CourseBatchAdapter,
            v: View
        ) {
            // Ignores taps on a row whose item was removed or not yet laid out, where indexing
            // batches would be wrong.
            if (holder.adapterPosition == RecyclerView.NO_POSITION) return
            adapter.courseBatchListener.onBatchSelected(adapter.batches[holder.adapterPosition])
        }
    }

    fun addBatches(batchList: ArrayList<CourseDetailModel.CourseDetailBatchModel>) {
        batches.addAll(batchList)
        // Every row is rebound, since the range of inserted items is not reported.
        notifyDataSetChanged()
    }

    fun clearBatches() {
        batches.clear()
        notifyDataSetChanged()
    }

    interface CourseBatchListener {
        fun onBatchSelected(batch: CourseDetailModel.CourseDetailBatchModel)
    }
}
