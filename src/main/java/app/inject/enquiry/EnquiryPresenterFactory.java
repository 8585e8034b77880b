/*
 * Provides CreateEnquiryPresenter objects typed to a view V that extends SelectableEnquiryView.
 * The three providers given to the constructor or to create() are kept in final fields. get() asks
 * each provider for a value in turn and passes the results to newInstance, which invokes the
 * presenter constructor.
 */
package app.inject.enquiry;

import app.data.DelegatingApiService;

import javax.inject.Provider;

import schedulers.SchedulerProvider;

import co.classplus.app.ui.tutor.enquiry.create.CreateEnquiryPresenter;

/**
 * Returns a new CreateEnquiryPresenter per get(), so the two activities never share one through this
 * factory.
 */
public final class EnquiryPresenterFactory<V extends SelectableEnquiryView> implements Provider {
  public final Provider<DelegatingApiService> firstProvider;

  public final Provider<SchedulerProvider> secondProvider;

  public final Provider<io.reactivex.disposables.CompositeDisposable> thirdProvider;

  public EnquiryPresenterFactory(Provider<DelegatingApiService> apiServiceProvider, Provider<SchedulerProvider> thirdProvider1, Provider<io.reactivex.disposables.CompositeDisposable> compositeDisposableProvider){
    this.firstProvider = apiServiceProvider;
    // secondProvider receives the parameter thirdProvider1, which is the scheduler provider, so it
    // is the scheduler source for get().
    this.secondProvider = thirdProvider1;
    this.thirdProvider = compositeDisposableProvider;
  }

  public static <V extends SelectableEnquiryView>EnquiryPresenterFactory <V> create(Provider<DelegatingApiService> apiServiceProvider, Provider<SchedulerProvider> thirdProvider1, Provider<io.reactivex.disposables.CompositeDisposable> compositeDisposableProvider){
    // Static wrapper over the constructor, taking the parameters in the same order.
    return new EnquiryPresenterFactory<V>(apiServiceProvider, thirdProvider1, compositeDisposableProvider);
  }

  /**
   * Keep the argument order in line with the CreateEnquiryPresenter constructor: api service, scheduler
   * provider, io.reactivex.disposables.CompositeDisposable.
   */
  public static <V extends SelectableEnquiryView>CreateEnquiryPresenter <V> newInstance(DelegatingApiService apiService, SchedulerProvider thirdProvider, io.reactivex.disposables.CompositeDisposable compositeDisposable){
    return new CreateEnquiryPresenter<V>(apiService, thirdProvider, compositeDisposable);
  }

  @Override
  public CreateEnquiryPresenter<V> get(){
    // Each call reads firstProvider, secondProvider and thirdProvider in that order. This matches
    // newInstance's parameters: api service, scheduler, disposable.
    return newInstance(firstProvider.get(), secondProvider.get(), thirdProvider.get());
  }
}
