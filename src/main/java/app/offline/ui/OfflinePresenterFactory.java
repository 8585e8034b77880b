/*
 * Produces OfflineDownloadPresenter objects, generic over the view type V, from three providers.
 * get() resolves the DelegatingApiService, SchedulerProvider and CompositeDisposable providers in
 * that order and passes the values to the static newInstance, which calls the presenter
 * constructor. create builds the factory in the same way as the constructor.
 */
package app.offline.ui;

import app.data.DelegatingApiService;

import schedulers.SchedulerProvider;

import javax.inject.Provider;

import io.reactivex.disposables.CompositeDisposable;

public final class OfflinePresenterFactory<V extends OfflineDownloadView> implements Provider {
  public final Provider<DelegatingApiService> dataManagerProvider;

  public final Provider<SchedulerProvider> apiServiceProvider;

  public final Provider<CompositeDisposable> schedulersProvider;

  public OfflinePresenterFactory(Provider<DelegatingApiService> dataManagerProvider,
      Provider<SchedulerProvider> apiServiceProvider,
      Provider<CompositeDisposable> schedulersProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public OfflineDownloadPresenter<V> get() {
    // Each call asks the providers again and returns a new presenter.
    return newInstance(dataManagerProvider.get(), apiServiceProvider.get(), schedulersProvider.get());
  }

  public static <V extends OfflineDownloadView> OfflinePresenterFactory<V> create(
      Provider<DelegatingApiService> dataManagerProvider,
      Provider<SchedulerProvider> apiServiceProvider,
      Provider<CompositeDisposable> schedulersProvider) {
    return new OfflinePresenterFactory<V>(dataManagerProvider, apiServiceProvider, schedulersProvider);
  }

  /**
   * Builds the presenter directly from resolved values, without using any provider.
   */
  public static <V extends OfflineDownloadView> OfflineDownloadPresenter<V> newInstance(
      DelegatingApiService dataManager, SchedulerProvider apiService,
      CompositeDisposable schedulers) {
    return new OfflineDownloadPresenter<V>(dataManager, apiService, schedulers);
  }
}
