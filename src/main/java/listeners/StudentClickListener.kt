package listeners

import co.classplus.app.data.model.base.StudentBaseModel

/** Told which student row was tapped (null when the row has no student). */
interface StudentClickListener {
    /**
     * Implementers must handle null, since rows without a student still call this.
     */
    fun onStudentClick(student: StudentBaseModel?)
}
