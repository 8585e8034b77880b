/*
 * Provider of RestartViewModel instances: each get() call takes a BaseDelegate,
 * DelegatingApiService, SchedulerProvider and Application from the four held providers and passes
 * them to newInstance, which calls the view model constructor in that order. create is the static
 * way to wrap the providers, while newInstance alone suits callers holding ready values.
 */
package app.config;

import android.app.Application;

import app.data.DelegatingApiService;
import schedulers.SchedulerProvider;

import co.classplus.app.ui.base.BaseDelegate;

import javax.inject.Provider;

public final class TrackerFactory implements Provider {
  public final Provider<BaseDelegate> baseProvider;

  public final Provider<DelegatingApiService> dataManagerProvider;

  /**
   * Supplies the SchedulerProvider passed as the view model's third constructor argument.
   */
  public final Provider<SchedulerProvider> preferencesProvider;

  public final Provider<Application> applicationProvider;

  public TrackerFactory(
      Provider<BaseDelegate> baseProvider,
      Provider<DelegatingApiService> dataManagerProvider,
      Provider<SchedulerProvider> preferencesProvider,
      Provider<Application> applicationProvider) {
    this.baseProvider = baseProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.preferencesProvider = preferencesProvider;
    this.applicationProvider = applicationProvider;
  }

  public static TrackerFactory create(
      Provider<BaseDelegate> baseProvider,
      Provider<DelegatingApiService> dataManagerProvider,
      Provider<SchedulerProvider> preferencesProvider,
      Provider<Application> applicationProvider) {
    return new TrackerFactory(
        baseProvider, dataManagerProvider, preferencesProvider, applicationProvider);
  }

  public static RestartViewModel newInstance(
      BaseDelegate base,
      DelegatingApiService dataManager,
      SchedulerProvider schedulerProvider,
      Application application) {
    return new RestartViewModel(base, dataManager, schedulerProvider, application);
  }

  @Override
  public RestartViewModel get() {
    // The argument order follows newInstance: delegate, data service, scheduler provider,
    // application. All four types differ, so a swapped pair fails to compile rather than wiring
    // the wrong dependency.
    return newInstance(
        baseProvider.get(),
        dataManagerProvider.get(),
        preferencesProvider.get(),
        applicationProvider.get());
  }
}
