/*
 * Provider building SubscriberPresenter instances from three stored providers. Unlike the other
 * factories here, V has no bound, so any view type is accepted. get() pulls one value per provider
 * and forwards them to newInstance, which constructs a new presenter on each call; create is a
 * static alias for the constructor.
 */
package app.presenter.subscriber;

import app.data.DelegatingApiService;

import schedulers.SchedulerProvider;

import javax.inject.Provider;

import io.reactivex.disposables.CompositeDisposable;

public final class DynamicScreenPresenterFactory<V> implements Provider<SubscriberPresenter<V>> {

    public DynamicScreenPresenterFactory(Provider<DelegatingApiService> dataManagerProvider,
            Provider<SchedulerProvider> schedulerProvider,
            Provider<CompositeDisposable> compositeDisposableProvider) {
        this.dataManager = dataManagerProvider;
        this.schedulerProvider = schedulerProvider;
        // The CompositeDisposable provider is stored as eventTracker.
        this.eventTracker = compositeDisposableProvider;
    }

    @Override
    public SubscriberPresenter<V> get() {
        // Each call asks the providers again, so whether dependencies are shared or fresh depends
        // on what those providers return.
        return newInstance(dataManager.get(), schedulerProvider.get(),
                eventTracker.get());
    }

    public static <V> DynamicScreenPresenterFactory<V> create(
            Provider<DelegatingApiService> dataManagerProvider,
            Provider<SchedulerProvider> schedulerProvider,
            Provider<CompositeDisposable> compositeDisposableProvider) {
        return new DynamicScreenPresenterFactory<>(dataManagerProvider, schedulerProvider,
                compositeDisposableProvider);
    }

    public static <V> SubscriberPresenter<V> newInstance(DelegatingApiService dataManager,
            SchedulerProvider schedulerProvider,
            CompositeDisposable compositeDisposable) {
        return new SubscriberPresenter<>(dataManager, schedulerProvider, compositeDisposable);
    }

    public final Provider<DelegatingApiService> dataManager;
    public final Provider<SchedulerProvider> schedulerProvider;
    public final Provider<CompositeDisposable> eventTracker;
}
