/*
 * Creates SettingsPresenter objects for injection. On each get(), the data-manager, scheduler and
 * CompositeDisposable providers are each called once, and their values go to newInstance, which
 * constructs a fresh presenter. create wraps the constructor and lets the compiler infer V.
 */
package app.settings;

import app.data.DelegatingApiService;

import co.classplus.app.ui.common.settings.SettingsPresenter;

import javax.inject.Provider;

import schedulers.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

public final class SettingsPresenterFactory<V extends SettingsMvpView> implements Provider {
  public final Provider<DelegatingApiService> dataManagerProvider;

  public final Provider<CompositeDisposable> eventBusProvider;

  public final Provider<SchedulerProvider> schedulerProvider;

  /**
   * Providers are given in this order: data manager, then SchedulerProvider, then
   * CompositeDisposable. create and newInstance keep the same order.
   */
  public SettingsPresenterFactory(Provider<DelegatingApiService> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> eventBusProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.eventBusProvider = eventBusProvider;
  }

  public static <V extends SettingsMvpView> SettingsPresenterFactory<V> create(
      Provider<DelegatingApiService> provider, Provider<SchedulerProvider> provider2,
      Provider<CompositeDisposable> provider3) {
    return new SettingsPresenterFactory<>(provider, provider2, provider3);
  }

  public static <V extends SettingsMvpView> SettingsPresenter<V> newInstance(DelegatingApiService apiService,
      SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
    return new SettingsPresenter<>(apiService, schedulerProvider, compositeDisposable);
  }

  /**
   * There is no caching, so two get() calls yield two distinct presenters.
   */
  @Override
  public SettingsPresenter<V> get() {
    return SettingsPresenterFactory.newInstance(this.dataManagerProvider.get(), this.schedulerProvider.get(), this.eventBusProvider.get());
  }
}
