/*
 * Hands out CouponStudentPresenter objects for injection, built from a data service, schedulers
 * and a disposable container. Each get resolves the three providers once and builds a new
 * presenter through providePresenter, which can also be called directly with resolved values.
 */
package app.coupon;

import app.data.DelegatingApiService;
import io.reactivex.disposables.CompositeDisposable;
import schedulers.SchedulerProvider;

import javax.inject.Provider;

/**
 * V must extend CouponStudentListView and only types the returned presenter; nothing of type V is
 * held.
 */
public final class CouponDetailsPresenterFactory<V extends CouponStudentListView> implements Provider<CouponStudentPresenter<V>> {
  public final Provider<DelegatingApiService> dataManagerProvider;
  public final Provider<SchedulerProvider> schedulerProvider;
  public final Provider<CompositeDisposable> compositeDisposableProvider;

  /**
   * Stores the providers without resolving them, so constructing the factory calls no provider.
   */
  public CouponDetailsPresenterFactory(Provider<DelegatingApiService> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> compositeDisposableProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public CouponStudentPresenter<V> get() {
    return providePresenter(dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
  }

  public static <V extends CouponStudentListView> CouponDetailsPresenterFactory<V> create(Provider<DelegatingApiService> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> compositeDisposableProvider) {
    return new CouponDetailsPresenterFactory<V>(dataManagerProvider, schedulerProvider, compositeDisposableProvider);
  }

  public static <V extends CouponStudentListView> CouponStudentPresenter<V> providePresenter(DelegatingApiService dataManager, SchedulerProvider provider, CompositeDisposable compositeDisposable) {
    // A fresh presenter on each call; nothing is cached.
    return new CouponStudentPresenter<V>(dataManager, provider, compositeDisposable);
  }
}
