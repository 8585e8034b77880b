/*
 * A Provider that builds CouponPresenter objects from an api service, a scheduler provider and a
 * CompositeDisposable. The three supplying Providers are stored once, either through the
 * constructor or through the static create(). Each get() then fetches one value from each and
 * passes them through newInstance. The type parameter V has no bound here.
 */
package app.inject.couponHelp;

import app.data.DelegatingApiService;

import javax.inject.Provider;

import schedulers.SchedulerProvider;

public final class CouponPresenterFactory<V> implements Provider {
  public final Provider<DelegatingApiService> firstProvider;

  public final Provider<SchedulerProvider> secondProvider;

  public final Provider<io.reactivex.disposables.CompositeDisposable> thirdProvider;

  public CouponPresenterFactory(Provider<DelegatingApiService> apiServiceProvider, Provider<SchedulerProvider> thirdProvider1, Provider<io.reactivex.disposables.CompositeDisposable> compositeDisposableProvider){
    this.firstProvider = apiServiceProvider;
    // thirdProvider1 carries the scheduler provider and is kept in secondProvider.
    this.secondProvider = thirdProvider1;
    this.thirdProvider = compositeDisposableProvider;
  }

  public static <V>CouponPresenterFactory <V> create(Provider<DelegatingApiService> apiServiceProvider, Provider<SchedulerProvider> thirdProvider1, Provider<io.reactivex.disposables.CompositeDisposable> compositeDisposableProvider){
    return new CouponPresenterFactory<V>(apiServiceProvider, thirdProvider1, compositeDisposableProvider);
  }

  /**
   * Arguments go to the CouponPresenter constructor in order: api service, scheduler provider,
   * io.reactivex.disposables.CompositeDisposable.
   */
  public static <V>CouponPresenter <V> newInstance(DelegatingApiService apiService, SchedulerProvider thirdProvider, io.reactivex.disposables.CompositeDisposable compositeDisposable){
    return new CouponPresenter<V>(apiService, thirdProvider, compositeDisposable);
  }

  @Override
  public CouponPresenter<V> get(){
    // Each call creates a fresh CouponPresenter. Its arguments follow newInstance's order: api
    // service, scheduler, disposable.
    return newInstance(firstProvider.get(), secondProvider.get(), thirdProvider.get());
  }
}
