/*
 * Declares the student-batch operations a presenter serves: listing batches and progress, adding a
 * student, removing one and toggling their active status.
 */
package app.studentprofile.batches

import app.mvp.MvpView
import co.classplus.app.data.model.base.BatchBaseModel

interface BatchMvpPresenter<V : BatchView> : MvpView<V> {

    fun loadBatches()

    fun addStudent(name: String, mobile: String, batchesList: ArrayList<BatchBaseModel>, email: String)

    fun deleteStudentFromBatch(studentId: Int?, batchCode: String?)

    fun removeStudentFromBatch(studentId: String?, batchCode: Int?)

    fun loadBatchProgress(studentId: Int, tutorId: Int)

    fun updateStudentActiveStatus(studentId: Int?, batchCode: String?, isActive: Int)
}
