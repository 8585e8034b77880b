/*
 * Joins the startup presenter contract to BasePresenter, passing the injected data manager,
 * scheduler provider and disposable container straight through without adding behaviour.
 */
package app.startup

import app.data.DelegatingApiService
import app.mvp.BaseView
import co.classplus.app.ui.base.BasePresenter
import io.reactivex.disposables.CompositeDisposable
import schedulers.SchedulerProvider
import javax.inject.Inject

class StartupPresenter<V : BaseView> @Inject constructor(
    dataManager: DelegatingApiService,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable,
) : BasePresenter<V>(
    dataManager,
    schedulerProvider,
    compositeDisposable
), StartupMvpPresenter<V> {
}
