/*
 * Backs a RecyclerView of students with checkboxes. Selection lives in selectionMap, keyed by user
 * id, with a running selectedCount. Bulk changes go through addStudents, setStudents, selectAll
 * and deselectAll, and each ends in notifyDataSetChanged. Row clicks go through
 * onStudentCheckChanged, which updates the map and count and reports to the SelectionListener.
 * Tapping a row's info icon copies that student's name, course names and batch names into adapter
 * fields, then invokes callback.
 */
package coupon2

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.classplus.app.utils.ViewUtils
import co.rios.aeqhq.R
import com.github.siyamed.shapeimageview.CircularImageView

class StudentSelectionAdapter(var listener: StudentSelectionAdapter.SelectionListener, var callback: (Unit) -> Unit) :
    RecyclerView.Adapter<StudentSelectionAdapter.StudentViewHolder>() {
    val students = ArrayList<StudentWithEnrolments>()
    /**
     * A null id is a valid key, so all students without an id share one entry; a missing key binds
     * as unchecked.
     */
    val selectionMap = HashMap<String?, Boolean>()
    var selectAll = false
    /**
     * Bulk methods change this only for entries whose state flips, while each click adds or
     * subtracts one.
     */
    var selectedCount = 0
    var showCheckbox = true

    var selectedStudentName = ""
    var selectedCourses: ArrayList<String?> = arrayListOf()
    var selectedBatches: ArrayList<String?> = arrayListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StudentViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.coupon_student_selection_item, parent, false)
        return StudentViewHolder(view)
    }

    override fun onBindViewHolder(holder: StudentViewHolder, position: Int) {
        val item = students[position]
        val student = item.user
        holder.nameView.text = student?.name
        holder.numberView.text = student?.mobile

        ViewUtils.loadImageWithInitials(holder.photoView, student?.imageUrl, student?.name)
        if (showCheckbox)
            holder.checkBox.visibility = View.VISIBLE
        else
            holder.checkBox.visibility = View.GONE

        // isChecked is always set explicitly because a recycled holder keeps the checkbox state of
        // the row it showed before.
        if (selectionMap.containsKey(student?.id)) {
            holder.checkBox.isChecked = selectionMap[student?.id] ?: false
        } else {
            holder.checkBox.isChecked = false
        }

        // The listener is replaced on every bind, so it captures the student this holder shows
        // now; by the time onClick runs the checkbox has already toggled, so isChecked is the new
        // state.
        holder.checkBox.setOnClickListener {
            onStudentCheckChanged(holder, this, student, it)
        }

        holder.aboutView.setOnClickListener {
            onDetailsClicked(this, student, item, it)
        }
    }

    override fun getItemCount() = students.size

    fun addStudents(lst: List<StudentWithEnrolments>?) {
        if (lst != null) students.addAll(lst)
        // While selectAll is on, appended students are selected too; for example, 10 selected plus
        // 5 new unselected students gives selectedCount 15.
        if (selectAll && lst != null) {
            lst.forEach {
                if (selectionMap[it.user?.id] != true) selectedCount++
                selectionMap[it.user?.id] = true
            }
        }
        notifyDataSetChanged()
    }

    fun setStudents(lst: List<StudentWithEnrolments>?) {
        students.clear()
        if (lst != null) students.addAll(lst)
        // Clears the select-all flag but keeps selectionMap and selectedCount, so ids that come
        // back again show their earlier state.
        selectAll = false
        notifyDataSetChanged()
    }

    /**
     * selectedCount moves here and in deselectAll by the entries whose state changes, as single
     * checkbox clicks do.
     */
    fun selectAll() {
        students.forEach {
            if (selectionMap[it.user?.id] != true) selectedCount++
            selectionMap[it.user?.id] = true
        }
        selectAll = true
        notifyDataSetChanged()
    }

    fun deselectAll() {
        students.forEach {
            // Only entries that were true lower the count; students missing from the map are
            // stored as false with no change to it.
            if (selectionMap[it.user?.id] == true) selectedCount--
            selectionMap[it.user?.id] = false
        }
        selectAll = false
        notifyDataSetChanged()
    }

    class StudentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val nameView: TextView = itemView.findViewById(co.classplus.app.R.id.tv_name)
        val numberView: TextView = itemView.findViewById(co.classplus.app.R.id.tv_number)
        val photoView: CircularImageView = itemView.findViewById(co.classplus.app.R.id.iv_photo)
        val checkBox: CheckBox = itemView.findViewById(co.classplus.app.R.id.chkSelected)
        val aboutView: ImageView = itemView.findViewById(co.classplus.app.R.id.aboutStudent)
    }

    /**
     * A null id reaches the listener as the text "null" through Kotlin's nullable toString.
     */
    fun onStudentCheckChanged(holder: StudentViewHolder, adapter: StudentSelectionAdapter, student: StudentItem?, view: View) {
        if (holder.checkBox.isChecked) {
            adapter.selectionMap[student?.id] = true
            // The count is adjusted per click, with no floor.
            adapter.selectedCount++
            adapter.listener.onStudentSelected(student?.id.toString())
        } else {
            adapter.selectionMap[student?.id] = false
            adapter.selectedCount--
            adapter.listener.onStudentUnselected(student?.id.toString())
        }
        // Runs after either branch, carrying the already updated count.
        adapter.listener.onCountChanged(adapter.selectedCount)
    }

    /**
     * Rebuilds all three detail fields, so nothing is left over from a previously tapped student;
     * a null myCourses or batches leaves that list empty.
     */
    fun onDetailsClicked(adapter: StudentSelectionAdapter, student: StudentItem?, baseUser: StudentWithEnrolments, view: View) {
        adapter.selectedStudentName = student?.name ?: ""
        adapter.selectedCourses.clear()
        baseUser.myCourses?.forEach {
            adapter.selectedCourses.add(it.name)
        }
        Log.d("STUDENTCOURSES", "studentC : " + adapter.selectedCourses)
        Log.d("STUDENTCOURSES", "baseuser batches : " + baseUser.batches)
        Log.d("STUDENTCOURSES", "baseuser courses : " + baseUser.myCourses)

        if(adapter.selectedBatches.isNotEmpty()) adapter.selectedBatches.clear()
        baseUser.batches?.forEach {
            adapter.selectedBatches.add(it.name)
        }
        // Invoked only after both lists are filled, so the callback can read the name, courses and
        // batches of the tapped student.
        adapter.callback(Unit)
    }

    /**
     * Only single checkbox clicks call these; selectAll, deselectAll and addStudents notify no
     * listener.
     */
    interface SelectionListener {
        fun onStudentSelected(id: String)
        fun onStudentUnselected(id: String)
        fun onCountChanged(count: Int)
    }

}
