/*
 * Creates NotificationPresenterImpl objects for a view type V bound by NotificationView. The three
 * providers are kept from the constructor or create. get() reads each once and passes the service,
 * the SchedulerProvider and the CompositeDisposable to newInstance, which calls the presenter
 * constructor in that same order.
 */
package app.di.notifications2;

import app.data.DelegatingApiService;

import schedulers.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * Builds a new NotificationPresenterImpl per get(); V is fixed only by the caller of create.
 */
public final class NotificationPresenterFactory<V extends NotificationView> implements Provider<NotificationPresenterImpl<V>> {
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
  public NotificationPresenterImpl<V> get() {
    // If a provider throws, the call fails before any presenter exists. Repeated calls never
    // return the same presenter, since newInstance always uses new.
    return newInstance(sourceProvider.get(), preferencesProvider.get(), schedulerProvider.get());
  }

  public static <V extends NotificationView> NotificationPresenterFactory<V> create(
      Provider<DelegatingApiService> sourceProvider,
      Provider<SchedulerProvider> preferencesProvider,
      Provider<CompositeDisposable> schedulerProvider) {
    return new NotificationPresenterFactory<V>(sourceProvider, preferencesProvider, schedulerProvider);
  }

  /**
   * Can be called with already built dependencies to skip the providers entirely.
   */
  public static <V extends NotificationView> NotificationPresenterImpl<V> newInstance(
      DelegatingApiService source, SchedulerProvider preferences, CompositeDisposable scheduler) {
    return new NotificationPresenterImpl<V>(source, preferences, scheduler);
  }
}
