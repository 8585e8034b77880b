/*
 * Factory for BatchDetailPresenter that keeps providers for the API service, the scheduler
 * provider and a CompositeDisposable. get draws one value from each and hands them to newInstance,
 * which constructs the presenter, so each call yields a new one. create builds the factory from
 * the providers.
 */
package batch.detail;

import app.data.DelegatingApiService;

import schedulers.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class StudentBatchDetailsPresenter_Factory<V extends BatchDetailView> implements Provider
{
  public final Provider<DelegatingApiService> apiServiceProvider;
  public final Provider<SchedulerProvider> schedulerProvider;
  public final Provider<CompositeDisposable> compositeDisposableProvider;

  public StudentBatchDetailsPresenter_Factory(Provider<DelegatingApiService> apiServiceProvider, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> compositeDisposableProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public BatchDetailPresenter<V> get() {
    return newInstance(apiServiceProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
  }

  /**
   * V is fixed by the caller's type arguments; the providers carry no view type.
   */
  public static <V extends BatchDetailView> StudentBatchDetailsPresenter_Factory<V> create(
      Provider<DelegatingApiService> apiServiceProvider, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> compositeDisposableProvider) {
    return new StudentBatchDetailsPresenter_Factory<V>(apiServiceProvider, schedulerProvider, compositeDisposableProvider);
  }

  public static <V extends BatchDetailView> BatchDetailPresenter<V> newInstance(DelegatingApiService apiService,
      SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
    return new BatchDetailPresenter<V>(apiService, schedulerProvider, compositeDisposable);
  }
}
