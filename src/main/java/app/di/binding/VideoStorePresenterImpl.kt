/*
 * Loads the current user's store tabs on the io scheduler and delivers them on the ui scheduler to
 * the attached view. Results that arrive after the view detaches are dropped.
 */
package app.di.binding

import android.os.Bundle
import app.data.DelegatingApiService
import schedulers.SchedulerProvider
import co.classplus.app.data.network.retrofit.RetrofitException
import co.classplus.app.ui.base.BasePresenter
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class VideoStorePresenterImpl<V : VideoStoreView>
@Inject constructor(
    dataManager: DelegatingApiService,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), VideoStorePresenter<V> {

    override fun fetchTabs() {
        // The empty state shows before the request starts.
        mvpView.showEmptyState()
        compositeDisposable.add(dataManager.getCoursesTabList(dataManager.getUserName())
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({
                if (!isViewAttached) {
                    return@subscribe
                }
                // refreshData runs on both success and failure before the outcome is shown.
                mvpView.refreshData()
                mvpView.showTabs(it.tabsData.tabs)
            }, { throwable ->
                if (!isViewAttached) {
                    return@subscribe
                }
                mvpView.refreshData()
                // A failure that is not a RetrofitException becomes null here and goes to
                // handleError, tagged API_FETCH_TABS.
                val error = throwable as? RetrofitException
                // 406 shows the server's message in place of the tabs
                if (error != null && error.getCode() == 406) {
                    mvpView.showConnectionError(error.getErrorMessage())
                } else {
                    handleError(error, null, API_FETCH_TABS)
                }
            })
        )
    }

   /**
    * Only the API_FETCH_TABS tag, the one passed to handleError, re-runs fetchTabs; other tags are
    * ignored.
    */
   override fun showDialog(bundle: Bundle?, from: String?) {
        when(from){
            API_FETCH_TABS -> fetchTabs()
        }
    }

    companion object {
        private const val API_FETCH_TABS = "API_FETCH_TABS"
    }

}
