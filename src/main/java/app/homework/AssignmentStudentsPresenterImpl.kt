/*
 * Loads pages of batch students or submitted students and sends a bulk approval request over
 * RxJava, doing the work on the io scheduler, handling results on the ui scheduler, and adding
 * each disposable to the shared composite. Both list loads share one paging cursor and the hasMore
 * and loading flags. A load with isClear first resets the cursor to zero, and each success moves
 * it forward only when a full page arrives. Errors put the call's arguments into a Bundle and pass
 * it to handleError with a string tag that names the call.
 */
package app.homework

import android.os.Bundle
import android.text.TextUtils
import co.classplus.app.data.model.base.BaseResponseModel
import co.classplus.app.data.model.homework.AssignmentStudentModel
import co.classplus.app.data.model.studentlist.StudentListModel
import co.classplus.app.data.network.retrofit.RetrofitException
import co.classplus.app.ui.base.BasePresenter
import co.classplus.app.utils.AppConstants
import co.rios.aeqhq.R
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import app.data.DelegatingApiService
import io.reactivex.disposables.CompositeDisposable
import schedulers.SchedulerProvider
import javax.inject.Inject

class AssignmentStudentsPresenterImpl<V : AssignmentStudentsView> @Inject constructor(
        dataManager: DelegatingApiService,
        schedulerProvider: SchedulerProvider,
        compositeDisposable: CompositeDisposable
)
    : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), AssignmentStudentsPresenter<V> {

    /**
     * The batch and submitted loads share both flags: loading is set before each of them starts
     * and cleared in its callbacks, and hasMore turns false after a short page.
     */
    private var hasMore = true
    private var loading = false

    private var pageSize = 20
    private var pageOffset = 0


    override fun loadBatchStudents(batchCode: String, isClear: Boolean, searchTerm: String?) {
        if (!isViewAttached) return
        mvpView?.showEmptyState()
        setLoading(true)
        // The reset must come before the request below is built, because the call reads pageOffset
        // at that moment.
        if (isClear)
            resetPaging()
        // An empty or null search term is sent as null, and isClear is passed on so the view knows
        // whether to replace the list or append to it.
        compositeDisposable.add(dataManager.getBatchStudents(dataManager.userName, batchCode, AppConstants.YesNo.YES.value,
                AppConstants.StudentTab.CURRENT.value, pageSize, pageOffset, if (TextUtils.isEmpty(searchTerm)) null else searchTerm)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ onBatchStudentsLoaded(isClear, it) }, { onBatchStudentsError(it) })
        )
    }

    override fun bulkApproveStudents(homeworkId: Int, selectedStudents: ArrayList<Int>, unselectedStudents: ArrayList<Int>,
                                     isAll: Boolean, sendSMS: Int) {
        mvpView.showEmptyState()
        compositeDisposable.add(dataManager.bulkApproveHomework(dataManager.userName, homeworkId,
                buildApproveRequest(selectedStudents, unselectedStudents, isAll, sendSMS))
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ onBulkApproveSuccess(it) }, { onBulkApproveError(homeworkId, selectedStudents, unselectedStudents, isAll, it) })
        )
    }

    override fun loadSubmittedStudents(homeworkId: Int, isClear: Boolean, searchTerm: String?) {
        if (isClear) {
            resetPaging()
        }
        setLoading(true)
        mvpView.showEmptyState()
        compositeDisposable.add(dataManager.getHomeworkStudents(dataManager.userName, homeworkId, pageSize,
                pageOffset, if (TextUtils.isEmpty(searchTerm)) null else searchTerm, "submitted")
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ onSubmittedLoaded(isClear, it) }, { onSubmittedError(homeworkId, searchTerm, isClear, it) })
        )
    }

    override fun hasMore(): Boolean = hasMore

    override fun isLoading(): Boolean = loading


    override fun setLoading(loading: Boolean) {
        this.loading = loading
    }

    override fun setHasMore(hasMore: Boolean) {
        this.hasMore = hasMore
    }

    /**
     * Starts paging over: the next request asks for offset 0, and more pages are assumed until a
     * short page arrives.
     */
    fun resetPaging() {
        pageOffset = 0
        setHasMore(true)
    }

    /**
     * Builds the approval body. For example, selected [3, 5], unselected [], isAll false and
     * sendSMS 1 give
     * {"selectedStudents":[3,5],"unselectedStudents":[],"isAllSelected":false,"sendSMS":1}.
     */
    fun buildApproveRequest(selectedStudents: ArrayList<Int>, unselectedStudents: ArrayList<Int>, isAll: Boolean, sendSMS: Int): JsonObject {
        val requestObject = JsonObject()
        val jsonArray1 = JsonArray()
        selectedStudents.forEach {
            jsonArray1.add(it)
        }
        val jsonArray2 = JsonArray()
        unselectedStudents.forEach {
            jsonArray2.add(it)
        }

        requestObject.add("selectedStudents", jsonArray1)
        requestObject.add("unselectedStudents", jsonArray2)
        requestObject.addProperty("isAllSelected", isAll)
        requestObject.addProperty("sendSMS", sendSMS)

        return requestObject
    }

    /**
     * Hides progress and clears the loading flag so that later pages can still be requested.
     */
    private fun onBatchStudentsError(throwable: Throwable) {
        setLoading(false)
        if (!isViewAttached) return
        mvpView.refreshData()
    }

    private fun onBatchStudentsLoaded(flag: Boolean, model: StudentListModel) {
        if (!isViewAttached) return
        mvpView.refreshData()
        setLoading(false)
        // A page shorter than pageSize means the list is used up. With pageSize 20, receiving 20
        // students moves pageOffset from 0 to 20 and keeps hasMore true, while receiving 7 sets
        // hasMore false and leaves the offset where it was.
        if (model.studentsList.students.size < pageSize) {
            setHasMore(false)
        } else {
            setHasMore(true)
            pageOffset += pageSize
        }
        mvpView.showStudents(flag, model.studentsList.students)
    }

    private fun onBulkApproveSuccess(model: BaseResponseModel) {
        if (!isViewAttached) return
        mvpView.refreshData()
        mvpView.onApproved()
    }

    private fun onBulkApproveError(homeworkId: Int, selectedStudents: ArrayList<Int>, unselectedStudents: ArrayList<Int>, isAll: Boolean, throwable: Throwable) {
        if (!isViewAttached) return
        mvpView.refreshData()
        // The bundle keeps the homework id and both id lists under fixed keys, and a throwable
        // that is not a RetrofitException reaches handleError as null.
        Bundle().apply {
            putInt("PARAM_HW_ID", homeworkId)
            putIntegerArrayList("PARAM_SELECTED_STU", selectedStudents)
            putIntegerArrayList("PARAM_UNSELECTED_STU", unselectedStudents)
            putBoolean("PARAM_ALL_SELECT", isAll)
            handleError(throwable as? RetrofitException, this, "API_BULK_APPROVE")
        }
    }

    private fun onSubmittedLoaded(reset: Boolean, homeworkDetailModel: AssignmentStudentModel) {
        if (!isViewAttached) return
        setLoading(false)
        // When the response carries no student list, the view is refreshed and hasMore and
        // pageOffset stay as they were.
        if (homeworkDetailModel.data?.students == null) {
            mvpView.refreshData()
            return
        }
        // This applies the same short-page rule as the batch load, and the !! holds because the
        // null case returned above.
        if (homeworkDetailModel.data?.students!!.size < pageSize) {
            setHasMore(false)
        } else {
            setHasMore(true)
            pageOffset += pageSize
        }
        mvpView.refreshData()
        mvpView.showSubmittedStudents(reset, homeworkDetailModel.data)
    }

    private fun onSubmittedError(homeworkId: Int, search: String?, reset: Boolean, throwable: Throwable) {
        setLoading(false)
        if (!isViewAttached) return
        mvpView.refreshData()
        // The title is switched to the loading error text, and the search term and clear flag are
        // saved with the homework id for handleError.
        mvpView.setNavigationTitle(R.string.error_loading)
        Bundle().apply {
            putInt("PARAM_HW_ID", homeworkId)
            putString("PARAM_HW__STUDENT_SEARCH", search)
            putBoolean("PARAM_STUDENT_CLEAR", reset)
            handleError(throwable as? RetrofitException, this, "API_HW_STUDENTS")
        }
    }

}
