/*
 * Runs a student's batch operations against DelegatingApiService and reports the results to a
 * BatchView: listing tutor batches, loading batch progress, adding a student to batches, removing
 * one and flipping their active status. Each operation calls showEmptyState, runs its request on
 * the io scheduler, observes on the ui scheduler and keeps the subscription in the shared
 * CompositeDisposable. Result handlers return early when no view is attached. Otherwise they call
 * refreshData and then a view callback, or the inherited handleError with an API tag and an
 * optional Bundle. The two build methods create the Gson request bodies, and showDialog reruns a
 * delete from Bundle extras.
 */
package app.studentprofile.batches

import android.os.Bundle
import android.text.TextUtils
import app.data.DelegatingApiService
import co.classplus.app.data.model.base.BaseResponseModel
import co.classplus.app.data.model.base.BatchBaseModel
import co.classplus.app.data.model.batch.list.BatchBaseListModel
import co.classplus.app.data.network.retrofit.RetrofitException
import co.classplus.app.ui.base.BasePresenter
import co.classplus.app.utils.AppConstants
import co.classplus.app.utils.PriceFormatter
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import javax.inject.Inject
import io.reactivex.disposables.CompositeDisposable
import schedulers.SchedulerProvider

class BatchPresenter<V : BatchView> @Inject constructor(
    dataManager: DelegatingApiService,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), BatchMvpPresenter<V> {

    /**
     * Strips every space and hyphen, then trims the ends, so "98 765-43210" becomes "9876543210".
     */
    fun formatMobile(mobile: String): String {
        var normalizedStudentMobile = Regex("-").replace(Regex(" ").replace(mobile, ""), "").trim().toString()
        return normalizedStudentMobile
    }

    companion object {}

    /**
     * Passes the CAN_MANAGE_STUDENTS permission value and the OFFLINE mode value as request
     * arguments alongside the access token.
     */
    override fun loadBatches() {
        mvpView.showEmptyState()
        compositeDisposable.add(
            dataManager
                .getTutorBatches(
                    dataManager.getAccessToken(),
                    AppConstants.Permission.CAN_MANAGE_STUDENTS.value,
                    PriceFormatter.Mode.OFFLINE.value
                )
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                    { handleBatchListSuccess(it) },
                    { handleBatchListError(it) }
                )
        )
    }

    override fun loadBatchProgress(studentId: Int, tutorId: Int) {

        // Returns before any request when no view is attached, so nothing is loaded for a detached
        // screen.
        if (!isViewAttached) return
        mvpView.showEmptyState()
        compositeDisposable.add(
            dataManager
                .getBatchProgress(dataManager.getAccessToken(), studentId, tutorId)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                    {
                        if (!isViewAttached) return@subscribe

                        mvpView.refreshData()

                        // An empty responseData list calls showEmptyState7 instead of showing an
                        // empty progress list. A failure only calls refreshData and shows no
                        // error.
                        if (it.data.responseData.size > 0) {
                            mvpView.showBatchProgress(it.data.responseData)
                        } else {
                            mvpView.showEmptyState7()
                        }

                    },
                    {
                        if (!isViewAttached) return@subscribe
                        mvpView.refreshData()
                    } )
        )
    }

    override fun addStudent(name: String, mobile: String, batchesList: ArrayList<BatchBaseModel>, email: String) {

        if (!isViewAttached) return

        mvpView.showEmptyState()
        compositeDisposable.add(
            dataManager
                .addStudentsMultiple(dataManager.getAccessToken(), buildAddStudentRequest(
                    name,
                    mobile,
                    batchesList,
                    email
                ))
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                    { handleAddStudentSuccess(it) },
                    { handleAddStudentError(it) }
                )
        )
    }


    /**
     * Builds the add-student body: batchCodeColl holds each batch's batchCode in list order,
     * mobile goes through formatMobile, and countryExt is the selected organization's ISO. When
     * getSelectedOrganization returns null, countryExt is added as JSON null. An empty batches
     * list gives an empty batchCodeColl array.
     */
    fun buildAddStudentRequest(
        studentName: String,
        phoneNumber: String,
        batches: ArrayList<BatchBaseModel>,
        emailAddress: String
    ): JsonObject {

        val jsonObject = JsonObject()
        val batchCodeColl = JsonArray()
        for (batch in batches) {
            batchCodeColl.add(batch.batchCode)
        }

        jsonObject.add("batchCodeColl", batchCodeColl)
        jsonObject.addProperty("name", studentName)
        jsonObject.addProperty("mobile", formatMobile(phoneNumber))
        val countryCode = getSelectedOrganization()
        jsonObject.addProperty("countryExt", countryCode?.getCountryISO())
        jsonObject.addProperty("email", emailAddress)

        return jsonObject
    }

    /**
     * Both ids must be non-null for the request to be sent; otherwise refreshData ends the load at
     * once. A failure is passed to handleDeleteError with the same ids.
     */
    override fun deleteStudentFromBatch(studentId: Int?, batchCode: String?) {
        mvpView.showEmptyState()
        if (studentId != null && batchCode != null) {
            compositeDisposable.add(
                dataManager
                    .removeStudentFromBatch(dataManager.getAccessToken(), studentId, batchCode)
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .subscribe(
                        { handleDeleteSuccess(it) },
                        { handleDeleteError(studentId, batchCode, it) }
                    )
            )
        } else {
            mvpView.refreshData()
        }
    }

    override fun removeStudentFromBatch(studentId: String?, batchCode: Int?) {
        mvpView.showEmptyState()
        // TextUtils.isEmpty rejects both a null and an empty studentId, and in that case no
        // request is sent.
        if (!TextUtils.isEmpty(studentId) && batchCode != null) {
            compositeDisposable.add(
                dataManager
                    .requestBatchStudent(dataManager.getAccessToken(), studentId, batchCode!!)
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .subscribe(
                        { handleRemoveStudentSuccess(it) },
                        { handleRemoveStudentError(studentId, it) }
                    )
            )
        }
    }

    override fun updateStudentActiveStatus(studentId: Int?, batchCode: String?, isActive: Int) {
        mvpView.showEmptyState()
        if (studentId != null && batchCode != null) {
            // The request carries the opposite status, since 1 - isActive turns 1 into 0 and 0
            // into 1, while the error handler gets the original isActive.
            val request = buildActiveStatusRequest(studentId, batchCode, 1 - isActive)
            compositeDisposable.add(
                dataManager
                    .changeStudentBatchStatus(dataManager.getAccessToken(), request)
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .subscribe(
                        { handleStatusUpdateSuccess(it) },
                        { handleStatusUpdateError(studentId, batchCode, isActive, it) }
                    )
            )
        } else {
            mvpView.refreshData()
        }
    }

    /**
     * After the base handling, a DELETE_STUDENT_FROM_BATCH_API tag reruns deleteStudentFromBatch
     * with ids read from extras. Null extras give null ids, so deleteStudentFromBatch only calls
     * refreshData. A missing EXTRA_STUDENT_ID key reads as 0 through Bundle.getInt.
     */
    override fun showDialog(extras: Bundle?, tag: String?) {
        super.showDialog(extras, tag)
        when (tag) {
            "DELETE_STUDENT_FROM_BATCH_API" -> {
                deleteStudentFromBatch(
                    extras?.getInt("EXTRA_STUDENT_ID"),
                    extras?.getString("EXTRA_BATCH_CODE")
                )
            }

        }
    }

    /**
     * Writes isActive as given, so callers must pass the already flipped value.
     */
    fun buildActiveStatusRequest(studentId: Int, batchCode: String, isActive: Int): JsonObject {
        val jsonObject = JsonObject()
        jsonObject.addProperty("batchCode", batchCode)
        jsonObject.addProperty("studentId", studentId)
        jsonObject.addProperty("isActive", isActive)

        return jsonObject
    }

    private fun handleBatchListSuccess(response: BatchBaseListModel?) {
        if (!isViewAttached) return

        mvpView.refreshData()
        // The response must be non-null, and its data list goes to showBatches.
        mvpView.showBatches(response!!.data)
    }

    private fun handleBatchListError(throwable: Throwable?) {
        if (!isViewAttached) return

        mvpView.refreshData()
        // Only RetrofitException failures reach handleError; any other failure just ends the load.
        if (throwable is RetrofitException) {
            handleError(throwable, null, "BATCH_LIST_API")
        }
    }

    private fun handleAddStudentSuccess(response: BaseResponseModel?) {
        if (!isViewAttached) return

        mvpView.refreshData()
        // onStudentAdded runs first, and then the server's message, which may be null, is shown
        // through showError.
        mvpView.onStudentAdded()
        mvpView.showError(response?.message)
    }

    private fun handleAddStudentError(throwable: Throwable?) {
        if (!isViewAttached) return

        mvpView.refreshData()
        // Uses the BATCH_LIST_API tag, the same one as the batch list error, and passes no bundle.
        handleError(
            if (throwable is RetrofitException) throwable else null,
            null,
            "BATCH_LIST_API"
        )
    }

    private fun handleDeleteSuccess(response: BaseResponseModel?) {
        if (!isViewAttached) return

        mvpView.refreshData()
        mvpView.onStudentDeleted()
    }

    private fun handleDeleteError(studentId: Int?, batchCode: String?, throwable: Throwable?) {
        if (!isViewAttached) return

        mvpView.refreshData()
        // Shows the throwable's message for any failure type.
        mvpView.showError(throwable?.message)
        if (throwable is RetrofitException) {
            val bundle = Bundle()
            bundle.putInt("EXTRA_STUDENT_ID", studentId!!)
            bundle.putString("EXTRA_BATCH_CODE", batchCode)
        }
    }

    private fun handleRemoveStudentSuccess(response: BaseResponseModel?) {
        if (!isViewAttached) return

        mvpView.refreshData()

        // Shows the server's message through showError on success.
        mvpView.showError(response?.message)
    }

    /**
     * A non-Retrofit throwable reaches handleError as null.
     */
    private fun handleRemoveStudentError(studentId: String?, throwable: Throwable) {
        if (!isViewAttached) return

        mvpView.refreshData()
        val bundle = Bundle()
        bundle.putString("EXTRA_BATCH_CODE", studentId)
        handleError(
            if (throwable is RetrofitException) throwable else null,
            bundle,
            "API_BATCH_REQUEST"
        )
    }

    private fun handleStatusUpdateSuccess(response: BaseResponseModel?) {
        if (!isViewAttached) return

        mvpView.refreshData()
        mvpView.onStudentStatusChanged()
    }

    /**
     * studentId is non-null here because the request is only made when it is; a non-Retrofit
     * throwable reaches handleError as null.
     */
    private fun handleStatusUpdateError(studentId: Int?, batchCode: String?, isActive: Int, throwable: Throwable) {
        if (!isViewAttached) return

        mvpView.refreshData()
        val bundle = Bundle()
        bundle.putInt("EXTRA_STUDENT_ID", studentId!!)
        bundle.putString("EXTRA_BATCH_CODE", batchCode)
        // isActive here is the value from before the flip.
        bundle.putInt("EXTRA_IS_ACTIVE", isActive)
        handleError(
            if (throwable is RetrofitException) throwable else null,
            bundle,
            "API_STUDENT_ACTIVE_INACTIVE"
        )
    }
}
