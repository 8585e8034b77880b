/*
 * Produces PaymentNotificationsPresenter objects, generic over a FeeSettingsView type V, from
 * three providers. get() resolves the DelegatingApiService, SchedulerProvider and
 * CompositeDisposable providers in that order and passes the values to the static newInstance,
 * which calls the presenter constructor. create builds the factory in the same way as the
 * constructor.
 */
package fees.notifications;

import app.data.DelegatingApiService;

import co.classplus.app.ui.tutor.feemanagement.settings.notifications.PaymentNotificationsPresenter;

import schedulers.SchedulerProvider;

import javax.inject.Provider;

import io.reactivex.disposables.CompositeDisposable;

public final class PaymentNotificationsPresenterFactory<V extends FeeSettingsView> implements Provider {
  public final Provider<DelegatingApiService> dataManagerProvider;

  public final Provider<SchedulerProvider> apiServiceProvider;

  public final Provider<CompositeDisposable> schedulersProvider;

  public PaymentNotificationsPresenterFactory(Provider<DelegatingApiService> dataManagerProvider,
      Provider<SchedulerProvider> apiServiceProvider,
      Provider<CompositeDisposable> schedulersProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public PaymentNotificationsPresenter<V> get() {
    // Each call asks all three providers again and returns a new presenter.
    return newInstance(dataManagerProvider.get(), apiServiceProvider.get(), schedulersProvider.get());
  }

  /**
   * Does not check its arguments; a null provider only fails when get() runs.
   */
  public static <V extends FeeSettingsView> PaymentNotificationsPresenterFactory<V> create(
      Provider<DelegatingApiService> dataManagerProvider,
      Provider<SchedulerProvider> apiServiceProvider,
      Provider<CompositeDisposable> schedulersProvider) {
    return new PaymentNotificationsPresenterFactory<V>(dataManagerProvider, apiServiceProvider, schedulersProvider);
  }

  /**
   * Builds the presenter from values that are already resolved; get() delegates here.
   */
  public static <V extends FeeSettingsView> PaymentNotificationsPresenter<V> newInstance(
      DelegatingApiService dataManager, SchedulerProvider apiService,
      CompositeDisposable schedulers) {
    return new PaymentNotificationsPresenter<V>(dataManager, apiService, schedulers);
  }
}
