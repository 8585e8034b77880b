/*
 * Loads three kinds of batch data through the data manager and hands each result to the attached
 * view. Every load calls showEmptyState first, runs the request on the io scheduler, delivers on
 * the ui scheduler, and calls refreshData on both success and error. On error it puts the request
 * arguments in a Bundle and passes them, with a call-type constant, to handleError. showDialog
 * later receives that Bundle and constant and runs the same load again. Each subscription is added
 * to the shared compositeDisposable.
 */
package batch.detail

import android.os.Bundle

import app.data.DelegatingApiService
import app.extensions.isYesInteger
import schedulers.SchedulerProvider

import co.classplus.app.data.network.retrofit.RetrofitException
import co.classplus.app.ui.base.BasePresenter

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

class BatchDetailPresenter<V : BatchDetailView> @Inject constructor(
    dataManager: DelegatingApiService,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), BatchDetailContract<V> {

    override fun loadTabSettings(batchCode: String) {
        view.showEmptyState()
        compositeDisposable.add(
            dataManager.getBatchTabs(dataManager.getUserName(), batchCode)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ response ->
                    if (!isViewAttached) return@subscribe
                    view.refreshData()
                    // A null response refreshes the view but calls no showTabSettings.
                    response?.let {
                        view.showTabSettings(it)
                    }
                }) { throwable ->
                    if (!isViewAttached) return@subscribe
                    view.refreshData()
                    // The batch code is stored under PARAM_BATCH_CODE so that showDialog can
                    // repeat this exact request.
                    val args = Bundle().apply { putString(PARAM_BATCH_CODE, batchCode) }
                    // A throwable that is not a RetrofitException reaches handleError as null,
                    // because of the safe cast.
                    handleError(throwable as? RetrofitException, args, API_TAB_SETTINGS)
                }
        )
    }

    override fun loadBatchDetail(batchCode: String) {
        view.showEmptyState()
        val userName = dataManager.getUserName()
        // A user type of -1 is sent as no user type
        val userType = if (dataManager.getUserType() == -1) null else dataManager.getUserType()
        compositeDisposable.add(
            dataManager.getBatchOverviewStudent(userName, batchCode, userType)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ response ->
                    if (!isViewAttached) return@subscribe
                    view.refreshData()
                    // Only the data part is shown, so a response with null data just refreshes the
                    // view.
                    response.data?.let { view.showBatchDetail(it) }
                }) { throwable ->
                    if (!isViewAttached) return@subscribe
                    view.refreshData()
                    val args = Bundle().apply { putString(PARAM_BATCH_CODE, batchCode) }
                    handleError(throwable as? RetrofitException, args, API_BATCH_DETAIL)
                }
        )
    }

    override fun isResourcesEnabled(): Boolean {
        // Copying the property to a local val lets the null check smart-cast it. The result is
        // false whenever organizationDetails is null.
        val details = organizationDetails
        return details != null && details.isResourcesFeature.isYesInteger()
    }

    override fun loadResourceStatus(youtubeVideoId: String, batchCode: String) {
        view.showEmptyState()
        compositeDisposable.add(
            dataManager.getResourceStatusByBatch(dataManager.getUserName(), youtubeVideoId, batchCode)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ response ->
                    view.refreshData()
                    response?.let {
                        // The requested video id is written onto the response before display, so
                        // the view sees the key it asked about.
                        it.youtubeKey = youtubeVideoId
                        view.showResourceStatus(it)
                    }
                }) { throwable ->
                    view.refreshData()
                    val retrofitException = throwable as? RetrofitException
                    // Both values are saved because the retry in showDialog needs the batch code
                    // and the video key together.
                    val info = Bundle().apply {
                        putString(PARAM_BATCH_CODE, batchCode)
                        putString(PARAM_YOUTUBE_KEY, youtubeVideoId)
                    }
                    handleError(retrofitException, info, API_RESOURCE_STATUS)
                }
        )
    }

    // Re-issues the request named by methodCallType with the arguments saved when it failed
    override fun showDialog(data: Bundle?, methodCallType: String?) {
        // Each branch compares methodCallType with one distinct constant, so at most one reload
        // runs, and an unknown or null type does nothing.
        if (methodCallType == API_TAB_SETTINGS) {
            data?.getString(PARAM_BATCH_CODE)?.let { loadTabSettings(it) }
        }
        if (methodCallType == API_BATCH_DETAIL) {
            // The key may be present but hold null; getString then returns null and no reload
            // happens.
            if (data?.containsKey(PARAM_BATCH_CODE) == true) {
                val code = data.getString(PARAM_BATCH_CODE)
                code?.let { loadBatchDetail(it) }
            }
        }
        if (methodCallType == API_RESOURCE_STATUS) {
            var batch: String? = null
            var key: String? = null
            if (data?.containsKey(PARAM_BATCH_CODE) == true && data.containsKey(PARAM_YOUTUBE_KEY)) {
                batch = data.getString(PARAM_BATCH_CODE)
                key = data.getString(PARAM_YOUTUBE_KEY)
            }
            // The arguments are passed key first, then batch, to match the order
            // loadResourceStatus(youtubeVideoId, batchCode) expects.
            if (batch != null && key != null) loadResourceStatus(key, batch)
        }
    }

    companion object {
        /**
         * These public tags are passed to handleError and matched in showDialog. The PARAM keys
         * stay private to this presenter's Bundles.
         */
        const val API_TAB_SETTINGS = "API_TAB_SETTINGS"
        const val API_BATCH_DETAIL = "API_BATCH_DETAIL"
        const val API_RESOURCE_STATUS = "API_RESOURCE_STATUS"
        private const val PARAM_BATCH_CODE = "PARAM_BATCH_CODE"
        private const val PARAM_YOUTUBE_KEY = "PARAM_YOUTUBE_KEY"
    }
}
