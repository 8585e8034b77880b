package app.callatra;

import app.data.DelegatingApiService;
import app.disposables.DisposableBag;
import app.scheduler.SchedulerProvider;

import javax.inject.Provider;

/**
 * Produces a new CallaTraPresenter on each get() call.
 */
public final class OnlineBatchDetailPresenterFactory<V extends PaymentView> implements
    Provider<CallaTraPresenter<V>> {
  public final Provider<DelegatingApiService> dataManagerProvider;

  public final Provider<SchedulerProvider> schedulerProvider;

  public final Provider<DisposableBag> apiServiceProvider;

  public OnlineBatchDetailPresenterFactory(Provider<DelegatingApiService> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider, Provider<DisposableBag> apiServiceProvider) {  
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  /**
   * Reads data manager, scheduler, then bag.
   */
  @Override
  public CallaTraPresenter<V> get() {  
    return newInstance(dataManagerProvider.get(), schedulerProvider.get(), apiServiceProvider.get());
  }

  public static <V extends PaymentView> OnlineBatchDetailPresenterFactory<V> create(
      Provider<DelegatingApiService> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider, Provider<DisposableBag> apiServiceProvider) {  
    return new OnlineBatchDetailPresenterFactory<V>(dataManagerProvider, schedulerProvider, apiServiceProvider);
  }

  /**
   * The argument order matches the CallaTraPresenter constructor.
   */
  public static <V extends PaymentView> CallaTraPresenter<V> newInstance(
      DelegatingApiService dataManager, SchedulerProvider schedulerProvider,
      DisposableBag apiService) {  
    return new CallaTraPresenter<V>(dataManager, schedulerProvider, apiService);
  }
}
