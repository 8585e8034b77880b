/*
 * Produces NotificationDeletePresenter objects typed for a view V that must extend
 * NotificationView. The three providers are fixed at construction. get() pulls a data service, a
 * scheduler source and a CompositeDisposable in that order, and newInstance passes them to the
 * presenter constructor, so each get() returns a new presenter. create wraps the public
 * constructor and lets Java infer V from the call site.
 */
package app.di.notifications;

import app.data.DelegatingApiService;

import schedulers.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class NotificationDetailPresenterFactory<V extends NotificationView>
    implements Provider<NotificationDeletePresenter<V>> {
  public final Provider<DelegatingApiService> dataManagerProvider;

  public final Provider<SchedulerProvider> schedulerProvider;

  public final Provider<CompositeDisposable> appExecutorsProvider;

  public NotificationDetailPresenterFactory(
      Provider<DelegatingApiService> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> appExecutorsProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.appExecutorsProvider = appExecutorsProvider;
  }

  @Override
  public NotificationDeletePresenter<V> get() {
    // The three get() calls run left to right, so if one provider fails, the later ones are not
    // asked and no presenter is built.
    return newInstance(
        dataManagerProvider.get(), schedulerProvider.get(), appExecutorsProvider.get());
  }

  public static <V extends NotificationView> NotificationDetailPresenterFactory<V> create(
      Provider<DelegatingApiService> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> appExecutorsProvider) {
    return new NotificationDetailPresenterFactory<V>(
        dataManagerProvider, schedulerProvider, appExecutorsProvider);
  }

  public static <V extends NotificationView> NotificationDeletePresenter<V> newInstance(
      DelegatingApiService dataManager,
      SchedulerProvider schedulerProvider,
      CompositeDisposable appExecutors) {
    return new NotificationDeletePresenter<V>(dataManager, schedulerProvider, appExecutors);
  }
}
