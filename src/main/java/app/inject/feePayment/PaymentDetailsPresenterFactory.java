/*
 * Supplies PaymentDetailsPresenter objects for a view V that extends StudentSummaryView. The
 * constructor and the static create() both just keep three providers: the api service, the
 * scheduler provider and the CompositeDisposable. On each get(), one value is pulled from each
 * provider and passed through newInstance into a newly constructed presenter.
 */
package app.inject.feePayment;

import app.data.DelegatingApiService;

import javax.inject.Provider;

import schedulers.SchedulerProvider;

import co.classplus.app.ui.tutor.feemanagement.students.paymentdetails.PaymentDetailsPresenter;

public final class PaymentDetailsPresenterFactory<V extends StudentSummaryView> implements Provider {
  public final Provider<DelegatingApiService> firstProvider;

  public final Provider<SchedulerProvider> secondProvider;

  public final Provider<io.reactivex.disposables.CompositeDisposable> thirdProvider;

  public PaymentDetailsPresenterFactory(Provider<DelegatingApiService> apiServiceProvider, Provider<SchedulerProvider> thirdProvider1, Provider<io.reactivex.disposables.CompositeDisposable> compositeDisposableProvider){
    this.firstProvider = apiServiceProvider;
    // The scheduler provider comes in as thirdProvider1 and is stored in secondProvider.
    this.secondProvider = thirdProvider1;
    this.thirdProvider = compositeDisposableProvider;
  }

  public static <V extends StudentSummaryView>PaymentDetailsPresenterFactory <V> create(Provider<DelegatingApiService> apiServiceProvider, Provider<SchedulerProvider> thirdProvider1, Provider<io.reactivex.disposables.CompositeDisposable> compositeDisposableProvider){
    return new PaymentDetailsPresenterFactory<V>(apiServiceProvider, thirdProvider1, compositeDisposableProvider);
  }

  /**
   * Argument order must follow the PaymentDetailsPresenter constructor: api service, scheduler
   * provider, then the io.reactivex.disposables.CompositeDisposable value.
   */
  public static <V extends StudentSummaryView>PaymentDetailsPresenter <V> newInstance(DelegatingApiService apiService, SchedulerProvider thirdProvider, io.reactivex.disposables.CompositeDisposable compositeDisposable){
    return new PaymentDetailsPresenter<V>(apiService, thirdProvider, compositeDisposable);
  }

  @Override
  public PaymentDetailsPresenter<V> get(){
    // Arguments are evaluated left to right, so the api service is fetched before the scheduler
    // and the disposable. Every call yields a new presenter.
    return newInstance(firstProvider.get(), secondProvider.get(), thirdProvider.get());
  }
}
