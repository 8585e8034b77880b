/*
 * Provides SingleQuesPresenter with an unbounded view type V. The stored providers are resolved
 * only inside get(), which calls each one once and forwards the three values to newInstance.
 * newInstance is the direct constructor call and can be used without any providers. The result is
 * also a QuesPresenter<V>, so with V as Object it fits the QuesPresenter<Object> provider of
 * SingleQuesMembersInjector.
 */
package app.presenter.quiz;

import app.data.DelegatingApiService;

import io.reactivex.disposables.CompositeDisposable;

import schedulers.SchedulerProvider;

import javax.inject.Provider;

public final class SingleQuesPresenterFactory<V> implements Provider {
    public final Provider<CompositeDisposable> eventBusProvider;
    public final Provider<DelegatingApiService> dataManagerProvider;
    public final Provider<SchedulerProvider> schedulerProvider;

    /**
     * Order is data manager, scheduler, CompositeDisposable, matching the presenter constructor.
     */
    public SingleQuesPresenterFactory(Provider<DelegatingApiService> provider, Provider<SchedulerProvider> provider2, Provider<CompositeDisposable> provider3) {
        this.dataManagerProvider = provider;
        this.schedulerProvider = provider2;
        this.eventBusProvider = provider3;
    }

    public static <V> SingleQuesPresenterFactory<V> create(Provider<DelegatingApiService> provider, Provider<SchedulerProvider> provider2, Provider<CompositeDisposable> provider3) {
        return new SingleQuesPresenterFactory<>(provider, provider2, provider3);
    }

    public static <V> SingleQuesPresenter<V> newInstance(DelegatingApiService dataManager, SchedulerProvider schedulerProvider, CompositeDisposable eventBus) {
        return new SingleQuesPresenter<>(dataManager, schedulerProvider, eventBus);
    }

    @Override // javax.inject.Provider
    public SingleQuesPresenter<V> get() {
        // Builds a new presenter on each call; nothing is cached.
        return newInstance(dataManagerProvider.get(), schedulerProvider.get(), eventBusProvider.get());
    }
}
