package app.presenter.quiz;

import app.data.DelegatingApiService;

import ns.a_2;

import app.rx.SchedulerProvider;

import javax.inject.Provider;

public final class SingleQuesPresenterFactory<V> implements Provider {
    public final Provider<a_2> eventBusProvider;
    public final Provider<DelegatingApiService> dataManagerProvider;
    public final Provider<SchedulerProvider> schedulerProvider;

    /**
     * Order is data manager, scheduler, a_2, matching the presenter constructor.
     */
    public SingleQuesPresenterFactory(Provider<DelegatingApiService> provider, Provider<SchedulerProvider> provider2, Provider<a_2> provider3) {
        this.dataManagerProvider = provider;
        this.schedulerProvider = provider2;
        this.eventBusProvider = provider3;
    }

    public static <V> SingleQuesPresenterFactory<V> create(Provider<DelegatingApiService> provider, Provider<SchedulerProvider> provider2, Provider<a_2> provider3) {
        return new SingleQuesPresenterFactory<>(provider, provider2, provider3);
    }

    public static <V> SingleQuesPresenter<V> newInstance(DelegatingApiService dataManager, SchedulerProvider schedulerProvider, a_2 eventBus) {
        return new SingleQuesPresenter<>(dataManager, schedulerProvider, eventBus);
    }

    @Override // javax.inject.Provider
    public SingleQuesPresenter<V> get() {
        // No caching: two calls give two presenters with separately fetched dependencies.
        return newInstance(dataManagerProvider.get(), schedulerProvider.get(), eventBusProvider.get());
    }
}
