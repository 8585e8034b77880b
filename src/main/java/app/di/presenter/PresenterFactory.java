/*
 * Supplies DynamicStorePresenter instances typed to a view extending DynamicStoreView. Three
 * providers are stored, and get() reads one value from each and hands them to the static
 * createPresenter, which constructs the presenter. Either static method can be used directly when
 * a caller already holds providers or values.
 */
package app.di.presenter;

import app.data.DelegatingApiService;

import schedulers.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class PresenterFactory<V extends DynamicStoreView> implements Provider {
    public final javax.inject.Provider<DelegatingApiService> apiService;
    public final javax.inject.Provider<CompositeDisposable> compositeDisposable;
    public final javax.inject.Provider<SchedulerProvider> schedulerProvider;

    /**
     * Arguments are api service, schedulers, disposables, in the order the presenter constructor
     * expects.
     */
    public PresenterFactory(javax.inject.Provider<DelegatingApiService> provider, javax.inject.Provider<SchedulerProvider> provider2, javax.inject.Provider<CompositeDisposable> provider3) {
        this.apiService = provider;
        this.schedulerProvider = provider2;
        this.compositeDisposable = provider3;
    }

    @Override // javax.inject.Provider
    public DynamicStorePresenter<V> get() {
        // A new presenter is returned on every call, and the providers are read left to right.
        return createPresenter(this.apiService.get(), this.schedulerProvider.get(), this.compositeDisposable.get());
    }

    public static <V extends DynamicStoreView> PresenterFactory<V> createPresenterFactory(javax.inject.Provider<DelegatingApiService> provider, javax.inject.Provider<SchedulerProvider> provider2, javax.inject.Provider<CompositeDisposable> provider3) {
        return new PresenterFactory<>(provider, provider2, provider3);
    }

    public static <V extends DynamicStoreView> DynamicStorePresenter<V> createPresenter(DelegatingApiService apiService, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        return new DynamicStorePresenter<>(apiService, schedulerProvider, compositeDisposable);
    }
}
