/*
 * Builds HomeScreensViewModel objects from five stored providers, one of them the Android
 * Application. create and the constructor only keep the providers. Each get() resolves all five
 * and passes them to newInstance in the order api service, composite disposable, scheduler
 * provider, base delegate, application, which must match the view model constructor.
 */
package app.ui.home;

import android.app.Application;

import app.data.DelegatingApiService;

import co.classplus.app.ui.base.BaseDelegate;

import schedulers.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * Raw Provider: through a Provider reference, get() yields Object, and the HomeScreensViewModel
 * return type is seen only when calling this class directly.
 */
public final class AppBaseProviderFactory implements Provider {
  public final Provider<DelegatingApiService> apiService;

  public final Provider<CompositeDisposable> compositeDisposable2;

  public final Provider<SchedulerProvider> schedulerProvider2;

  public final Provider<BaseDelegate> baseDelegate;

  public final Provider<Application> application;

  public AppBaseProviderFactory(Provider<DelegatingApiService> apiServiceProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<SchedulerProvider> schedulerProviderProvider, Provider<BaseDelegate> baseDelegateProvider,
      Provider<Application> applicationProvider) {
    this.apiService = apiServiceProvider;
    this.compositeDisposable2 = compositeDisposableProvider;
    this.schedulerProvider2 = schedulerProviderProvider;
    this.baseDelegate = baseDelegateProvider;
    this.application = applicationProvider;
  }

  /**
   * Parameters keep the same order as the constructor and are forwarded unchanged.
   */
  public static AppBaseProviderFactory create(
      Provider<DelegatingApiService> apiServiceProvider, Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<SchedulerProvider> schedulerProviderProvider, Provider<BaseDelegate> baseDelegateProvider,
      Provider<Application> applicationProvider) {
    return new AppBaseProviderFactory(apiServiceProvider, compositeDisposableProvider, schedulerProviderProvider, baseDelegateProvider, applicationProvider);
  }

  public static HomeScreensViewModel newInstance(
      DelegatingApiService apiService, CompositeDisposable compositeDisposable,
      SchedulerProvider schedulerProvider, BaseDelegate baseDelegate, Application application) {
    return new HomeScreensViewModel(apiService, compositeDisposable, schedulerProvider, baseDelegate, application);
  }

  @Override
  public HomeScreensViewModel get() {
    // Five provider calls per get() produce a new view model each time, so nothing here keeps one
    // instance across calls.
    return newInstance(this.apiService.get(), this.compositeDisposable2.get(), this.schedulerProvider2.get(), this.baseDelegate.get(), this.application.get());
  }
}
