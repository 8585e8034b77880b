/*
 * Factory for EditTestMarksPresenter built around providers for the API service, the scheduler
 * provider and a CompositeDisposable. get draws one value from each and forwards them to
 * newInstance, which calls the presenter constructor, so each call yields a new presenter. create
 * is the static way to build the factory from the providers.
 */
package app.injector.edittestmarks;

import app.data.DelegatingApiService;

import co.classplus.app.ui.tutor.testdetails.editmarks.EditTestMarksPresenter;

import schedulers.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class EditTestMarksPresenter_Factory<V extends TestStatsView> implements Provider
{
  public final Provider<DelegatingApiService> apiServiceProvider;
  public final Provider<SchedulerProvider> schedulerProvider;
  public final Provider<CompositeDisposable> compositeDisposableProvider;

  public EditTestMarksPresenter_Factory(Provider<DelegatingApiService> apiServiceProvider, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> compositeDisposableProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public EditTestMarksPresenter<V> get() {
    return newInstance(apiServiceProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
  }

  public static <V extends TestStatsView> EditTestMarksPresenter_Factory<V> create(
      Provider<DelegatingApiService> apiServiceProvider, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> compositeDisposableProvider) {
    return new EditTestMarksPresenter_Factory<V>(apiServiceProvider, schedulerProvider, compositeDisposableProvider);
  }

  /**
   * Direct construction path for callers already holding the dependencies; get routes through
   * here, so both paths build the presenter the same way.
   */
  public static <V extends TestStatsView> EditTestMarksPresenter<V> newInstance(DelegatingApiService apiService,
      SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
    return new EditTestMarksPresenter<V>(apiService, schedulerProvider, compositeDisposable);
  }
}
