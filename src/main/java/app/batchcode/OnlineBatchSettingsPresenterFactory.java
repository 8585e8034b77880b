/*
 * Builds BatchCodePresenter objects for the online batch settings screen from three providers: the
 * data service, the scheduler source and a CompositeDisposable. create or the public constructor
 * stores the providers, and get() reads each one once and passes the values to newInstance.
 * newInstance calls the presenter constructor, so every get() returns a new presenter. The caller
 * fixes the view type V, which must extend BatchCodeMvpView.
 */
package app.batchcode;

import app.data.DelegatingApiService;

import schedulers.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class OnlineBatchSettingsPresenterFactory<V extends BatchCodeMvpView>
    implements Provider<BatchCodePresenter<V>> {
  /**
   * Public and final, so the providers are set once at construction and can be read by other code
   * but not replaced.
   */
  public final Provider<DelegatingApiService> dataManagerProvider;

  public final Provider<SchedulerProvider> schedulerProvider;

  public final Provider<CompositeDisposable> appExecutorsProvider;

  public OnlineBatchSettingsPresenterFactory(
      Provider<DelegatingApiService> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> appExecutorsProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.appExecutorsProvider = appExecutorsProvider;
  }

  @Override
  public BatchCodePresenter<V> get() {
    // Arguments follow newInstance's order: data manager, scheduler, CompositeDisposable.
    return newInstance(
        dataManagerProvider.get(), schedulerProvider.get(), appExecutorsProvider.get());
  }

  public static <V extends BatchCodeMvpView> OnlineBatchSettingsPresenterFactory<V> create(
      Provider<DelegatingApiService> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> appExecutorsProvider) {
    return new OnlineBatchSettingsPresenterFactory<V>(
        dataManagerProvider, schedulerProvider, appExecutorsProvider);
  }

  public static <V extends BatchCodeMvpView> BatchCodePresenter<V> newInstance(
      DelegatingApiService dataManager,
      SchedulerProvider schedulerProvider,
      CompositeDisposable appExecutors) {
    return new BatchCodePresenter<V>(dataManager, schedulerProvider, appExecutors);
  }
}
