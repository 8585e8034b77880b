/*
 * Builds a BatchInfoPresenter from three providers. create and the constructor only store the
 * providers, and each get() pulls one value from each provider and passes them to newInstance,
 * which calls the presenter constructor. The argument order is api service, scheduler provider,
 * composite disposable, and it must match the constructor. V only types the returned presenter,
 * and the factory holds no value of it.
 */
package app.inject.batchinfo;

import app.data.DelegatingApiService;

import co.classplus.app.ui.tutor.createbatch.batchinfo.BatchInfoPresenter;

import schedulers.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * Implements the raw Provider type, so callers using it through a Provider reference get an
 * Object; the typed result comes from calling get on the factory itself.
 */
public final class BatchInfoProviderFactory<V extends BatchInfoPresenterView> implements Provider {
  public final Provider<DelegatingApiService> apiService3;

  public final Provider<SchedulerProvider> schedulerProvider2;

  public final Provider<CompositeDisposable> compositeDisposable2;

  public BatchInfoProviderFactory(Provider<DelegatingApiService> apiServiceProvider,
      Provider<SchedulerProvider> schedulerProviderProvider, Provider<CompositeDisposable> compositeDisposableProvider) {
    this.apiService3 = apiServiceProvider;
    this.schedulerProvider2 = schedulerProviderProvider;
    this.compositeDisposable2 = compositeDisposableProvider;
  }

  public static <V extends BatchInfoPresenterView> BatchInfoProviderFactory<V> create(
      Provider<DelegatingApiService> apiServiceProvider, Provider<SchedulerProvider> schedulerProviderProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new BatchInfoProviderFactory<>(apiServiceProvider, schedulerProviderProvider, compositeDisposableProvider);
  }

  public static <V extends BatchInfoPresenterView> BatchInfoPresenter<V> newInstance(
      DelegatingApiService apiService, SchedulerProvider schedulerProvider,
      CompositeDisposable compositeDisposable) {
    return new BatchInfoPresenter<>(apiService, schedulerProvider, compositeDisposable);
  }

  @Override
  public BatchInfoPresenter<V> get() {
    // All three providers are asked again on every call, so each call yields a new presenter
    // holding whatever disposable the composite-disposable provider hands out.
    return newInstance(this.apiService3.get(), this.schedulerProvider2.get(), this.compositeDisposable2.get());
  }
}
