/*
 * Supplies BatchTimingViewModel instances built from five providers: the API service,
 * CompositeDisposable, SchedulerProvider, BaseDelegate and Application. get() reads every provider
 * once and forwards the values to newInstance, the single place the constructor is called. A new
 * parameter on the view model needs a field, a constructor argument, a create argument and a
 * newInstance argument, all kept in the same order.
 */
package app.di.appbase;

import android.app.Application;

import app.data.DelegatingApiService;

import schedulers.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import co.classplus.app.ui.base.BaseDelegate;

import javax.inject.Provider;

public final class AppPresenterFactory implements Provider<BatchTimingViewModel> {
  public final Provider<DelegatingApiService> sourceProvider;

  public final Provider<CompositeDisposable> schedulerProvider;

  public final Provider<SchedulerProvider> preferencesProvider;

  public final Provider<BaseDelegate> baseProvider;

  /**
   * Kept alongside the other four so the view model receives the Application; like the rest, it is
   * read again on each get().
   */
  public final Provider<Application> applicationProvider;

  public AppPresenterFactory(
      Provider<DelegatingApiService> sourceProvider,
      Provider<CompositeDisposable> schedulerProvider,
      Provider<SchedulerProvider> preferencesProvider,
      Provider<BaseDelegate> baseProvider,
      Provider<Application> applicationProvider) {
    this.sourceProvider = sourceProvider;
    this.schedulerProvider = schedulerProvider;
    this.preferencesProvider = preferencesProvider;
    this.baseProvider = baseProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public BatchTimingViewModel get() {
    // Provider values are fetched in the order of the newInstance parameters. A provider that
    // throws stops construction before any view model is created.
    return newInstance(
        sourceProvider.get(),
        schedulerProvider.get(),
        preferencesProvider.get(),
        baseProvider.get(),
        applicationProvider.get());
  }

  public static AppPresenterFactory create(
      Provider<DelegatingApiService> sourceProvider,
      Provider<CompositeDisposable> schedulerProvider,
      Provider<SchedulerProvider> preferencesProvider,
      Provider<BaseDelegate> baseProvider,
      Provider<Application> applicationProvider) {
    return new AppPresenterFactory(
        sourceProvider, schedulerProvider, preferencesProvider, baseProvider, applicationProvider);
  }

  public static BatchTimingViewModel newInstance(
      DelegatingApiService source, CompositeDisposable scheduler, SchedulerProvider preferences, BaseDelegate base,
      Application application) {
    return new BatchTimingViewModel(source, scheduler, preferences, base, application);
  }
}
