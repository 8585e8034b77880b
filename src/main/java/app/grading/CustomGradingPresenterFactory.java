/*
 * Factory that builds GradingPresenter<V> instances, V being a GradingView, from providers of a
 * DelegatingApiService, a SchedulerProvider and a CompositeDisposable. get() draws one value from
 * each and calls newInstance, which invokes the presenter constructor, so each get() returns a new
 * presenter; create() only wraps the providers.
 */
package app.grading;

import app.data.DelegatingApiService;
import io.reactivex.disposables.CompositeDisposable;
import schedulers.SchedulerProvider;

import javax.inject.Provider;

/**
 * Implementing raw Provider lets get() return GradingPresenter<V> as a covariant override of
 * Object get().
 */
public final class CustomGradingPresenterFactory<V extends GradingView> implements Provider {
  public final Provider<DelegatingApiService> dataManagerProvider;

  public final Provider<SchedulerProvider> networkManagerProvider;

  public final Provider<CompositeDisposable> apiServiceProvider;

  public CustomGradingPresenterFactory(Provider<DelegatingApiService> dataManagerProvider,
      Provider<SchedulerProvider> networkManagerProvider,
      Provider<CompositeDisposable> apiServiceProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.networkManagerProvider = networkManagerProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public GradingPresenter<V> get() {
    // Scheduler comes from networkManagerProvider and disposable from apiServiceProvider, matching
    // the parameter order of newInstance.
    return newInstance(dataManagerProvider.get(), networkManagerProvider.get(), apiServiceProvider.get());
  }

  public static <V extends GradingView> CustomGradingPresenterFactory<V> create(
      Provider<DelegatingApiService> dataManagerProvider,
      Provider<SchedulerProvider> networkManagerProvider,
      Provider<CompositeDisposable> apiServiceProvider) {
    return new CustomGradingPresenterFactory<>(dataManagerProvider, networkManagerProvider, apiServiceProvider);
  }

  public static <V extends GradingView> GradingPresenter<V> newInstance(
      DelegatingApiService dataManager, SchedulerProvider networkManager,
      CompositeDisposable apiService) {
    return new GradingPresenter<>(dataManager, networkManager, apiService);
  }
}
