/*
 * Factory that builds CouponUsagePresenter<V> instances, V being a CouponUsageView, from providers
 * of a DelegatingApiService, a SchedulerProvider and a CompositeDisposable. get() pulls one value
 * from each provider and forwards them to newInstance, which calls the presenter constructor, so
 * every get() returns a new presenter; create() only wraps the providers.
 */
package coupon.redemption;

import app.data.DelegatingApiService;
import io.reactivex.disposables.CompositeDisposable;
import schedulers.SchedulerProvider;

import javax.inject.Provider;

/**
 * Implementing raw Provider allows get() to narrow its return type to CouponUsagePresenter<V>.
 */
public final class CouponPresenterFactory<V extends CouponUsageView> implements Provider {
  public final Provider<DelegatingApiService> dataManagerProvider;

  public final Provider<SchedulerProvider> networkManagerProvider;

  public final Provider<CompositeDisposable> apiServiceProvider;

  public CouponPresenterFactory(Provider<DelegatingApiService> dataManagerProvider,
      Provider<SchedulerProvider> networkManagerProvider,
      Provider<CompositeDisposable> apiServiceProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.networkManagerProvider = networkManagerProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public CouponUsagePresenter<V> get() {
    // The scheduler comes from networkManagerProvider and the disposable from apiServiceProvider,
    // in the order newInstance expects.
    return newInstance(dataManagerProvider.get(), networkManagerProvider.get(), apiServiceProvider.get());
  }

  public static <V extends CouponUsageView> CouponPresenterFactory<V> create(
      Provider<DelegatingApiService> dataManagerProvider,
      Provider<SchedulerProvider> networkManagerProvider,
      Provider<CompositeDisposable> apiServiceProvider) {
    return new CouponPresenterFactory<>(dataManagerProvider, networkManagerProvider, apiServiceProvider);
  }

  public static <V extends CouponUsageView> CouponUsagePresenter<V> newInstance(
      DelegatingApiService dataManager, SchedulerProvider networkManager,
      CompositeDisposable apiService) {
    return new CouponUsagePresenter<>(dataManager, networkManager, apiService);
  }
}
