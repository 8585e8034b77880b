/*
 * Keeps providers for the data service, the scheduler source and a CompositeDisposable, set once
 * by the constructor or by create. get() reads each provider a single time and passes the three
 * values, in that order, to newInstance, which calls the PaidFeesPresenter constructor. The
 * PaidFragment injector asks for the PaidPresenter interface, while this factory returns the
 * concrete PaidFeesPresenter class.
 */
package paidfees;

import app.data.DelegatingApiService;

import co.classplus.app.ui.tutor.feemanagement.paid.PaidFeesPresenter;

import schedulers.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * Each get() builds a new PaidFeesPresenter; V must extend PaidView.
 */
public final class PaidPresenterFactory<V extends PaidView>
    implements Provider<PaidFeesPresenter<V>> {
  public final Provider<DelegatingApiService> dataManagerProvider;

  public final Provider<SchedulerProvider> schedulerProvider;

  public final Provider<CompositeDisposable> appExecutorsProvider;

  public PaidPresenterFactory(
      Provider<DelegatingApiService> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> appExecutorsProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.appExecutorsProvider = appExecutorsProvider;
  }

  @Override
  public PaidFeesPresenter<V> get() {
    // The provider calls run left to right, so if any provider throws, the later ones are not
    // asked and no presenter is created.
    return newInstance(
        dataManagerProvider.get(), schedulerProvider.get(), appExecutorsProvider.get());
  }

  public static <V extends PaidView> PaidPresenterFactory<V> create(
      Provider<DelegatingApiService> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> appExecutorsProvider) {
    return new PaidPresenterFactory<V>(dataManagerProvider, schedulerProvider, appExecutorsProvider);
  }

  public static <V extends PaidView> PaidFeesPresenter<V> newInstance(
	  DelegatingApiService dataManager, SchedulerProvider schedulerProvider, CompositeDisposable appExecutors) {
    return new PaidFeesPresenter<V>(dataManager, schedulerProvider, appExecutors);
  }
}
