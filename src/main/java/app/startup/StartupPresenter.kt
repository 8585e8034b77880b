package app.startup

import app.data.DelegatingApiService
import app.mvp.MvpView
import co.classplus.app.ui.base.BasePresenter
import ns.a_2
import rx.SchedulerProvider
import javax.inject.Inject

/**
 * Startup presenter; all behaviour comes from BasePresenter with the injected dependencies.
 */
class StartupPresenter<V : MvpView> @Inject constructor(
    dataManager: DelegatingApiService,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: a_2,
) : BasePresenter<V>(
    dataManager,
    schedulerProvider,
    compositeDisposable
), StartupMvpPresenter<V> {
}
