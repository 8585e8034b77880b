/*
 * Shows a list of batches as cards, each with its name, an optional label, up to three student
 * avatars, a student count and a footer under the last card. setBatches replaces or extends the
 * backing list and then redraws every row. onBindViewHolder reads that list by position and passes
 * the batch's students to bindStudentAvatars. A tap on a card sends that batch to the listener, if
 * one is set.
 */
package batch3

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import co.classplus.app.data.model.base.StudentBaseModel
import co.classplus.app.data.model.batchV2.BatchesListingModel
import co.classplus.app.utils.ViewUtils
import co.rios.aeqhq.R

import app.ui.binding.ItemBatchBinding

import app.extensions.booleanToVisibilityOrGone

class BatchAdapter(batchesList: ArrayList<BatchesListingModel.BatchNew>, private var listener: OnBatchClickListener?) : RecyclerView.Adapter<BatchAdapter.BatchViewHolder>() {

    /**
     * Holds the same list object passed to the constructor, not a copy, so clearing it in
     * setBatches also empties the caller's list.
     */
    private var batches: ArrayList<BatchesListingModel.BatchNew>? = batchesList

    override fun getItemCount(): Int {
        return batches!!.size
    }

    override fun onBindViewHolder(holder: BatchViewHolder, position: Int) {
        val batchNew = batches!![position]
        // Archive status, add-student and asked-to-join are hidden on every bind, so a recycled
        // card never keeps them visible from an earlier use.
        holder.binding.tvArchiveStatus.visibility = View.GONE
        holder.binding.tvBatchName.text = batchNew.name
        if (!TextUtils.isEmpty(batchNew.labelDesc)) {
            holder.binding.tvLabel.visibility = View.VISIBLE
            holder.binding.tvLabel.text = batchNew.labelDesc
        } else {
            holder.binding.tvLabel.visibility = View.GONE
        }
        val students: ArrayList<StudentBaseModel>? = batchNew.students
        bindStudentAvatars(students, holder)
        // The count text uses currentStudentsCount, not students.size, so a card can show three
        // avatars with "25 students" when currentStudentsCount is 25.
        if (students != null && students.size > 0) {
            holder.binding.tvStudentsCount.text = holder.itemView.context.getString(R.string.x_students, batchNew.currentStudentsCount)
            holder.binding.tvStudentsCount.visibility = View.VISIBLE
        } else {
            holder.binding.tvStudentsCount.visibility = View.GONE
        }
        holder.binding.tvAddStudent.visibility = View.GONE
        holder.binding.tvAskedToJoin.visibility = View.GONE
        // The footer is shown only below the last batch
        val lastPosition = position == batches!!.size - 1
        holder.binding.footer.root.visibility = lastPosition.booleanToVisibilityOrGone()
        // The batch is captured at bind time, and a null listener makes the tap do nothing.
        holder.binding.cardView.setOnClickListener {
            listener?.onBatchClick(batchNew)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BatchViewHolder {
        val binding: ItemBatchBinding = ItemBatchBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BatchViewHolder(binding)
    }

    /**
     * Fills the three avatar slots from the first three entries in order and sets every slot to
     * either visible with an image or GONE, so recycled cards lose old avatars. A two-student list
     * shows slots 1 and 2 and hides slot 3. A null second entry hides slots 2 and 3 even when a
     * third entry exists.
     */
    fun bindStudentAvatars(list: ArrayList<StudentBaseModel>?, holder: BatchViewHolder) {
        if (!list.isNullOrEmpty()) {
            val userBaseModel = list[0]
            ViewUtils.loadProfileImage(holder.binding.studentImage1, userBaseModel.imageUrl, userBaseModel.name)
            holder.binding.studentImage1.visibility = View.VISIBLE
            if (list.size >= 2) {
                if (list[1] != null) {
                    val userBaseModel2 = list[1]
                    ViewUtils.loadProfileImage(holder.binding.studentImage2, userBaseModel2.imageUrl, userBaseModel2.name)
                    holder.binding.studentImage2.visibility = View.VISIBLE
                    if (list.size >= 3) {
                        if (list[2] != null) {
                            val userBaseModel3 = list[2]
                            ViewUtils.loadProfileImage(holder.binding.studentImage3, userBaseModel3.imageUrl, userBaseModel3.name)
                            holder.binding.studentImage3.visibility = View.VISIBLE
                        } else {
                            holder.binding.studentImage3.visibility = View.GONE
                        }
                    } else {
                        holder.binding.studentImage3.visibility = View.GONE
                    }
                } else {
                    holder.binding.studentImage2.visibility = View.GONE
                    holder.binding.studentImage3.visibility = View.GONE
                }
            } else {
                holder.binding.studentImage2.visibility = View.GONE
                holder.binding.studentImage3.visibility = View.GONE
            }
        } else {
            holder.binding.studentImage1.visibility = View.GONE
            holder.binding.studentImage2.visibility = View.GONE
            holder.binding.studentImage3.visibility = View.GONE
        }

    }

    /**
     * With replace the list is cleared first, so a null argument leaves it empty. Without replace
     * the new batches are appended, and the list is created if it is null.
     */
    fun setBatches(batches: ArrayList<BatchesListingModel.BatchNew>?, replace: Boolean) {
        if (replace) {
            this.batches!!.clear()
            batches?.let { this.batches?.addAll(it) }
        } else {
            if (this.batches == null) this.batches = arrayListOf()
            batches?.let { this.batches?.addAll(it) }
        }
        // A full refresh also rebinds the old last row, so its footer hides once appended rows
        // push the footer down.
        notifyDataSetChanged()
    }

    inner class BatchViewHolder(val binding: ItemBatchBinding) : RecyclerView.ViewHolder(binding.root)

    interface OnBatchClickListener {
        fun onBatchClick(batchNew: BatchesListingModel.BatchNew)
    }

}
