/*
 * Creates LoggedInPresenter objects for injection from a data service, schedulers and a disposable
 * container. Every get resolves all three providers and returns a new presenter from
 * providePresenter.
 */
package app.presenter;

import app.data.DelegatingApiService;
import io.reactivex.disposables.CompositeDisposable;
import schedulers.SchedulerProvider;

import javax.inject.Provider;

/**
 * T is passed through to the presenter's base type and is neither constrained nor stored.
 */
public final class LoggedInPresenterFactory<T> implements Provider<LoggedInPresenter<T>> {
  public final Provider<DelegatingApiService> dataManagerProvider;
  public final Provider<SchedulerProvider> schedulerProvider;
  public final Provider<CompositeDisposable> compositeDisposableProvider;

  /**
   * The third parameter is a provider even though it is named compositeDisposable; it is stored
   * unresolved as compositeDisposableProvider.
   */
  public LoggedInPresenterFactory(Provider<DelegatingApiService> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> compositeDisposable) {
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposable;
  }

  @Override
  public LoggedInPresenter<T> get() {
    return providePresenter(dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
  }

  public static <T> LoggedInPresenterFactory<T> create(Provider<DelegatingApiService> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> compositeDisposable) {
    return new LoggedInPresenterFactory<T>(dataManagerProvider, schedulerProvider, compositeDisposable);
  }

  public static <T> LoggedInPresenter<T> providePresenter(DelegatingApiService dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
    // A new presenter on each call, with no caching.
    return new LoggedInPresenter<T>(dataManager, schedulerProvider, compositeDisposable);
  }
}
