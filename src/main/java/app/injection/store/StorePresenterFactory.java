/*
 * Builds TestStatsPresenterImpl objects for views bounded by TestStatsView. The constructor and
 * create keep three providers. get() reads the data manager, scheduler and CompositeDisposable
 * from them in that order and delegates to newInstance, which forwards them to the presenter
 * constructor in the same order. The class implements the raw Provider type, and get() narrows the
 * return type to TestStatsPresenterImpl<V>.
 */
package app.injection.store;

import app.data.DelegatingApiService;

import io.reactivex.disposables.CompositeDisposable;

import schedulers.SchedulerProvider;

import javax.inject.Provider;

public final class StorePresenterFactory<V extends TestStatsView> implements Provider {
    public final Provider<CompositeDisposable> eventBusProvider;
    public final Provider<DelegatingApiService> dataManagerProvider;
    public final Provider<SchedulerProvider> schedulerProvider;

    public StorePresenterFactory(Provider<DelegatingApiService> provider, Provider<SchedulerProvider> provider2, Provider<CompositeDisposable> provider3) {
        this.dataManagerProvider = provider;
        this.schedulerProvider = provider2;
        this.eventBusProvider = provider3;
    }

    public static <V extends TestStatsView> StorePresenterFactory<V> create(Provider<DelegatingApiService> provider, Provider<SchedulerProvider> provider2, Provider<CompositeDisposable> provider3) {
        return new StorePresenterFactory<>(provider, provider2, provider3);
    }

    public static <V extends TestStatsView> TestStatsPresenterImpl<V> newInstance(DelegatingApiService dataManager, SchedulerProvider schedulerProvider, CompositeDisposable eventBus) {
        return new TestStatsPresenterImpl<>(dataManager, schedulerProvider, eventBus);
    }

    @Override // javax.inject.Provider
    public TestStatsPresenterImpl<V> get() {
        // Each call creates a separate presenter; no instance is kept in the factory.
        return newInstance(this.dataManagerProvider.get(), this.schedulerProvider.get(), this.eventBusProvider.get());
    }
}
