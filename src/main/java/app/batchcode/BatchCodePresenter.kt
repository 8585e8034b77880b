/*
 * Sends a batch code for the current user to the server and reports the outcome to the attached
 * view. submitBatchCode shows the empty state, runs the request on the io scheduler and delivers
 * the result on the ui scheduler to one of two handlers. Both handlers refresh the view first;
 * then success clears the error message, while failure shows the server's message or a fixed
 * fallback. The subscription is held in the shared composite disposable.
 */
package app.batchcode

import co.classplus.app.data.model.base.BaseResponseModel
import co.classplus.app.data.network.retrofit.RetrofitException
import co.classplus.app.ui.base.BasePresenter
import app.data.DelegatingApiService
import io.reactivex.disposables.CompositeDisposable
import schedulers.SchedulerProvider
import javax.inject.Inject

class BatchCodePresenter <V : BatchCodeMvpView> @Inject constructor(
    dataManager: DelegatingApiService,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), BatchCodeMvpPresenter<V> {

    private fun onBatchCodeSuccess(model: BaseResponseModel) {
        // The response arrives later, so the view may have detached by then.
        if(!isViewAttached) return
        mvpView.run {
            refreshData()
            showErrorMessage(null)
        }
    }

    private fun onBatchCodeError(throwable: Throwable) {
        if(!isViewAttached) return
        mvpView.run {
            refreshData()
            // Only a RetrofitException with a non-null message shows server text; any other error
            // shows the fixed fallback.
            showErrorMessage((throwable as? RetrofitException)?.errorMessage?: "Some error occurred")
        }
    }

    override fun submitBatchCode(batchCode: String) {
        mvpView.showEmptyState()
        compositeDisposable.add(
            dataManager.requestBatchStudent(
                dataManager.userName,
                batchCode,
                null
            )
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ model: BaseResponseModel ->
                    onBatchCodeSuccess(model)
                }) { t -> onBatchCodeError(t) })
    }
}
