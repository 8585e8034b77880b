/*
 * Builds PaymentsPresenter instances from three providers. create wraps the providers, and each
 * get call asks every provider for one value and passes them to newInstance, which calls the
 * presenter constructor. newInstance can also be called directly with ready values, skipping the
 * providers.
 */
package app.studentpayments.ui;

import app.data.DelegatingApiService;

import schedulers.SchedulerProvider;

import javax.inject.Provider;

import io.reactivex.disposables.CompositeDisposable;

public final class PagedListPresenterFactory<V extends PaymentsView>
        implements Provider<PaymentsPresenter<V>> {

    public PagedListPresenterFactory(Provider<DelegatingApiService> dataManagerProvider,
            Provider<SchedulerProvider> schedulerProvider,
            Provider<CompositeDisposable> compositeDisposableProvider) {
        this.dataManager = dataManagerProvider;
        this.schedulerProvider = schedulerProvider;
        // The CompositeDisposable provider is kept under the name eventTracker and is read only in
        // get.
        this.eventTracker = compositeDisposableProvider;
    }

    /**
     * Nothing is cached: two calls yield two presenters, each holding whatever new or shared
     * objects the providers return.
     */
    @Override
    public PaymentsPresenter<V> get() {
        return newInstance(dataManager.get(), schedulerProvider.get(),
                eventTracker.get());
    }

    public static <V extends PaymentsView> PagedListPresenterFactory<V> create(
            Provider<DelegatingApiService> dataManagerProvider,
            Provider<SchedulerProvider> schedulerProvider,
            Provider<CompositeDisposable> compositeDisposableProvider) {
        return new PagedListPresenterFactory<>(dataManagerProvider, schedulerProvider,
                compositeDisposableProvider);
    }

    /**
     * Argument order matches the presenter constructor: data service, schedulers, then
     * disposables.
     */
    public static <V extends PaymentsView> PaymentsPresenter<V> newInstance(
            DelegatingApiService dataManager, SchedulerProvider schedulerProvider,
            CompositeDisposable compositeDisposable) {
        return new PaymentsPresenter<>(dataManager, schedulerProvider, compositeDisposable);
    }

    public final Provider<DelegatingApiService> dataManager;
    public final Provider<SchedulerProvider> schedulerProvider;
    public final Provider<CompositeDisposable> eventTracker;
}
