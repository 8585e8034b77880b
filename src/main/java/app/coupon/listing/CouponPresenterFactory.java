/*
 * Supplies CouponListPresenter instances for dependency injection. The constructor or create only
 * stores three providers. Each get() call then pulls a DelegatingApiService, a SchedulerProvider
 * and a CompositeDisposable from them and passes the three values to newInstance, which calls the
 * presenter constructor. The type parameter V only narrows the presenter's view type and is fixed
 * when create is called.
 */
package app.coupon.listing;

import app.data.DelegatingApiService;

import io.reactivex.disposables.CompositeDisposable;

import schedulers.SchedulerProvider;

import javax.inject.Provider;

public final class CouponPresenterFactory<V extends CouponListView> implements Provider {
    public final Provider<CompositeDisposable> eventBusProvider;
    public final Provider<DelegatingApiService> dataManagerProvider;
    public final Provider<SchedulerProvider> schedulerProvider;

    public CouponPresenterFactory(Provider<DelegatingApiService> provider, Provider<SchedulerProvider> provider2, Provider<CompositeDisposable> provider3) {
        this.dataManagerProvider = provider;
        this.schedulerProvider = provider2;
        this.eventBusProvider = provider3;
    }

    public static <V extends CouponListView> CouponPresenterFactory<V> create(Provider<DelegatingApiService> provider, Provider<SchedulerProvider> provider2, Provider<CompositeDisposable> provider3) {
        return new CouponPresenterFactory<>(provider, provider2, provider3);
    }

    public static <V extends CouponListView> CouponListPresenter<V> newInstance(DelegatingApiService dataManager, SchedulerProvider schedulerProvider, CompositeDisposable eventBus) {
        return new CouponListPresenter<>(dataManager, schedulerProvider, eventBus);
    }

    @Override // javax.inject.Provider
    public CouponListPresenter<V> get() {
        // Calls get() on all three providers every time, so whether the dependencies are shared
        // depends on how those providers are scoped.
        return newInstance(this.dataManagerProvider.get(), this.schedulerProvider.get(), this.eventBusProvider.get());
    }
}
