/*
 * Creates LeaderboardPresenterImpl objects for dependency injection. Three providers are stored at
 * construction or through create. Each get() call draws one API service, one scheduler provider
 * and one CompositeDisposable from them, in that order, and newInstance passes them to the
 * presenter constructor, so every call returns a new presenter.
 */
package app.adapter;

import app.data.DelegatingApiService;

import schedulers.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * Implements the raw Provider type, so only callers that hold this class see get() return
 * LeaderboardPresenterImpl; through a plain Provider the result is typed Object.
 */
public final class PresenterFactory<V extends LeaderboardView> implements Provider {

    public final Provider<DelegatingApiService> apiServiceProvider;
    public final Provider<SchedulerProvider> schedulerProvider;
    public final Provider<CompositeDisposable> disposablesProvider;

    public PresenterFactory(Provider<DelegatingApiService> apiServiceProvider,
                            Provider<SchedulerProvider> schedulerProvider,
                            Provider<CompositeDisposable> disposablesProvider) {
        this.apiServiceProvider = apiServiceProvider;
        this.schedulerProvider = schedulerProvider;
        this.disposablesProvider = disposablesProvider;
    }

    public static <V extends LeaderboardView> PresenterFactory<V> create(Provider<DelegatingApiService> apiServiceProvider,
                                                                         Provider<SchedulerProvider> schedulerProvider,
                                                                         Provider<CompositeDisposable> disposablesProvider) {
        return new PresenterFactory<V>(apiServiceProvider, schedulerProvider, disposablesProvider);
    }

    /**
     * This V is the method's own type parameter, separate from the class's V; get() fixes it
     * through its return type.
     */
    public static <V extends LeaderboardView> LeaderboardPresenterImpl<V> newInstance(DelegatingApiService apiService, SchedulerProvider scheduler, CompositeDisposable disposable) {
        return new LeaderboardPresenterImpl<V>(apiService, scheduler, disposable);
    }

    @Override
    public LeaderboardPresenterImpl<V> get() {
        return newInstance(apiServiceProvider.get(), schedulerProvider.get(), disposablesProvider.get());
    }
}
