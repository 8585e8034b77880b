/*
 * Builds NoticeHistoryViewModel objects from five providers held in fields. get() asks each
 * provider for a value and passes the values to the static newInstance, which calls the view model
 * constructor. The static create method builds the factory in the same way as the constructor.
 * Each get() call asks every provider again, so the providers decide whether view models share
 * dependencies.
 */
package app.announcement;

import android.app.Application;

import app.data.DelegatingApiService;

import co.classplus.app.ui.base.BaseDelegate;

import schedulers.SchedulerProvider;

import javax.inject.Provider;

import io.reactivex.disposables.CompositeDisposable;

public final class AppDependencyFactory implements Provider {
  public final Provider<DelegatingApiService> dataManagerProvider;

  public final Provider<CompositeDisposable> schedulersProvider;

  public final Provider<SchedulerProvider> apiServiceProvider;

  public final Provider<BaseDelegate> baseActivityProvider;

  public final Provider<Application> applicationProvider;

  public AppDependencyFactory(Provider<DelegatingApiService> dataManagerProvider,
      Provider<CompositeDisposable> schedulersProvider,
      Provider<SchedulerProvider> apiServiceProvider, Provider<BaseDelegate> baseActivityProvider,
      Provider<Application> applicationProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.schedulersProvider = schedulersProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.baseActivityProvider = baseActivityProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public NoticeHistoryViewModel get() {
    // The provider values must follow newInstance's parameter order: DelegatingApiService,
    // CompositeDisposable, SchedulerProvider, BaseDelegate, Application.
    return newInstance(dataManagerProvider.get(), schedulersProvider.get(), apiServiceProvider.get(), baseActivityProvider.get(), applicationProvider.get());
  }

  /**
   * Does no checks, so a null provider only fails when get() dereferences it.
   */
  public static AppDependencyFactory create(
      Provider<DelegatingApiService> dataManagerProvider,
      Provider<CompositeDisposable> schedulersProvider,
      Provider<SchedulerProvider> apiServiceProvider,
      Provider<BaseDelegate> baseActivityProvider,
      Provider<Application> applicationProvider) {
    return new AppDependencyFactory(dataManagerProvider, schedulersProvider, apiServiceProvider, baseActivityProvider, applicationProvider);
  }

  /**
   * Builds the view model from values that are already resolved, without using any provider.
   */
  public static NoticeHistoryViewModel newInstance(DelegatingApiService dataManager,
      CompositeDisposable schedulers, SchedulerProvider apiService, BaseDelegate baseActivity,
      Application application) {
    return new NoticeHistoryViewModel(dataManager, schedulers, apiService, baseActivity, application);
  }
}
