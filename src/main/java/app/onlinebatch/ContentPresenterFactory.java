/*
 * Builds course purchase presenters for dependency injection. get() resolves one data service, one
 * scheduler source and one disposable container from the three stored providers, in that order. It
 * hands them to the static newInstance, which calls the presenter constructor. create is a static
 * equivalent of the constructor that lets the caller fix the view type V.
 */
package app.onlinebatch;

import app.data.DelegatingApiService;
import io.reactivex.disposables.CompositeDisposable;
import schedulers.SchedulerProvider;

import javax.inject.Provider;

/**
 * Produces a new CoursePurchasePresenter on each get() call.
 */
public final class ContentPresenterFactory<V extends CoursePurchaseView> implements
    Provider<CoursePurchasePresenter<V>> {
  /**
   * Providers are kept unresolved, so no dependency is fetched until get() runs.
   */
  public final Provider<DelegatingApiService> dataManagerProvider;

  public final Provider<SchedulerProvider> schedulerProvider;

  /**
   * Supplies the CompositeDisposable that becomes the presenter's third constructor argument.
   */
  public final Provider<CompositeDisposable> apiServiceProvider;

  public ContentPresenterFactory(Provider<DelegatingApiService> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> apiServiceProvider) {  
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  /**
   * Reads data manager, scheduler, then bag.
   */
  @Override
  public CoursePurchasePresenter<V> get() {  
    return newInstance(dataManagerProvider.get(), schedulerProvider.get(), apiServiceProvider.get());
  }

  public static <V extends CoursePurchaseView> ContentPresenterFactory<V> create(
      Provider<DelegatingApiService> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> apiServiceProvider) {  
    // Only wraps the constructor, with V inferred from the call site.
    return new ContentPresenterFactory<V>(dataManagerProvider, schedulerProvider, apiServiceProvider);
  }

  /**
   * The argument order matches the CoursePurchasePresenter constructor.
   */
  public static <V extends CoursePurchaseView> CoursePurchasePresenter<V> newInstance(
      DelegatingApiService dataManager, SchedulerProvider schedulerProvider,
      CompositeDisposable apiService) {  
    // Nothing is cached, so each call returns a distinct presenter holding exactly the arguments
    // given.
    return new CoursePurchasePresenter<V>(dataManager, schedulerProvider, apiService);
  }
}
