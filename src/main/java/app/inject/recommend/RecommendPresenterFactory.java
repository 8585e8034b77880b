/*
 * Provides ListPresenter objects for a view V that extends RecommendView. The constructor or
 * create() keeps three providers, for the api service, the scheduler provider and the
 * CompositeDisposable. get() takes one value from each and passes them through newInstance to the
 * ListPresenter constructor.
 */
package app.inject.recommend;

import app.data.DelegatingApiService;

import javax.inject.Provider;

import schedulers.SchedulerProvider;

public final class RecommendPresenterFactory<V extends RecommendView> implements Provider {
  public final Provider<DelegatingApiService> firstProvider;

  public final Provider<SchedulerProvider> secondProvider;

  public final Provider<io.reactivex.disposables.CompositeDisposable> thirdProvider;

  public RecommendPresenterFactory(Provider<DelegatingApiService> apiServiceProvider, Provider<SchedulerProvider> thirdProvider1, Provider<io.reactivex.disposables.CompositeDisposable> compositeDisposableProvider){
    this.firstProvider = apiServiceProvider;
    // The scheduler provider is the parameter thirdProvider1, stored in secondProvider.
    this.secondProvider = thirdProvider1;
    this.thirdProvider = compositeDisposableProvider;
  }

  public static <V extends RecommendView>RecommendPresenterFactory <V> create(Provider<DelegatingApiService> apiServiceProvider, Provider<SchedulerProvider> thirdProvider1, Provider<io.reactivex.disposables.CompositeDisposable> compositeDisposableProvider){
    // Takes the parameters in the same order as the constructor.
    return new RecommendPresenterFactory<V>(apiServiceProvider, thirdProvider1, compositeDisposableProvider);
  }

  /**
   * Keep the argument order in step with the ListPresenter constructor: api service, scheduler
   * provider, io.reactivex.disposables.CompositeDisposable.
   */
  public static <V extends RecommendView>ListPresenter <V> newInstance(DelegatingApiService apiService, SchedulerProvider thirdProvider, io.reactivex.disposables.CompositeDisposable compositeDisposable){
    return new ListPresenter<V>(apiService, thirdProvider, compositeDisposable);
  }

  @Override
  public ListPresenter<V> get(){
    // The arguments are evaluated left to right, so the api service is fetched first. Each call
    // yields a newly constructed ListPresenter.
    return newInstance(firstProvider.get(), secondProvider.get(), thirdProvider.get());
  }
}
