/*
 * Builds BatchDetailViewModel objects from five providers kept in public final fields. Each get()
 * call asks every provider for a value and hands the five values to newInstance, which passes them
 * to the view model constructor, so each call yields a new view model. Whether its dependencies
 * are new or shared is up to the providers. create() is a static route to the constructor, and
 * newInstance serves callers that already hold the five values.
 */
package app.presenters;

import android.app.Application;

import app.data.DelegatingApiService;
import io.reactivex.disposables.CompositeDisposable;
import schedulers.SchedulerProvider;

import co.classplus.app.ui.base.BaseDelegate;

import javax.inject.Provider;

public final class ApplicationPresenterFactory implements Provider<BatchDetailViewModel> {
  public final Provider<DelegatingApiService> dataManagerProvider;

  public final Provider<CompositeDisposable> apiServiceProvider;

  public final Provider<SchedulerProvider> schedulerProvider;

  public final Provider<BaseDelegate> baseHelperProvider;

  public final Provider<Application> applicationProvider;

  public ApplicationPresenterFactory(Provider<DelegatingApiService> dataManagerProvider,
      Provider<CompositeDisposable> apiServiceProvider,
      Provider<SchedulerProvider> schedulerProvider, Provider<BaseDelegate> baseHelperProvider,
      Provider<Application> applicationProvider) {  
    this.dataManagerProvider = dataManagerProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.schedulerProvider = schedulerProvider;
    this.baseHelperProvider = baseHelperProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public BatchDetailViewModel get() {  
    // Values are fetched left to right, so the provider order here must track newInstance's
    // parameter list; a provider that throws stops the build before any construction happens.
    return newInstance(dataManagerProvider.get(), apiServiceProvider.get(),
        schedulerProvider.get(), baseHelperProvider.get(), applicationProvider.get());
  }

  public static ApplicationPresenterFactory create(
      Provider<DelegatingApiService> dataManagerProvider,
      Provider<CompositeDisposable> apiServiceProvider,
      Provider<SchedulerProvider> schedulerProvider, Provider<BaseDelegate> baseHelperProvider,
      Provider<Application> applicationProvider) {  
    return new ApplicationPresenterFactory(dataManagerProvider, apiServiceProvider, schedulerProvider, baseHelperProvider, applicationProvider);
  }

  public static BatchDetailViewModel newInstance(DelegatingApiService dataManager,
      CompositeDisposable apiService, SchedulerProvider schedulerProvider,
      BaseDelegate baseHelper, Application application) {  
    return new BatchDetailViewModel(dataManager, apiService, schedulerProvider, baseHelper, application);
  }
}
