/*
 * Lists students, with an optional trailing footer row, in a RecyclerView. Item count and view
 * type decide which positions are student rows and which is the footer. onCreateViewHolder
 * inflates the matching binding, and only student rows get data bound. Taps on student rows go to
 * the StudentClickListener with that student, and taps on the footer go to the VoidCallback. Both
 * listeners are set together through setListeners.
 */
package app.ui.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.misc.VoidCallback
import co.classplus.app.data.model.base.StudentBaseModel
import co.classplus.app.data.model.base.UserBaseModel
import co.classplus.app.utils.ViewUtils
import app.ui.binding.LinkStudentItemBinding
import app.ui.binding.StudentItemBinding
import listeners.StudentClickListener

class StudentAdapter(private val students: ArrayList<StudentBaseModel>?, private val showFooter: Boolean) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var clickListener: StudentClickListener? = null
    private var footerListener: VoidCallback? = null

    /**
     * For example, 3 students with showFooter gives 4 rows, and without it gives 3. A null list
     * gives 0 rows, so the footer is not shown either.
     */
    override fun getItemCount(): Int = if (students != null) (if (showFooter) students.size.plus(1) else students.size) else 0

    // The footer row follows the last student when showFooter is set
    override fun getItemViewType(position: Int): Int {
        // With 3 students and a footer, positions 0 to 2 are students and position 3 is the
        // footer. The null-list branch is never asked for, because the count is then 0.
        return if (students != null) {
            if (showFooter && position == students.size) ITEM_FOOTER
            else ITEM_STUDENT
        } else ITEM_FOOTER
    }

    fun setListeners(listener: StudentClickListener?, footer: VoidCallback?) {
        clickListener = listener
        footerListener = footer
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // Footer rows have no per-position data, so nothing is bound for them.
        when (viewHolder.itemViewType) {
            ITEM_STUDENT -> {
                // This index is in range because ITEM_STUDENT is only returned for positions below
                // students.size.
                val student: UserBaseModel? = students?.get(position)
                with(viewHolder as StudentViewHolder) {

                    if (student != null) {
                        ViewUtils.loadProfileImage(binding.ivStudentImage, student.imageUrl, student.name)
                        binding.tvStudentName.text = student.name
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ITEM_FOOTER -> {
                with(LinkStudentItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)) {
                    FooterViewHolder(this)
                }
            }
            else -> {
                with(StudentItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)) {
                    StudentViewHolder(this)
                }
            }
        }
    }

    inner class StudentViewHolder(val binding: StudentItemBinding) : RecyclerView.ViewHolder(binding.root) {

        init {
            binding.root.setOnClickListener { onItemClick(this, this@StudentAdapter, it) }
            // These two views are hidden for every student row this adapter creates, once at
            // holder creation.
            binding.tvWaitingToJoin.visibility = View.GONE
            binding.ivDots.visibility = View.GONE
        }
    }

    inner class FooterViewHolder(val binding: LinkStudentItemBinding) : RecyclerView.ViewHolder(binding.root) {

        init {
            binding.root.setOnClickListener { onFooterClick(this@StudentAdapter, it) }
        }
    }

    companion object {
        /**
         * onCreateViewHolder treats any type other than ITEM_FOOTER as a student row.
         */
        private const val ITEM_STUDENT = 98
        private const val ITEM_FOOTER = 99

        private fun onItemClick(holder: StudentViewHolder, adapter: StudentAdapter, view: View) {
            // This guards against a holder being removed or awaiting layout, whose position would
            // be invalid for get.
            if (holder.adapterPosition == RecyclerView.NO_POSITION) return
            adapter.clickListener?.onStudentClick(adapter.students?.get(holder.adapterPosition))
        }

        private fun onFooterClick(adapter: StudentAdapter, view: View) {
            // Footer taps ignore position and view and only notify the callback, if one is set.
            adapter.footerListener?.onCompleted()
        }
    }
}
