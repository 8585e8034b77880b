/*
 * Presenter that hands its injected data service, scheduler provider and disposable container to
 * BasePresenter and implements SubscriberMvpView, adding no behaviour of its own.
 */
package app.presenter.subscriber

import app.data.DelegatingApiService
import co.classplus.app.ui.base.BasePresenter
import schedulers.SchedulerProvider
import javax.inject.Inject
import io.reactivex.disposables.CompositeDisposable

class SubscriberPresenter<V> @Inject constructor(
    dataManager: DelegatingApiService,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), SubscriberMvpView<V> {

}
