/*
 * Builds EnquiryDetailsPresenter instances for any EnquiryListCallbackView subtype from three
 * providers. get pulls the data service, scheduler source and CompositeDisposable in that order
 * and hands them to newInstance, which passes them unchanged to the presenter's constructor.
 * create wraps the constructor for static call sites.
 */
package app.di.enquiry;

import co.classplus.app.ui.tutor.enquiry.details.EnquiryDetailsPresenter;

import app.data.DelegatingApiService;
import io.reactivex.disposables.CompositeDisposable;
import schedulers.SchedulerProvider;

import javax.inject.Provider;

public final class EnquiryDetailsPresenterFactory<V extends EnquiryListCallbackView> implements Provider<EnquiryDetailsPresenter<V>> {
    public final Provider<DelegatingApiService> dataManagerProvider;
    public final Provider<SchedulerProvider> schedulerProvider;
    /**
     * Holds the CompositeDisposable source, whose value becomes the presenter's third constructor
     * argument.
     */
    public final Provider<CompositeDisposable> analyticsProvider;


    public EnquiryDetailsPresenterFactory(Provider<DelegatingApiService> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> analyticsProvider) {
        this.dataManagerProvider = dataManagerProvider;
        this.schedulerProvider = schedulerProvider;
        this.analyticsProvider = analyticsProvider;
    }

    public static <V extends EnquiryListCallbackView> EnquiryDetailsPresenterFactory<V> create(Provider<DelegatingApiService> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> analyticsProvider) {
        return new EnquiryDetailsPresenterFactory<>(dataManagerProvider, schedulerProvider, analyticsProvider);
    }

    /**
     * Lets a caller that already holds all three objects build a presenter without going through
     * providers.
     */
    public static <V extends EnquiryListCallbackView> EnquiryDetailsPresenter<V> newInstance(DelegatingApiService dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        return new EnquiryDetailsPresenter<>(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public EnquiryDetailsPresenter<V> get() {
        // Calls get once on each provider for every presenter.
        return newInstance(dataManagerProvider.get(), schedulerProvider.get(), analyticsProvider.get());
    }
}
