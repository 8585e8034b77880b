/*
 * Factory that builds LiveSessionPresenter<V> instances, V being a LiveSessionView, from providers
 * of a DelegatingApiService, a SchedulerProvider and a CompositeDisposable. get() takes one value
 * from each provider and forwards them to newInstance, which calls the presenter constructor;
 * create() only stores the providers.
 */
package app.folder.selection;

import app.data.DelegatingApiService;
import io.reactivex.disposables.CompositeDisposable;
import schedulers.SchedulerProvider;

import javax.inject.Provider;

/**
 * Implementing raw Provider lets get() declare the narrower LiveSessionPresenter<V> return type.
 */
public final class LiveClassesPresenterFactory<V extends LiveSessionView> implements Provider {
  public final Provider<DelegatingApiService> dataManagerProvider;

  public final Provider<SchedulerProvider> networkManagerProvider;

  public final Provider<CompositeDisposable> apiServiceProvider;

  public LiveClassesPresenterFactory(Provider<DelegatingApiService> dataManagerProvider,
      Provider<SchedulerProvider> networkManagerProvider,
      Provider<CompositeDisposable> apiServiceProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.networkManagerProvider = networkManagerProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public LiveSessionPresenter<V> get() {
    // The scheduler is read from networkManagerProvider and the disposable from
    // apiServiceProvider; this order must match newInstance.
    return newInstance(dataManagerProvider.get(), networkManagerProvider.get(), apiServiceProvider.get());
  }

  public static <V extends LiveSessionView> LiveClassesPresenterFactory<V> create(
      Provider<DelegatingApiService> dataManagerProvider,
      Provider<SchedulerProvider> networkManagerProvider,
      Provider<CompositeDisposable> apiServiceProvider) {
    return new LiveClassesPresenterFactory<>(dataManagerProvider, networkManagerProvider, apiServiceProvider);
  }

  public static <V extends LiveSessionView> LiveSessionPresenter<V> newInstance(
      DelegatingApiService dataManager, SchedulerProvider networkManager,
      CompositeDisposable apiService) {
    return new LiveSessionPresenter<>(dataManager, networkManager, apiService);
  }
}
