/*
 * Builds CouponPresenter instances for dependency injection: create stores three providers, and
 * each get call pulls one value from every provider and hands them to newInstance, which calls the
 * presenter constructor directly. newInstance can also be called on its own when the three
 * dependencies are already at hand.
 */
package app.coupon2;

import app.data.DelegatingApiService;
import schedulers.SchedulerProvider;

import javax.inject.Provider;

public final class CouponListFactory<V extends CouponView> implements Provider {
  @Override
  public CouponPresenter<V> get() {
    // Arguments follow constructor order: api service, schedulers, io.reactivex.disposables.CompositeDisposable.
    return newInstance(this.dataProvider.get(), this.appProvider.get(), this.networkProvider.get());
  }

  public static <V extends CouponView> CouponListFactory<V> create(Provider<DelegatingApiService> provider, Provider<SchedulerProvider> provider2, Provider<io.reactivex.disposables.CompositeDisposable> provider3) {
    return new CouponListFactory<>(provider, provider2, provider3);
  }

  public static <V extends CouponView> CouponPresenter<V> newInstance(DelegatingApiService delegatingApiService, SchedulerProvider schedulerProvider, io.reactivex.disposables.CompositeDisposable compositeDisposable) {
    return new CouponPresenter<>(delegatingApiService, schedulerProvider, compositeDisposable);
  }

  /**
   * These fields are read on every get call, so a provider that returns new objects yields a
   * presenter with fresh dependencies each time.
   */
  public final Provider<DelegatingApiService> dataProvider;
  public final Provider<SchedulerProvider> appProvider;
  public final Provider<io.reactivex.disposables.CompositeDisposable> networkProvider;

  public CouponListFactory(Provider<DelegatingApiService> provider, Provider<SchedulerProvider> provider2, Provider<io.reactivex.disposables.CompositeDisposable> provider3) {
    this.dataProvider = provider;
    this.appProvider = provider2;
    this.networkProvider = provider3;
  }
}
