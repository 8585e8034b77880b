/*
 * Builds NotificationPresenter objects on demand from three stored providers. create or the
 * constructor keeps the providers. get() resolves them in the order api service, scheduler
 * provider, composite disposable and passes the values to newInstance, which calls the constructor
 * in that same order. newInstance can also be called directly when the three dependencies are
 * already at hand.
 */
package app.inject.f0;

import app.data.DelegatingApiService;

import schedulers.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class NotificationPresenterFactory<V extends NotificationView> implements Provider {
  public final Provider<DelegatingApiService> apiService3;

  public final Provider<SchedulerProvider> schedulerProvider2;

  public final Provider<CompositeDisposable> compositeDisposable2;

  public NotificationPresenterFactory(Provider<DelegatingApiService> apiServiceProvider,
      Provider<SchedulerProvider> schedulerProviderProvider, Provider<CompositeDisposable> compositeDisposableProvider) {
    this.apiService3 = apiServiceProvider;
    this.schedulerProvider2 = schedulerProviderProvider;
    this.compositeDisposable2 = compositeDisposableProvider;
  }

  public static <V extends NotificationView> NotificationPresenterFactory<V> create(
      Provider<DelegatingApiService> apiServiceProvider, Provider<SchedulerProvider> schedulerProviderProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new NotificationPresenterFactory<>(apiServiceProvider, schedulerProviderProvider, compositeDisposableProvider);
  }

  /**
   * V is not checked at runtime; it only types the presenter for the caller.
   */
  public static <V extends NotificationView> NotificationPresenter<V> newInstance(
      DelegatingApiService apiService, SchedulerProvider schedulerProvider,
      CompositeDisposable compositeDisposable) {
    return new NotificationPresenter<>(apiService, schedulerProvider, compositeDisposable);
  }

  @Override
  public NotificationPresenter<V> get() {
    // Every call constructs a new presenter.
    return newInstance(this.apiService3.get(), this.schedulerProvider2.get(), this.compositeDisposable2.get());
  }
}
