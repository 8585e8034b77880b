package app.inject.recommend;

import app.data.DelegatingApiService;

import javax.inject.Provider;

import scheduling.SchedulerProvider;

/**
 * Builds a new ListPresenter on each get(); no instance is reused between calls.
 */
public final class RecommendPresenterFactory<V extends RecommendView> implements Provider {
  public final Provider<DelegatingApiService> firstProvider;

  public final Provider<SchedulerProvider> secondProvider;

  public final Provider<ns.a_2> thirdProvider;

  /**
   * secondProvider comes from the second argument and thirdProvider from the third, despite the
   * parameter names.
   */
  public RecommendPresenterFactory(Provider<DelegatingApiService> apiServiceProvider, Provider<SchedulerProvider> thirdProvider1, Provider<ns.a_2> compositeDisposableProvider){
    this.firstProvider = apiServiceProvider;
    this.secondProvider = thirdProvider1;
    this.thirdProvider = compositeDisposableProvider;
  }

  public static <V extends RecommendView>RecommendPresenterFactory <V> create(Provider<DelegatingApiService> apiServiceProvider, Provider<SchedulerProvider> thirdProvider1, Provider<ns.a_2> compositeDisposableProvider){
    return new RecommendPresenterFactory<V>(apiServiceProvider, thirdProvider1, compositeDisposableProvider);
  }

  /**
   * Keep the argument order in step with the ListPresenter constructor: api service, scheduler
   * provider, ns.a_2.
   */
  public static <V extends RecommendView>ListPresenter <V> newInstance(DelegatingApiService apiService, SchedulerProvider thirdProvider, ns.a_2 compositeDisposable){
    return new ListPresenter<V>(apiService, thirdProvider, compositeDisposable);
  }

  @Override
  public ListPresenter<V> get(){
    // All three providers are queried on every call, so their own scoping decides whether
    // dependencies are shared.
    return newInstance(firstProvider.get(), secondProvider.get(), thirdProvider.get());
  }
}
