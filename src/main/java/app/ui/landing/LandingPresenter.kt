/*
 * Loads landing-page data for the current user and pushes it to the attached LandingMvpView. The
 * request runs on the IO scheduler, and results arrive on the Android main thread. The
 * subscription is held in compositeDisposable. Both the success and failure callbacks return early
 * if the view has detached by then.
 */
package app.ui.landing

import android.os.Bundle
import app.data.DelegatingApiService
import schedulers.SchedulerProvider
import co.classplus.app.data.network.retrofit.RetrofitException
import co.classplus.app.ui.base.BasePresenter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class LandingPresenter <V: LandingMvpView> @Inject constructor(
    dataManager: DelegatingApiService,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), LandingMvpPresenter<V> {

    override fun loadLandingData() {
        // showEmptyState is called before the request starts, and refreshData follows either shown
        // data or an error.
        if (isViewAttached) mvpView.showEmptyState()
        compositeDisposable.add(dataManager.getLandingPages(dataManager.userName)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer {
                if (!isViewAttached) return@Consumer
                // A response with null data calls neither showLandingData nor refreshData.
                if (it.data != null) {
                    mvpView.showLandingData(it.data)
                    mvpView.refreshData()
                }
            }, Consumer { throwable: Throwable? ->
                if (!isViewAttached) return@Consumer
                mvpView.refreshData()
                val exception = throwable as? RetrofitException
                // Errors with HTTP code 406 stop here, after refreshData. Other failures go to
                // handleError with an empty Bundle and the API tag; a throwable that isn't a
                // RetrofitException reaches it as null.
                if(exception?.httpCode == 406) return@Consumer
                handleError(exception, Bundle(), "API_GET_NOTIFICATION_DATA")
            })
        )
    }
}
