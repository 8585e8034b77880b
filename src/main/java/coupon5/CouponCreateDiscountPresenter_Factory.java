/*
 * Factory for CouponPresenter with providers for the API service, the scheduler provider and a
 * CompositeDisposable. get draws one value from each in constructor order and forwards them to
 * newInstance, which calls the presenter constructor. create wraps the providers in a new factory;
 * newInstance builds a presenter directly from ready values.
 */
package coupon5;

import app.data.DelegatingApiService;

import schedulers.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class CouponCreateDiscountPresenter_Factory<V extends CouponView> implements Provider
{
  public final Provider<DelegatingApiService> apiServiceProvider;
  public final Provider<SchedulerProvider> schedulerProvider;
  public final Provider<CompositeDisposable> compositeDisposableProvider;

  public CouponCreateDiscountPresenter_Factory(Provider<DelegatingApiService> apiServiceProvider, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> compositeDisposableProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public CouponPresenter<V> get() {
    // No caching: every call constructs a fresh presenter.
    return newInstance(apiServiceProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
  }

  public static <V extends CouponView> CouponCreateDiscountPresenter_Factory<V> create(
      Provider<DelegatingApiService> apiServiceProvider, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> compositeDisposableProvider) {
    return new CouponCreateDiscountPresenter_Factory<V>(apiServiceProvider, schedulerProvider, compositeDisposableProvider);
  }

  public static <V extends CouponView> CouponPresenter<V> newInstance(DelegatingApiService apiService,
      SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
    return new CouponPresenter<V>(apiService, schedulerProvider, compositeDisposable);
  }
}
