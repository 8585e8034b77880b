/*
 * Shows students with checkboxes and tracks the selection in one of two ways. With selectAllFlag
 * set, every student counts as selected except the ids in unselectedIds; otherwise only the ids in
 * selectedIds count. Checkbox changes go through updateSelection and then notifySelectAllState,
 * which tells the listener whether every loaded student is now selected. getSelectedIds and
 * getUnselectedIds return the live sets themselves, so callers see later changes, and their edits
 * change the adapter.
 */
package app.homework

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.classplus.app.R.id as AppResourceIds
import co.classplus.app.data.model.base.StudentBaseModel
import co.classplus.app.data.model.homework.AssignmentStudentInfoModel
import co.classplus.app.utils.ViewUtils
import co.rios.aeqhq.R
import com.github.siyamed.shapeimageview.CircularImageView

class StudentSelectionAdapter(private var students: ArrayList<StudentBaseModel>) : RecyclerView.Adapter<StudentSelectionAdapter.StudentViewHolder>() {

    private val selectedIds = HashSet<Int>()
    private val unselectedIds = HashSet<Int>()
    private var listener: OnSelectAllChangeListener? = null
    private var multiSelect = false
    private var selectAllFlag = false

    interface OnSelectAllChangeListener {
        fun onSelectAllChanged(selectAll: Boolean)
    }


    /**
     * For example, with the flag on and unselectedIds {7}, student 7 reads as unselected and every
     * other id reads as selected.
     */
    fun isSelected(id: Int): Boolean = if (selectAllFlag) !unselectedIds.contains(id) else selectedIds.contains(id)

    fun selectAll(selectAll: Boolean) {
        // In multi-select mode the loaded students' ids are moved between the sets one by one and
        // the flag is left alone, so students added later are selected only if the flag is already
        // on.
        if (multiSelect) {
            if (selectAll) {
                students.forEach {
                    selectedIds.add(it.studentId)
                    unselectedIds.remove(it.studentId)
                }
            } else {
                students.forEach {
                    selectedIds.remove(it.studentId)
                    unselectedIds.add(it.studentId)
                }
            }
        } else {
            // Otherwise only the flag flips: turning it on drops the exceptions but keeps
            // selectedIds, and turning it off empties both sets.
            selectAllFlag = selectAll
            if (selectAll) {
                unselectedIds.clear()
            } else {
                selectedIds.clear()
                unselectedIds.clear()
            }
        }
        notifyDataSetChanged()
        notifySelectAllState()
    }

    fun updateSelection(checked: Boolean, student: StudentBaseModel) {
        if (checked) {
            selectedIds.add(student.studentId)
            unselectedIds.remove(student.studentId)
        } else {
            // Unchecking under select-all records an exception: unchecking id 7 puts 7 into
            // unselectedIds, and checking it again takes it out.
            if (selectAllFlag)
                unselectedIds.add(student.studentId)
            else
                selectedIds.remove(student.studentId)
        }
    }

    override fun getItemCount(): Int = students.size

    fun addStudents(newStudents: ArrayList<*>) {
        newStudents.forEach {
            if (it is StudentBaseModel) {
                students.add(it)
            }
        }
        notifyDataSetChanged()
    }

    fun notifySelectAllState() {
        // The flag starts true, so an empty list reports true. For three students with the flag
        // off and selectedIds {1, 2}, student 3 makes the result false.
        var flag = true
        students.forEach {
            if (selectAllFlag && unselectedIds.contains(it.studentId)
                    || !selectAllFlag && !selectedIds.contains(it.studentId))
                flag = false
        }
        listener?.onSelectAllChanged(flag)
    }

    fun getSelectedIds() = selectedIds

    fun getUnselectedIds() = unselectedIds

    fun isMultiSelect() = multiSelect

    override fun onBindViewHolder(holder: StudentViewHolder, position: Int) {
        val student = students[position]
        // The old listener is removed before isChecked is set, so restoring a recycled row's state
        // does not run updateSelection for the student that row showed before.
        holder.getCheckBox().setOnCheckedChangeListener(null)
        holder.getCheckBox().isChecked = isSelected(student.studentId)
        holder.getCheckBox().setOnCheckedChangeListener { buttonView, isChecked ->
            onCheckChanged(student, buttonView, isChecked)
        }
        holder.itemView.setOnClickListener {
            onItemClick(holder, it)
        }
        holder.bind(student)
    }

    private fun onCheckChanged(student: StudentBaseModel, buttonView: CompoundButton?, isChecked: Boolean) {
        updateSelection(isChecked, student)
        notifySelectAllState()
    }

    private fun onItemClick(holder: StudentViewHolder, view: View?) {
        // Toggling the box fires its checked listener, so a tap on the row updates the selection
        // in the same way as a tap on the box.
        holder.getCheckBox().isChecked = !holder.getCheckBox().isChecked
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StudentViewHolder {
        val studentView = LayoutInflater.from(parent.context).inflate(R.layout.homework_student_selection_item, parent, false)
        return StudentViewHolder(studentView)
    }

    fun setStudents(list: ArrayList<*>) {
        // Replaces the contents of the constructor's list in place and keeps only StudentBaseModel
        // entries; the selection sets are not cleared.
        students.clear()
        list.forEach {
            if (it is StudentBaseModel) {
                students.add(it)
            }
        }
        notifyDataSetChanged()
    }

    fun setSelectAllFlag(selectAllFlag: Boolean) {
        this.selectAllFlag = selectAllFlag
    }

    fun setMultiSelect(multiSelect: Boolean) {
        this.multiSelect = multiSelect
    }

    fun setListener(listener: OnSelectAllChangeListener?) {
        this.listener = listener
    }


    class StudentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val checkBox: CheckBox = itemView.findViewById(AppResourceIds.cb_selection)
        private val nameView: TextView = itemView.findViewById(AppResourceIds.tv_name)
        private val photoView: CircularImageView = itemView.findViewById(AppResourceIds.iv_photo)
        private val answersView: TextView = itemView.findViewById(AppResourceIds.tv_answers)

        @SuppressLint("SetTextI18n")
        fun bind(student: StudentBaseModel) {
            nameView.text = student.itemName
            ViewUtils.loadCircularImage(photoView, student.name)
            // The answers line is shown only for AssignmentStudentInfoModel items, filled with
            // their attachments count.
            if (student is AssignmentStudentInfoModel) {
                answersView.visibility = View.VISIBLE
                answersView.text = itemView.context.getString(R.string.answers_counts, student.attachments)
            } else {
                answersView.visibility = View.GONE
            }
        }

        fun getCheckBox(): CheckBox {
            return checkBox
        }
    }

}
