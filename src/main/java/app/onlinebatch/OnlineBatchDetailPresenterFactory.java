/*
 * Builds online batch presenters for dependency injection. get() resolves one data service, one
 * scheduler source and one disposable container from the three stored providers, in that order. It
 * passes them to the static newInstance, which calls the OnlineBatchPresenter constructor. create
 * is a static equivalent of the constructor that lets the caller fix the view type V.
 */
package app.onlinebatch;

import app.data.DelegatingApiService;
import io.reactivex.disposables.CompositeDisposable;
import schedulers.SchedulerProvider;

import javax.inject.Provider;

/**
 * Produces a new OnlineBatchPresenter on each get() call.
 */
public final class OnlineBatchDetailPresenterFactory<V extends PaymentView> implements
    Provider<OnlineBatchPresenter<V>> {
  /**
   * Providers are stored as given and resolved only inside get().
   */
  public final Provider<DelegatingApiService> dataManagerProvider;

  public final Provider<SchedulerProvider> schedulerProvider;

  /**
   * Supplies the CompositeDisposable passed as the presenter's third constructor argument.
   */
  public final Provider<CompositeDisposable> apiServiceProvider;

  public OnlineBatchDetailPresenterFactory(Provider<DelegatingApiService> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> apiServiceProvider) {  
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  /**
   * Reads data manager, scheduler, then bag.
   */
  @Override
  public OnlineBatchPresenter<V> get() {  
    return newInstance(dataManagerProvider.get(), schedulerProvider.get(), apiServiceProvider.get());
  }

  public static <V extends PaymentView> OnlineBatchDetailPresenterFactory<V> create(
      Provider<DelegatingApiService> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> apiServiceProvider) {  
    // Just forwards to the constructor, with V inferred from the caller's context.
    return new OnlineBatchDetailPresenterFactory<V>(dataManagerProvider, schedulerProvider, apiServiceProvider);
  }

  /**
   * The argument order matches the OnlineBatchPresenter constructor.
   */
  public static <V extends PaymentView> OnlineBatchPresenter<V> newInstance(
      DelegatingApiService dataManager, SchedulerProvider schedulerProvider,
      CompositeDisposable apiService) {  
    // No caching, so each call returns a separate presenter built from exactly these arguments.
    return new OnlineBatchPresenter<V>(dataManager, schedulerProvider, apiService);
  }
}
