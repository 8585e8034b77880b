package branerio.injection;

import app.data.DelegatingApiService;
import app.disposables.DisposableBag;
import app.scheduler.SchedulerProvider;

import javax.inject.Provider;

/**
 * The type parameter V is unbounded here, unlike the other presenter factories.
 */
public final class CouponPresenterFactory<V> implements Provider<CouponPresenterImpl<V>> {
  public final Provider<DelegatingApiService> dataManagerProvider;

  public final Provider<SchedulerProvider> schedulerProvider;

  public final Provider<DisposableBag> apiServiceProvider;

  public CouponPresenterFactory(Provider<DelegatingApiService> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider, Provider<DisposableBag> apiServiceProvider) {  
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  /**
   * Builds a new presenter on each call, reading data manager, scheduler, then bag.
   */
  @Override
  public CouponPresenterImpl<V> get() {  
    return newInstance(dataManagerProvider.get(), schedulerProvider.get(), apiServiceProvider.get());
  }

  public static <V> CouponPresenterFactory<V> create(Provider<DelegatingApiService> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider, Provider<DisposableBag> apiServiceProvider) {  
    return new CouponPresenterFactory<V>(dataManagerProvider, schedulerProvider, apiServiceProvider);
  }

  /**
   * The argument order matches the CouponPresenterImpl constructor.
   */
  public static <V> CouponPresenterImpl<V> newInstance(DelegatingApiService dataManager,
      SchedulerProvider schedulerProvider, DisposableBag apiService) {  
    return new CouponPresenterImpl<V>(dataManager, schedulerProvider, apiService);
  }
}
