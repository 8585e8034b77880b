/*
 * Loads and saves a batch's tab settings through the data service and reports the outcome to the
 * attached BatchTabsView. Each public call first asks the view to show its empty state, runs the
 * request on the io scheduler, delivers results on the ui scheduler, and adds the subscription to
 * the shared composite disposable. Every result handler returns early when no view is attached;
 * otherwise it calls refreshData before showing the result or passing the error on.
 */
package app.inject.batchtabs

import app.data.DelegatingApiService
import schedulers.SchedulerProvider
import co.classplus.app.data.model.base.BaseResponseModel
import co.classplus.app.data.model.batch.settings.BatchTabsOrderSettings
import co.classplus.app.data.network.retrofit.RetrofitException
import co.classplus.app.ui.base.BasePresenter
import javax.inject.Inject
import io.reactivex.disposables.CompositeDisposable
import com.google.gson.JsonObject

class BatchTabsPresenterImpl<V : BatchTabsView> @Inject constructor(dataManager: DelegatingApiService, schedulerProvider: SchedulerProvider,
                                                                    compositeDisposable: CompositeDisposable) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), BatchTabsPresenter<V> {

    override fun updateBatchTabs(jsonTabsObject: JsonObject, batchCode: String) {
        getMvpView().showEmptyState()
        // dataManager.userName is sent as the first argument of the request, together with the
        // edited JSON and the batch code.
        compositeDisposable.add(dataManager.updateBatchTabs(dataManager.userName, jsonTabsObject, batchCode)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ onBatchTabsUpdated(it) },
                        { onBatchTabsUpdateError(it) }))
    }

    override fun fetchBatchTabs(batchCode: String) {
        getMvpView().showEmptyState()
        compositeDisposable.add(dataManager.getBatchTabs(dataManager.userName, batchCode)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ onBatchTabsLoaded(it) },
                        { onBatchTabsLoadError(it) }))
    }

    private fun onBatchTabsLoaded(batchTabsOrderSettings: BatchTabsOrderSettings) {
        if (!isViewAttached)
            return

        getMvpView().refreshData()
        mvpView.showBatchTabs(batchTabsOrderSettings)
    }

    private fun onBatchTabsLoadError(throwable: Throwable?) {
        if (!isViewAttached)
            return

        getMvpView().refreshData()
        // The safe cast turns any error that is not a RetrofitException into null before it
        // reaches handleError. The load and update failures pass the same code string.
        handleError(throwable as? RetrofitException, null, "API_GET_ONLINE_COURSES")
    }

    private fun onBatchTabsUpdated(baseResponseModel: BaseResponseModel?) {
        if (!isViewAttached)
            return

        getMvpView().refreshData()
        mvpView.showTabsSaved()
    }

    private fun onBatchTabsUpdateError(throwable: Throwable?) {
        if (!isViewAttached)
            return

        getMvpView().refreshData()
        handleError(throwable as? RetrofitException, null, "API_GET_ONLINE_COURSES")
    }

}
