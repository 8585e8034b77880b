/*
 * Produces a CouponPresenterImpl for view type V on each get() call, built from a data service, a
 * scheduler provider and a CompositeDisposable drawn from three providers. V is only a
 * compile-time tag passed through to the presenter; nothing checks it at runtime.
 */
package branerio.injection;

import app.data.DelegatingApiService;
import io.reactivex.disposables.CompositeDisposable;
import schedulers.SchedulerProvider;

import javax.inject.Provider;

public final class CouponPresenterFactory<V> implements Provider<CouponPresenterImpl<V>> {
  public final Provider<DelegatingApiService> dataManagerProvider;

  public final Provider<SchedulerProvider> schedulerProvider;

  public final Provider<CompositeDisposable> apiServiceProvider;

  public CouponPresenterFactory(Provider<DelegatingApiService> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> apiServiceProvider) {  
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public CouponPresenterImpl<V> get() {  
    // The scheduler comes before the disposable here, unlike the view model factories, matching
    // the parameter order of CouponPresenterImpl's constructor.
    return newInstance(dataManagerProvider.get(), schedulerProvider.get(), apiServiceProvider.get());
  }

  public static <V> CouponPresenterFactory<V> create(Provider<DelegatingApiService> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> apiServiceProvider) {  
    return new CouponPresenterFactory<V>(dataManagerProvider, schedulerProvider, apiServiceProvider);
  }

  public static <V> CouponPresenterImpl<V> newInstance(DelegatingApiService dataManager,
      SchedulerProvider schedulerProvider, CompositeDisposable apiService) {  
    return new CouponPresenterImpl<V>(dataManager, schedulerProvider, apiService);
  }
}
