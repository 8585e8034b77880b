/*
 * Factory for RecommendCoursePresenterImpl holding providers for the API service, the scheduler
 * provider and a CompositeDisposable. get takes one value from each and passes them to
 * newInstance, which calls the Impl constructor. The static create method wraps the three
 * providers in a new factory, and newInstance serves callers that already hold the dependencies.
 */
package app.recommend;

import app.data.DelegatingApiService;

import schedulers.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class RecommendCoursePresenter_Factory<V extends RecommendCourseView> implements Provider
{
  public final Provider<DelegatingApiService> apiServiceProvider;
  public final Provider<SchedulerProvider> schedulerProvider;
  public final Provider<CompositeDisposable> compositeDisposableProvider;

  public RecommendCoursePresenter_Factory(Provider<DelegatingApiService> apiServiceProvider, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> compositeDisposableProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  /**
   * Narrows the raw Provider's Object return to RecommendCoursePresenterImpl of V; every call
   * builds a new instance from freshly drawn dependencies.
   */
  @Override
  public RecommendCoursePresenterImpl<V> get() {
    return newInstance(apiServiceProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
  }

  public static <V extends RecommendCourseView> RecommendCoursePresenter_Factory<V> create(
      Provider<DelegatingApiService> apiServiceProvider, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> compositeDisposableProvider) {
    return new RecommendCoursePresenter_Factory<V>(apiServiceProvider, schedulerProvider, compositeDisposableProvider);
  }

  public static <V extends RecommendCourseView> RecommendCoursePresenterImpl<V> newInstance(DelegatingApiService apiService,
      SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
    return new RecommendCoursePresenterImpl<V>(apiService, schedulerProvider, compositeDisposable);
  }
}
