/*
 * Supplies BatchTabsPresenterImpl objects to the dependency graph. create and the constructor only
 * store three providers, and no dependency is fetched until get(). get() reads the api service,
 * the scheduler provider and the composite disposable in that order and hands them to newInstance.
 * V is erased at runtime and only types the returned presenter.
 */
package app.inject.batchtabs;

import app.data.DelegatingApiService;

import schedulers.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * Produces a new BatchTabsPresenterImpl per get(), resolving dependencies lazily from the stored providers.
 */
public final class ListPresenterFactory<V extends BatchTabsView> implements Provider {
  /**
   * Public final provider fields, read on every get() and never replaced after construction.
   */
  public final Provider<DelegatingApiService> apiService3;

  public final Provider<SchedulerProvider> schedulerProvider2;

  public final Provider<CompositeDisposable> compositeDisposable2;

  public ListPresenterFactory(Provider<DelegatingApiService> apiServiceProvider,
      Provider<SchedulerProvider> schedulerProviderProvider, Provider<CompositeDisposable> compositeDisposableProvider) {
    this.apiService3 = apiServiceProvider;
    this.schedulerProvider2 = schedulerProviderProvider;
    this.compositeDisposable2 = compositeDisposableProvider;
  }

  public static <V extends BatchTabsView> ListPresenterFactory<V> create(
      Provider<DelegatingApiService> apiServiceProvider, Provider<SchedulerProvider> schedulerProviderProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new ListPresenterFactory<>(apiServiceProvider, schedulerProviderProvider, compositeDisposableProvider);
  }

  /**
   * Static entry point matching the BatchTabsPresenterImpl constructor order.
   */
  public static <V extends BatchTabsView> BatchTabsPresenterImpl<V> newInstance(
      DelegatingApiService apiService, SchedulerProvider schedulerProvider,
      CompositeDisposable compositeDisposable) {
    return new BatchTabsPresenterImpl<>(apiService, schedulerProvider, compositeDisposable);
  }

  @Override
  public BatchTabsPresenterImpl<V> get() {
    // Returns a fresh presenter per call; whether presenters share a CompositeDisposable depends
    // on what compositeDisposable2 returns on each get().
    return newInstance(this.apiService3.get(), this.schedulerProvider2.get(), this.compositeDisposable2.get());
  }
}
