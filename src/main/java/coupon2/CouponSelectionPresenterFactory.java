/*
 * Creates CouponStudentsPresenter objects for dependency injection. Three providers are kept from
 * construction or create. Every get() takes one API service, scheduler provider and
 * CompositeDisposable from them, left to right, and newInstance passes them to the presenter
 * constructor, so each call yields a new presenter.
 */
package coupon2;

import app.data.DelegatingApiService;

import schedulers.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * Implements the raw Provider type, so get()'s CouponStudentsPresenter return type is seen only
 * through this class, not through a plain Provider.
 */
public final class CouponSelectionPresenterFactory<V extends CouponStudentsView> implements Provider {
    public final Provider<DelegatingApiService> apiServiceProvider;
    public final Provider<SchedulerProvider> schedulerProvider;
    public final Provider<CompositeDisposable> disposablesProvider;

    public CouponSelectionPresenterFactory(Provider<DelegatingApiService> apiServiceProvider,
                                           Provider<SchedulerProvider> schedulerProvider,
                                           Provider<CompositeDisposable> disposablesProvider) {
        this.apiServiceProvider = apiServiceProvider;
        this.schedulerProvider = schedulerProvider;
        this.disposablesProvider = disposablesProvider;
    }

    public static <V extends CouponStudentsView> CouponSelectionPresenterFactory<V> create(Provider<DelegatingApiService> apiServiceProvider,
                                                                                           Provider<SchedulerProvider> schedulerProvider,
                                                                                           Provider<CompositeDisposable> disposablesProvider) {
        return new CouponSelectionPresenterFactory<V>(apiServiceProvider, schedulerProvider, disposablesProvider);
    }

    /**
     * Parameter order matches the presenter constructor: API service, scheduler provider,
     * disposable. V here is inferred from the caller's target type.
     */
    public static <V extends CouponStudentsView> CouponStudentsPresenter<V> newInstance(DelegatingApiService apiService, SchedulerProvider scheduler, CompositeDisposable disposable) {
        return new CouponStudentsPresenter<V>(apiService, scheduler, disposable);
    }

    @Override
    public CouponStudentsPresenter<V> get() {
        return newInstance(apiServiceProvider.get(), schedulerProvider.get(), disposablesProvider.get());
    }
}
