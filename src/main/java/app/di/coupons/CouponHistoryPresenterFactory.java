/*
 * Creates CouponHistoryPresenterImpl instances for a chosen CouponHistoryView subtype from three
 * providers: the data service, the scheduler source and a CompositeDisposable. get draws one value
 * from each provider and forwards them to newInstance, which calls the constructor in that same
 * order. create is a static shorthand for the constructor.
 */
package app.di.coupons;

import app.data.DelegatingApiService;
import io.reactivex.disposables.CompositeDisposable;
import schedulers.SchedulerProvider;

import javax.inject.Provider;

public final class CouponHistoryPresenterFactory<V extends CouponHistoryView> implements Provider<CouponHistoryPresenterImpl<V>> {
    public final Provider<DelegatingApiService> dataManagerProvider;
    public final Provider<SchedulerProvider> schedulerProvider;
    /**
     * Provides the CompositeDisposable that newInstance passes as the third constructor argument.
     */
    public final Provider<CompositeDisposable> analyticsProvider;


    public CouponHistoryPresenterFactory(Provider<DelegatingApiService> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> analyticsProvider) {
        this.dataManagerProvider = dataManagerProvider;
        this.schedulerProvider = schedulerProvider;
        this.analyticsProvider = analyticsProvider;
    }

    public static <V extends CouponHistoryView> CouponHistoryPresenterFactory<V> create(Provider<DelegatingApiService> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> analyticsProvider) {
        return new CouponHistoryPresenterFactory<>(dataManagerProvider, schedulerProvider, analyticsProvider);
    }

    public static <V extends CouponHistoryView> CouponHistoryPresenterImpl<V> newInstance(DelegatingApiService dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        return new CouponHistoryPresenterImpl<>(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public CouponHistoryPresenterImpl<V> get() {
        // Each call asks all three providers again. A new presenter shares objects with earlier
        // ones only if those providers hand back shared instances.
        return newInstance(dataManagerProvider.get(), schedulerProvider.get(), analyticsProvider.get());
    }
}
