/*
 * Creates FeeRecordPresenter objects for injection. The three providers given to create or to the
 * constructor are kept in final fields. Each get call asks every provider for one value and passes
 * the values to newInstance, which runs the presenter constructor. No instance is cached, so two
 * get calls give two presenters.
 */
package app.inject.feerecord;

import app.data.DelegatingApiService;
import co.classplus.app.ui.tutor.feemanagement.feerecord.FeeRecordPresenter;
import schedulers.SchedulerProvider;

import javax.inject.Provider;

public final class FeeRecordPresenterFactory<V extends FeeRecordBaseView> implements Provider {
  @Override
  public FeeRecordPresenter<V> get() {
    // Arguments follow constructor order: api service, schedulers, io.reactivex.disposables.CompositeDisposable.
    return newInstance(this.dataProvider.get(), this.appProvider.get(), this.networkProvider.get());
  }

  /**
   * create and the public constructor are interchangeable: both keep the providers without calling
   * them, so no dependency is built until get runs.
   */
  public static <V extends FeeRecordBaseView> FeeRecordPresenterFactory<V> create(Provider<DelegatingApiService> provider, Provider<SchedulerProvider> provider2, Provider<io.reactivex.disposables.CompositeDisposable> provider3) {
    return new FeeRecordPresenterFactory<>(provider, provider2, provider3);
  }

  public static <V extends FeeRecordBaseView> FeeRecordPresenter<V> newInstance(DelegatingApiService delegatingApiService, SchedulerProvider schedulerProvider, io.reactivex.disposables.CompositeDisposable compositeDisposable) {
    return new FeeRecordPresenter<>(delegatingApiService, schedulerProvider, compositeDisposable);
  }

  public final Provider<DelegatingApiService> dataProvider;
  public final Provider<SchedulerProvider> appProvider;
  public final Provider<io.reactivex.disposables.CompositeDisposable> networkProvider;

  public FeeRecordPresenterFactory(Provider<DelegatingApiService> provider, Provider<SchedulerProvider> provider2, Provider<io.reactivex.disposables.CompositeDisposable> provider3) {
    this.dataProvider = provider;
    this.appProvider = provider2;
    this.networkProvider = provider3;
  }
}
