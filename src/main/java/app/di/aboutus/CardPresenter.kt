/*
 * Presenter for a card screen whose title comes from the injected data manager; the scheduler
 * provider and disposables pass straight through to BasePresenter.
 */
package app.di.aboutus

import app.data.DelegatingApiService
import io.reactivex.disposables.CompositeDisposable
import app.mvp.BaseView
import schedulers.SchedulerProvider
import co.classplus.app.ui.base.BasePresenter
import javax.inject.Inject

class CardPresenter<V> @Inject constructor(
    dataManager: DelegatingApiService,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) :
    BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable),
    CardPresenterContract<V> {

    /**
     * Returns the data manager's user name as the title.
     */
    override fun getTitle(): String {
        return getDataManager().getUserName()
    }
}
