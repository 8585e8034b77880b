/*
 * Adds no behaviour of its own: it passes the data manager, schedulers and disposable container to
 * BasePresenter and exposes the result as a NotificationPresenter.
 */
package app.presenter.notification

import co.classplus.app.ui.base.BasePresenter
import app.data.DelegatingApiService
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import schedulers.SchedulerProvider

class BasePresenterImpl<V> @Inject constructor(
    dataManager: DelegatingApiService,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable),
    NotificationPresenter<V>
