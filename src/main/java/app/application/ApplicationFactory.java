/*
 * Supplies ResourcesViewModel objects to a dependency injection graph: it holds five providers
 * and, on each get, resolves one value from every provider and hands them to the static builder.
 * Nothing is cached here, so every get call builds a new view model and asks each provider again;
 * whether those providers share instances is up to them.
 */
package app.application;

import android.app.Application;

import co.classplus.app.ui.base.BaseDelegate;

import app.data.DelegatingApiService;
import io.reactivex.disposables.CompositeDisposable;
import schedulers.SchedulerProvider;

import javax.inject.Provider;

/**
 * Despite its name, this factory provides ResourcesViewModel instances, not an Application.
 */
public final class ApplicationFactory implements Provider<ResourcesViewModel> {

  public final Provider<DelegatingApiService> dataManagerProvider;

  public final Provider<CompositeDisposable> compositeDisposableProvider;

  public final Provider<SchedulerProvider> schedulerProvider;

  public final Provider<BaseDelegate> baseDelegateProvider;

  public final Provider<Application> applicationProvider;

  /**
   * Only stores the providers; none is called until get runs.
   */
  public ApplicationFactory(Provider<DelegatingApiService> dataManagerProvider, Provider<CompositeDisposable> compositeDisposableProvider, Provider<SchedulerProvider> schedulerProvider, Provider<BaseDelegate> baseDelegateProvider, Provider<Application> applicationProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.schedulerProvider = schedulerProvider;
    this.baseDelegateProvider = baseDelegateProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ResourcesViewModel get() {
    // Java evaluates the arguments left to right, so the providers are resolved in this order:
    // data manager, disposable, schedulers, delegate, application.
    return provideApplication(dataManagerProvider.get(), compositeDisposableProvider.get(), schedulerProvider.get(), baseDelegateProvider.get(), applicationProvider.get());
  }

  public static ApplicationFactory create(Provider<DelegatingApiService> dataManagerProvider, Provider<CompositeDisposable> compositeDisposableProvider, Provider<SchedulerProvider> schedulerProvider, Provider<BaseDelegate> baseDelegateProvider, Provider<Application> applicationProvider) {
    return new ApplicationFactory(dataManagerProvider, compositeDisposableProvider, schedulerProvider, baseDelegateProvider, applicationProvider);
  }

  /**
   * Static, so a caller already holding the five values can build a view model without any
   * provider.
   */
  public static ResourcesViewModel provideApplication(DelegatingApiService dataManager, CompositeDisposable compositeDisposable, SchedulerProvider schedulerProvider, BaseDelegate baseDelegate, Application application) {
    return new ResourcesViewModel(dataManager, compositeDisposable, schedulerProvider, baseDelegate, application);
  }
}
