/*
 * Dashboard presenter that Dagger builds through its injected constructor. It adds nothing to
 * BasePresenter or DashboardMvpPresenter and only hands over the data manager, schedulers and
 * disposable container.
 */
package co.classplus.app.ui.tutor.home.dashboard;

import app.data.DelegatingApiService;
import co.classplus.app.ui.base.BasePresenter;
import dashboard.DashboardMvpPresenter;
import dashboard.DashboardView;
import io.reactivex.disposables.CompositeDisposable;
import javax.inject.Inject;
import schedulers.SchedulerProvider;

/** Presenter that the DI graph builds for {@link DashboardMvpPresenter} (app.di2.ActivityModule). */
public class DashboardPresenter<V extends DashboardView> extends BasePresenter<V> implements DashboardMvpPresenter<V> {
    /**
     * Constructor injection: each argument must be provided by the DI graph.
     */
    @Inject
    public DashboardPresenter(DelegatingApiService dataManager, SchedulerProvider schedulerProvider,
            CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }
}
