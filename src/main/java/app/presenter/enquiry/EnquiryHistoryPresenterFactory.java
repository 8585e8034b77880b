/*
 * Wires up EnquiryHistoryPresenter. The constructor or create captures three providers, and get()
 * resolves each one in data manager, scheduler, CompositeDisposable order, then hands the values
 * to newInstance. Because resolution happens inside get(), the providers are not consulted until a
 * presenter is requested, and they are consulted again on every request. V is inferred at create
 * and only constrains the view type of the returned presenter.
 */
package app.presenter.enquiry;

import app.data.DelegatingApiService;

import co.classplus.app.ui.tutor.enquiry.details.history.EnquiryHistoryPresenter;

import io.reactivex.disposables.CompositeDisposable;

import schedulers.SchedulerProvider;

import javax.inject.Provider;

/**
 * Builds a new EnquiryHistoryPresenter each time get() is called, for views bounded to
 * EnquiryHistoryMvpView.
 */
public final class EnquiryHistoryPresenterFactory<V extends EnquiryHistoryMvpView> implements Provider {
    public final Provider<CompositeDisposable> eventBusProvider;
    public final Provider<DelegatingApiService> dataManagerProvider;
    public final Provider<SchedulerProvider> schedulerProvider;

    public EnquiryHistoryPresenterFactory(Provider<DelegatingApiService> provider, Provider<SchedulerProvider> provider2, Provider<CompositeDisposable> provider3) {
        this.dataManagerProvider = provider;
        this.schedulerProvider = provider2;
        this.eventBusProvider = provider3;
    }

    public static <V extends EnquiryHistoryMvpView> EnquiryHistoryPresenterFactory<V> create(Provider<DelegatingApiService> provider, Provider<SchedulerProvider> provider2, Provider<CompositeDisposable> provider3) {
        return new EnquiryHistoryPresenterFactory<>(provider, provider2, provider3);
    }

    /**
     * Argument order must follow the EnquiryHistoryPresenter constructor.
     */
    public static <V extends EnquiryHistoryMvpView> EnquiryHistoryPresenter<V> newInstance(DelegatingApiService dataManager, SchedulerProvider schedulerProvider, CompositeDisposable eventBus) {
        return new EnquiryHistoryPresenter<>(dataManager, schedulerProvider, eventBus);
    }

    @Override // javax.inject.Provider
    public EnquiryHistoryPresenter<V> get() {
        // Java evaluates the three get() arguments left to right, so the data manager provider is
        // resolved first and the CompositeDisposable provider last.
        return newInstance(this.dataManagerProvider.get(), this.schedulerProvider.get(), this.eventBusProvider.get());
    }
}
