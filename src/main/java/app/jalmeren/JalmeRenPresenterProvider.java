package app.jalmeren;

import app.data.DelegatingApiService;

import co.classplus.app.ui.tutor.enquiry.edit.JalmeRenPresenter;

import javax.inject.Provider;

import schedulers.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Stores providers; each get() resolves all three dependencies again.
 */
public final class JalmeRenPresenterProvider<V extends JalmeRenView> implements Provider {
  public final Provider<DelegatingApiService> dataManagerProvider;

  public final Provider<CompositeDisposable> eventBusProvider;

  public final Provider<SchedulerProvider> schedulerProvider;

  /**
   * Order is api, scheduler, disposables, unlike field declaration order.
   */
  public JalmeRenPresenterProvider(Provider<DelegatingApiService> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> eventBusProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.eventBusProvider = eventBusProvider;
  }

  public static <V extends JalmeRenView> JalmeRenPresenterProvider<V> create(Provider<DelegatingApiService> provider,
      Provider<SchedulerProvider> provider2, Provider<CompositeDisposable> provider3) {
    return new JalmeRenPresenterProvider<>(provider, provider2, provider3);
  }

  /**
   * Constructs a presenter from given instances, bypassing the providers.
   */
  public static <V extends JalmeRenView> JalmeRenPresenter<V> newInstance(DelegatingApiService apiService,
      SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
    return new JalmeRenPresenter<>(apiService, schedulerProvider, compositeDisposable);
  }

  /**
   * Returns a new JalmeRenPresenter on each call.
   */
  @Override
  public JalmeRenPresenter<V> get() {
    return JalmeRenPresenterProvider.newInstance(this.dataManagerProvider.get(), this.schedulerProvider.get(), this.eventBusProvider.get());
  }
}
