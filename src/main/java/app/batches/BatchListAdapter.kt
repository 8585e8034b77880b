/*
 * Renders each batch as a card in a RecyclerView and forwards taps to one OnBatchActionListener
 * set through setListener. onBindViewHolder fills in the name, an optional label, up to three
 * student avatars, either a student count or an add-student prompt, and an asked-to-join count. It
 * then wires three click targets to the listener. updateBatches replaces or appends to the backing
 * list and rebinds every row, which also moves the footer to the new last row.
 */
package app.batches

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.extensions.booleanToVisibilityOrGone
import app.extensions.isGreaterThan
import app.extensions.isValidInteger
import app.ui.binding.ItemBatchBinding
import co.classplus.app.data.model.base.StudentBaseModel
import co.classplus.app.data.model.batchV2.BatchesListingModel
import co.classplus.app.utils.ViewUtils
import co.rios.aeqhq.R

/*
    BatchListAdapter for binding data to RecyclerView items, handling user interactions, and providing callbacks
*/
class BatchListAdapter(
    private val context: Context,
    private var batches: ArrayList<BatchesListingModel.BatchNew>,
) :
    RecyclerView.Adapter<BatchListAdapter.BatchViewHolder>() {

    /**
     * Stays null until setListener is called, and every click path checks it first, so taps before
     * then do nothing.
     */
    private var batchClickListener: OnBatchActionListener? = null

    inner class BatchViewHolder(val binding: ItemBatchBinding) : RecyclerView.ViewHolder(binding.root)

    interface OnBatchActionListener {
        fun onBatchClick(batch: BatchesListingModel.BatchNew, joinTab: Boolean)
        fun onStudentsClick(batch: BatchesListingModel.BatchNew, students: Boolean)
    }

    override fun getItemCount(): Int = batches.size

    /**
     * The position passed in is the one captured when the row was bound, not the holder's current
     * adapter position.
     */
    fun notifyRequestAction(position: Int, batch: BatchesListingModel.BatchNew, isAskedToJoin: Boolean) {
        if (batchClickListener != null && position != RecyclerView.NO_POSITION) {
            batchClickListener?.onStudentsClick(
                    batch, isAskedToJoin
            )
        }
    }

    override fun onBindViewHolder(holder: BatchViewHolder, position: Int) {
        val batch: BatchesListingModel.BatchNew = batches[position]

        // Binding data to views
        holder.binding.tvBatchName.text = batch.name
        // A null or empty labelDesc hides the label. Its text is only set when the label is shown,
        // so a recycled hidden row may keep stale text that is never visible.
        holder.binding.tvLabel.visibility = (!TextUtils.isEmpty(batch.labelDesc)).booleanToVisibilityOrGone()
        if (!TextUtils.isEmpty(batch.labelDesc)) {
            holder.binding.tvLabel.text = batch.labelDesc
        }
        val studentImages: ArrayList<StudentBaseModel>? = batch.students
        bindStudentAvatars(studentImages, holder)

        holder.binding.tvAddStudent.setOnClickListener {
            // The add-student button and the card both go to onStudentsClick, told apart only by
            // isAskedToJoin.
            notifyRequestAction(position, batch, true)
        }

        holder.binding.cardView.setOnClickListener {
            notifyRequestAction(position, batch, false)

        }

        // Unlike the card, this opens the batch through onBatchClick with isAskedToJoin true.
        holder.binding.tvAskedToJoin.setOnClickListener {
            if (batchClickListener != null && position != RecyclerView.NO_POSITION) {
                batchClickListener?.onBatchClick(
                        batch, true
                )
            }
        }
        // Whether any avatar data came back decides between the count and the add-student prompt,
        // and exactly one of the two is visible.
        val studentCnt: Boolean = (studentImages != null) && studentImages.size > 0
        holder.binding.tvStudentsCount.visibility = studentCnt.booleanToVisibilityOrGone()
        holder.binding.tvAddStudent.visibility = (!studentCnt).booleanToVisibilityOrGone()
        if (studentCnt) {
            // The number comes from currentStudentsCount, not the avatar list size, and null
            // counts as 0. With 3 avatars and a count of 42, the plural text is formatted with 42.
            holder.binding.tvStudentsCount.text = context.resources.getQuantityString(
                    R.plurals.student, batch.currentStudentsCount ?: 0, batch.currentStudentsCount ?: 0
            )
        } else {
            holder.binding.tvAddStudent.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_add_circle_outline_color_primary, 0, 0, 0
            )
        }
        val studentRequestCnt: Boolean =
            isValidInteger(batch.requestedStudentsCount) && isGreaterThan(batch.requestedStudentsCount, 0)
        holder.binding.tvAskedToJoin.visibility = studentRequestCnt.booleanToVisibilityOrGone()
        if (studentRequestCnt) {
            holder.binding.tvAskedToJoin.text = context.getString(
                    R.string.x_asked_to_join, batch.requestedStudentsCount
            )
        }
        // Only the last row shows the footer: with 5 batches, that is position 4. Appending a page
        // rebinds all rows, so the footer moves to the new last row.
        holder.binding.footer.root.visibility = (position == (batches.size - 1)).booleanToVisibilityOrGone()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BatchViewHolder {
        val binding: ItemBatchBinding = ItemBatchBinding.inflate(LayoutInflater.from(context), parent, false)
        return BatchViewHolder(binding)
    }

    fun setListener(batchClickedListener: OnBatchActionListener) {
        this.batchClickListener = batchClickedListener
    }

    /**
     * Fills up to three avatar slots from the first three students and ignores the rest. Slots 2
     * and 3 get a visibility on every path, so a recycled row keeps no extra avatar. With 2
     * students, slots 1 and 2 load and slot 3 is hidden.
     */
    private fun bindStudentAvatars(studentImages: ArrayList<StudentBaseModel>?, holder: BatchViewHolder) {
        holder.binding.studentImage1.visibility = isGreaterThan(studentImages?.size, 0).booleanToVisibilityOrGone()
        if (studentImages != null && studentImages.size > 0) {
            ViewUtils.loadUserImage(
                    holder.binding.studentImage1, studentImages[0].imageUrl, studentImages[0].name
            )
            holder.binding.studentImage2.visibility = (studentImages.size >= 2).booleanToVisibilityOrGone()
            if (studentImages.size >= 2) {
                ViewUtils.loadUserImage(
                        holder.binding.studentImage2,
                        studentImages[1].imageUrl,
                        studentImages[1].name
                )
                holder.binding.studentImage3.visibility = (studentImages.size >= 3).booleanToVisibilityOrGone()
                if (studentImages.size >= 3) {
                    ViewUtils.loadUserImage(
                            holder.binding.studentImage3,
                            studentImages[2].imageUrl,
                            studentImages[2].name
                    )
                }
            } else {
                holder.binding.studentImage3.visibility = View.GONE
            }
        } else {
            holder.binding.studentImage2.visibility = View.GONE
            holder.binding.studentImage3.visibility = View.GONE
        }
    }

    /**
     * With refresh, clear and addAll change the list object the adapter was built with, so any
     * other holder of that reference sees it. Without refresh, an empty list is first swapped for
     * a new ArrayList, then the page is appended.
     */
    fun updateBatches(
            batchList: ArrayList<BatchesListingModel.BatchNew>,
            refresh: Boolean
    ) {
        if (refresh) {
            this.batches.clear()
            this.batches.addAll(batchList)
        } else {
            if (this.batches.isEmpty()) {
                this.batches = ArrayList()
            }
            this.batches.addAll(batchList)
        }
        // Rebinds every row rather than only the inserted range, which keeps the last-row footer
        // correct.
        notifyDataSetChanged()
    }
}
