/*
 * Injectable presenter for views of type V; it adds no behaviour and passes its data manager,
 * schedulers and disposables to BasePresenter.
 */
package batch3

import co.classplus.app.ui.base.BasePresenter

import app.data.DelegatingApiService
import schedulers.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

class PresenterImpl <V> @Inject constructor(dataManager: DelegatingApiService, schedulerProvider: SchedulerProvider, compositeDisposable: CompositeDisposable) :
    BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), MvpPresenter<V> {
}
