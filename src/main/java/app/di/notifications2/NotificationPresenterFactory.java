package app.di.notifications2;

import app.data.DelegatingApiService;

import schedulers.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * Builds a new NotificationPresenter2 per get(); V is fixed only by the caller of create.
 */
public final class NotificationPresenterFactory<V extends NotificationView> implements Provider<NotificationPresenter2<V>> {
  public final Provider<DelegatingApiService> sourceProvider;

  public final Provider<SchedulerProvider> preferencesProvider;

  public final Provider<CompositeDisposable> schedulerProvider;

  public NotificationPresenterFactory(
      Provider<DelegatingApiService> sourceProvider,
      Provider<SchedulerProvider> preferencesProvider,
      Provider<CompositeDisposable> schedulerProvider) {
    this.sourceProvider = sourceProvider;
    this.preferencesProvider = preferencesProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public NotificationPresenter2<V> get() {
    // Providers are queried on every call, so each presenter gets whatever instances they hand out
    // at that moment.
    return newInstance(sourceProvider.get(), preferencesProvider.get(), schedulerProvider.get());
  }

  public static <V extends NotificationView> NotificationPresenterFactory<V> create(
      Provider<DelegatingApiService> sourceProvider,
      Provider<SchedulerProvider> preferencesProvider,
      Provider<CompositeDisposable> schedulerProvider) {
    return new NotificationPresenterFactory<V>(sourceProvider, preferencesProvider, schedulerProvider);
  }

  /**
   * Parameter order here is source, preferences, scheduler, unlike the four-argument view model
   * factories.
   */
  public static <V extends NotificationView> NotificationPresenter2<V> newInstance(
      DelegatingApiService source, SchedulerProvider preferences, CompositeDisposable scheduler) {
    return new NotificationPresenter2<V>(source, preferences, scheduler);
  }
}
