/*
 * Loads one course's details and submits a course purchase for the overview screen, reporting
 * results through CourseOverviewMvpView. Each request shows the empty state, runs on the io
 * scheduler and delivers on the ui scheduler, with its subscription kept in the shared composite
 * disposable. Result handlers do nothing once the view is detached and otherwise call refreshData
 * first. Failures go to handleError with a bundle of the request's arguments and an API tag, which
 * showDialog uses to repeat the same request.
 */
package app.course.overview2

import android.os.Bundle

import co.classplus.app.data.model.videostore.course.GetCourseDetailModel
import co.classplus.app.data.model.videostore.overview.SubscribeCartResponseModel
import co.classplus.app.data.network.retrofit.RetrofitException
import co.classplus.app.ui.base.BasePresenter

import app.data.DelegatingApiService
import schedulers.SchedulerProvider

import com.google.gson.JsonObject

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

class CourseOverviewPresenter<V : CourseOverviewMvpView> @Inject constructor(
    dataManager: DelegatingApiService,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable),
    CourseOverviewMvpPresenter<V> {

    /**
     * Bundle keys for retry arguments and tags naming which request failed; showDialog matches on
     * the same strings.
     */
    companion object {
        private const val PARAM_COURSE_ID = "PARAM_COURSE_ID"
        private const val PARAM_TRANSACTION_ID = "PARAM_TRANSACTION_ID"
        private const val PARAM_AMOUNT = "PARAM_AMOUNT"
        private const val API_GET_COURSE_DETAIL = "API_GET_COURSE_DETAIL"
        private const val API_PURCHASE_COURSE = "API_PURCHASE_COURSE"
    }

    override fun getCourseDetail(courseId: Int) {
        mvpView.showEmptyState()
        compositeDisposable.add(
            dataManager.getCourseDetail(dataManager.tutorName, courseId)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    onCourseDetailSuccess(it)
                }, {
                    onCourseDetailError(courseId, it)
                })
        )
    }

    private fun onCourseDetailSuccess(model: GetCourseDetailModel) {
        if (!isViewAttached) return
        mvpView.refreshData()
        mvpView.showCourseDetail(model.courseData!!.courseDetailModel)
    }

    private fun onCourseDetailError(
        courseId: Int,
        throwable: Throwable
    ) {
        if (!isViewAttached) return
        mvpView.refreshData()
        // Errors with code 406 show their server message directly and skip the generic handling
        // and retry bundle.
        if (throwable is RetrofitException && throwable.code == 406) {
            mvpView.showError5(throwable.errorMessage)
        } else {
            val params = Bundle()
            params.putInt(PARAM_COURSE_ID, courseId)
            // A failure that is not a RetrofitException reaches handleError as null.
            handleError(throwable as? RetrofitException, params, API_GET_COURSE_DETAIL)
        }
    }

    override fun getCourseCount(): Int = dataManager.getTutorCount()
    /**
     * Builds the JSON body for the purchase call, e.g. courseId 12, transaction id tx1 and amount
     * 49900 give {courseId:12, paymentTransactionId:tx1, totalAmount:49900}.
     */
    fun buildPurchaseRequest(
        courseId: Int,
        razorpayTransactionId: String,
        amount: Long
    ): JsonObject {
        return JsonObject().apply {
            addProperty("courseId", courseId)
            addProperty("paymentTransactionId", razorpayTransactionId)
            addProperty("totalAmount", amount)
        }
    }

    override fun purchaseCourse(courseId: Int, razorpayTransactionId: String, amount: Long) {
        mvpView.showEmptyState()
        compositeDisposable.add(
            dataManager.subscribeCart(
                dataManager.tutorName,
                buildPurchaseRequest(courseId, razorpayTransactionId, amount)
            ).subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    onPurchaseSuccess(it)
                }, {
                    onPurchaseError(courseId, razorpayTransactionId, amount, it)
                })
        )
    }

    private fun onPurchaseSuccess(model: SubscribeCartResponseModel) {
        if (!isViewAttached) return
        mvpView.refreshData()
        mvpView.showPurchaseSuccess()
    }

    private fun onPurchaseError(
        courseId: Int,
        razorpayTransactionId: String,
        amount: Long,
        throwable: Throwable
    ) {
        if (!isViewAttached) return
        mvpView.refreshData()
        // All three purchase arguments are saved so a retry resends the same transaction id and
        // amount.
        val params = Bundle()
        params.putInt(PARAM_COURSE_ID, courseId)
        params.putString(PARAM_TRANSACTION_ID, razorpayTransactionId)
        params.putLong(PARAM_AMOUNT, amount)
        handleError(throwable as? RetrofitException, params, API_PURCHASE_COURSE)
    }

    /**
     * Repeats the request named by apiString with the arguments stored at failure; any other tag
     * does nothing, and for the two known tags params must be non-null.
     */
    override fun showDialog(params: Bundle?, apiString: String?) {
        if (apiString == API_GET_COURSE_DETAIL) {
            getCourseDetail(params!!.getInt(PARAM_COURSE_ID))
        } else if (apiString == API_PURCHASE_COURSE) {
            purchaseCourse(
                params!!.getInt(PARAM_COURSE_ID),
                params.getString(PARAM_TRANSACTION_ID)!!,
                params.getLong(PARAM_AMOUNT)
            )
        }
    }
}
