/*
 * Fetches course test stats over RxJava, doing the work on the io scheduler and handling results
 * on the ui scheduler, and passes the stats to the view. On failure the course, content and batch
 * test ids go into a Bundle tagged API_TEST_STATS for handleError. When showDialog later receives
 * that tag, it reads the ids back and calls fetchTestStats again with them.
 */
package app.injection.store

import android.os.Bundle
import co.classplus.app.data.model.tests.student.StudentTestStatsModelv2
import co.classplus.app.data.network.retrofit.RetrofitException
import co.classplus.app.ui.base.BasePresenter
import app.data.DelegatingApiService
import io.reactivex.disposables.CompositeDisposable
import schedulers.SchedulerProvider
import javax.inject.Inject

class TestStatsPresenterImpl<V : TestStatsView> @Inject constructor(
        dataManager: DelegatingApiService,
        schedulerProvider: SchedulerProvider,
        compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), TestStatsPresenter<V> {

    override fun fetchTestStats(courseId: Int, batchTestId: String, contentId: Int) {
        mvpView.showEmptyState()
        compositeDisposable.add(dataManager.getCourseTestStats(dataManager.userName, courseId, batchTestId, contentId, null)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ onTestStatsLoaded(it) }, { onTestStatsError(courseId, contentId, batchTestId, it) })
        )
    }

    private fun onTestStatsLoaded(studentTestStatsModel: StudentTestStatsModelv2) {
        if(!isViewAttached) return
        mvpView.refreshData()
        // The !! asserts that the response carries stats; a missing value throws a
        // NullPointerException inside the success callback.
        mvpView.showTestStats(studentTestStatsModel.studentTestStats!!)
    }

    private fun onTestStatsError(courseId: Int, contentId: Int, batchTestId: String, throwable: Throwable) {
        if(!isViewAttached) return
        mvpView.refreshData()
        Bundle().apply {
            putInt("PARAM_COURSE_ID", courseId)
            putInt("PARAM_CONTENT_ID", contentId)
            putString("PARAM_BATCH_TEST_ID", batchTestId)
            handleError(throwable as? RetrofitException, this, "API_TEST_STATS")
        }
    }

    override fun showDialog(data: Bundle?, from: String?) {
        when (from) {
            "API_TEST_STATS" -> {
                // The bundle and the batch test id are asserted non-null because onTestStatsError
                // wrote them under these same keys.
                data!!.let {
                    fetchTestStats(it.getInt("PARAM_COURSE_ID"), it.getString("PARAM_BATCH_TEST_ID")!!, it.getInt("PARAM_CONTENT_ID"))
                }
            }
        }
    }

}
