/*
 * Creates StudentDashboardPresenterImpl objects for dependency injection. Three providers are
 * stored at construction. Each get() asks each of them once, in the order API service, scheduler
 * provider, disposable. newInstance passes the results to the presenter constructor, giving a new
 * presenter per call.
 */
package app.dashboard.di;

import app.data.DelegatingApiService;

import co.classplus.app.ui.student.dashboard.StudentDashboardPresenterImpl;

import schedulers.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * Implements the raw Provider type, so only callers typed as this class see the
 * StudentDashboardPresenterImpl return type of get(); through a plain Provider the result is typed
 * Object.
 */
public final class StudentDashboardPresenterFactory<V extends StudentDashboardMvpView> implements Provider {
    public final Provider<DelegatingApiService> apiServiceProvider;
    public final Provider<SchedulerProvider> schedulerProvider;
    public final Provider<CompositeDisposable> disposablesProvider;

    public StudentDashboardPresenterFactory(Provider<DelegatingApiService> apiServiceProvider,
                                            Provider<SchedulerProvider> schedulerProvider,
                                            Provider<CompositeDisposable> disposablesProvider) {
        this.apiServiceProvider = apiServiceProvider;
        this.schedulerProvider = schedulerProvider;
        this.disposablesProvider = disposablesProvider;
    }

    public static <V extends StudentDashboardMvpView> StudentDashboardPresenterFactory<V> create(Provider<DelegatingApiService> apiServiceProvider,
                                                                                                 Provider<SchedulerProvider> schedulerProvider,
                                                                                                 Provider<CompositeDisposable> disposablesProvider) {
        return new StudentDashboardPresenterFactory<V>(apiServiceProvider, schedulerProvider, disposablesProvider);
    }

    /**
     * This V is independent of the class's V; in get() it is inferred from the return type, so
     * both name the same view type there.
     */
    public static <V extends StudentDashboardMvpView> StudentDashboardPresenterImpl<V> newInstance(DelegatingApiService apiService, SchedulerProvider scheduler, CompositeDisposable disposable) {
        return new StudentDashboardPresenterImpl<V>(apiService, scheduler, disposable);
    }

    @Override
    public StudentDashboardPresenterImpl<V> get() {
        return newInstance(apiServiceProvider.get(), schedulerProvider.get(), disposablesProvider.get());
    }
}
