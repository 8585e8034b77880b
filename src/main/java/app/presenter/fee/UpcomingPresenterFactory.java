/*
 * Keeps three providers, set once by the constructor or by create. On get() it reads a
 * DelegatingApiService, a SchedulerProvider and a CompositeDisposable from them and passes them to
 * newInstance. newInstance is the single place that calls the UpcomingFeesPresenter constructor,
 * and its parameter order (data manager, then scheduler, then disposable) must match that
 * constructor; create takes the providers in that same order.
 */
package app.presenter.fee;

import app.data.DelegatingApiService;

import co.classplus.app.ui.tutor.feemanagement.upcoming.UpcomingFeesPresenter;

import io.reactivex.disposables.CompositeDisposable;

import schedulers.SchedulerProvider;

import javax.inject.Provider;

/**
 * Builds a new UpcomingFeesPresenter on every get(), for views bounded to UpcomingView.
 */
public final class UpcomingPresenterFactory<V extends UpcomingView> implements Provider {
    public final Provider<CompositeDisposable> eventBusProvider;
    public final Provider<DelegatingApiService> dataManagerProvider;
    public final Provider<SchedulerProvider> schedulerProvider;

    public UpcomingPresenterFactory(Provider<DelegatingApiService> provider, Provider<SchedulerProvider> provider2, Provider<CompositeDisposable> provider3) {
        this.dataManagerProvider = provider;
        this.schedulerProvider = provider2;
        this.eventBusProvider = provider3;
    }

    public static <V extends UpcomingView> UpcomingPresenterFactory<V> create(Provider<DelegatingApiService> provider, Provider<SchedulerProvider> provider2, Provider<CompositeDisposable> provider3) {
        return new UpcomingPresenterFactory<>(provider, provider2, provider3);
    }

    public static <V extends UpcomingView> UpcomingFeesPresenter<V> newInstance(DelegatingApiService dataManager, SchedulerProvider schedulerProvider, CompositeDisposable eventBus) {
        return new UpcomingFeesPresenter<>(dataManager, schedulerProvider, eventBus);
    }

    @Override // javax.inject.Provider
    public UpcomingFeesPresenter<V> get() {
        // Each call resolves all three providers anew and returns a distinct presenter.
        return newInstance(this.dataManagerProvider.get(), this.schedulerProvider.get(), this.eventBusProvider.get());
    }
}
