/*
 * Declares the presenter contract for a homework students screen: paged, searchable loading of
 * batch and submitted students, bulk approval, and paging and loading flags that the view reads
 * and sets.
 */
package app.homework

import app.mvp.MvpView

interface AssignmentStudentsPresenter<V : AssignmentStudentsView> : MvpView<V> {
    fun loadBatchStudents(batchCode: String, isClear: Boolean, searchTerm: String?)
    fun bulkApproveStudents(homeworkId: Int, selectedStudents: ArrayList<Int>, unselectedStudents: ArrayList<Int>, isAll: Boolean, sendSMS: Int)
    fun loadSubmittedStudents(homeworkId: Int, isClear: Boolean, searchTerm: String?)
    fun hasMore(): Boolean
    fun isLoading(): Boolean
    fun setLoading(loading: Boolean)
    fun setHasMore(hasMore: Boolean)
}
