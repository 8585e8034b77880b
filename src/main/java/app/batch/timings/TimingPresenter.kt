/*
 * Fetches one day's class timings for a batch and deletes single classes through the data manager,
 * running each request on the io scheduler and handling its result on the ui scheduler. Every
 * handler first checks that a view is attached, then drives the view's empty, list, progress and
 * refresh states. On failure a bundle of the request's arguments and an API tag go to
 * handleErrorOnView, and retryApi reads that bundle and tag back to repeat the call.
 */
package app.batch.timings

import android.os.Bundle
import co.classplus.app.data.model.base.BaseResponseModel
import co.classplus.app.data.model.batch.batchtiming.BatchTimingModel
import co.classplus.app.data.model.batch.overview.Timing
import co.classplus.app.data.network.retrofit.RetrofitException
import co.classplus.app.ui.base.BasePresenter
import co.classplus.app.utils.AppConstants.YesNoFlag
import app.data.DelegatingApiService
import app.extensions.isInvalidInteger
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import schedulers.SchedulerProvider

/**
 * Loads and deletes the classes of one batch for one day. The latest loaded timing list is kept
 * in the timings field, and the view reads it through getTimings.
 */
class TimingPresenter<V : BatchTimingsView> @Inject constructor(dataManager: DelegatingApiService, schedulerProvider: SchedulerProvider,
                                                                compositeDisposable: CompositeDisposable) :
        BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), BatchTimingsPresenter<V> {
    /**
     * Replaced, not mutated, on every successful load, so a list taken earlier from getTimings
     * keeps its old contents.
     */
    private var timings = ArrayList<Timing>()

    companion object {
        // Tags and bundle keys shared by the error handlers, which write them, and retryApi, which
        // reads them.
        const val FETCH_CLASS_TIMING_API = "FETCH_CLASS_TIMING"
        const val DELETE_CLASS_API = "DELETE_CLASS_API"
        const val PARAM_DAY = "PARAM_DAY"
        const val PARAM_CLASS_ID = "PARAM_CLASS_ID"
        const val PARAM_BATCH_ID = "PARAM_BATCH_ID"
    }

    override fun loadTimings(day: Int, batchId: Int) {
        // Invalid arguments return before any view call or request, so nothing is shown or
        // fetched.
        if (day.isInvalidInteger() || batchId.isInvalidInteger())
            return

        mvpView.showEmptyState()
        compositeDisposable.add(dataManager.getClassTiming(dataManager.getUserName(), batchId, day)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ response -> onTimingsLoaded(response) }) { throwable ->
                    onTimingsError(day, batchId, throwable)
                })
    }

    /**
     * Returns the field itself, not a copy.
     */
    override fun getTimings(): ArrayList<Timing> = timings

    override fun deleteTiming(classId: Int) {
        mvpView.showDeleteProgress()
        compositeDisposable.add(dataManager.deleteClassTiming(dataManager.getUserName(), classId)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ response -> onDeleteSuccess(response) }) { throwable ->
                    onDeleteError(classId, throwable)
                })
    }

    override fun hasPermission(classId: Int) = classId == dataManager.getCacheSize()

    override fun retryApi(bundle: Bundle?, apiTag: String?) {
        when (apiTag) {
            // A missing key yields -1 and a null bundle yields YesNoFlag.INVALID.value, which
            // loadTimings then checks with isInvalidInteger; an unrecognized tag does nothing.
            FETCH_CLASS_TIMING_API -> loadTimings(bundle?.getInt(PARAM_DAY, -1)
                    ?: YesNoFlag.INVALID.value, bundle?.getInt(PARAM_BATCH_ID, -1) ?: YesNoFlag.INVALID.value)
            DELETE_CLASS_API -> deleteTiming(bundle?.getInt(PARAM_CLASS_ID, -1) ?: YesNoFlag.INVALID.value)
        }
    }

    private fun onDeleteSuccess(response: BaseResponseModel) {
        // A response arriving after the view detaches is dropped, so neither progress nor deletion
        // is reported.
        if (!isViewAttached)
            return

        mvpView.hideProgress()
        mvpView.onClassDeleted()
    }

    private fun onDeleteError(classId: Int, throwable: Throwable) {
        if (!isViewAttached)
            return

        val data = Bundle()
        data.putInt(PARAM_CLASS_ID, classId)
        // Non-Retrofit errors reach handleErrorOnView as null; the class id and tag let retryApi
        // repeat the delete.
        handleErrorOnView(if (throwable is RetrofitException) throwable else null, data, DELETE_CLASS_API)

        mvpView.hideProgress()
    }

    private fun onTimingsLoaded(response: BatchTimingModel) {
        // Returning here also leaves the timings field unchanged.
        if (!isViewAttached)
            return

        // An empty or missing list clears the timings field, so getTimings returns no
        // classes for that day.
        if (response.data == null || response.data!!.timings == null || response.data!!.timings!!.size == 0) {
            timings = ArrayList()
            mvpView.showEmptyTimings()
        } else {
            timings = response.data?.timings ?: ArrayList()
            mvpView.showTimings()
        }
        // Runs after both branches so the view redraws from the new field.
        mvpView.refreshData()
    }

    private fun onTimingsError(day: Int, batchId: Int, throwable: Throwable) {
        if (!isViewAttached)
            return
        mvpView.showEmptyTimings()
        val data = Bundle()
        data.putInt(PARAM_DAY, day)
        data.putInt(PARAM_BATCH_ID, batchId)
        // Day and batch id are saved so retryApi can reissue the same fetch.
        handleErrorOnView(if (throwable is RetrofitException) throwable else null, data, FETCH_CLASS_TIMING_API)
        mvpView.refreshData()
    }
}
