/*
 * Factory for AddHomeworkPresenter that keeps providers for the API service, the scheduler
 * provider and a CompositeDisposable. Each get call draws one value from each provider and hands
 * them to newInstance, which calls the presenter constructor. The static create method builds the
 * factory from the three providers. newInstance can also be called alone when the dependencies are
 * already in hand.
 */
package app.injector.addhomework;

import app.data.DelegatingApiService;

import co.classplus.app.ui.tutor.batchdetails.homework.createupdate.create.AddHomeworkPresenter;

import schedulers.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class AddHomeworkPresenter_Factory<V extends AppSharingView> implements Provider
{
  public final Provider<DelegatingApiService> apiServiceProvider;
  public final Provider<SchedulerProvider> schedulerProvider;
  public final Provider<CompositeDisposable> compositeDisposableProvider;

  public AddHomeworkPresenter_Factory(Provider<DelegatingApiService> apiServiceProvider, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> compositeDisposableProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public AddHomeworkPresenter<V> get() {
    // Providers are read in constructor-argument order and nothing is cached here, so two get
    // calls yield two distinct presenters.
    return newInstance(apiServiceProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
  }

  public static <V extends AppSharingView> AddHomeworkPresenter_Factory<V> create(
      Provider<DelegatingApiService> apiServiceProvider, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> compositeDisposableProvider) {
    return new AddHomeworkPresenter_Factory<V>(apiServiceProvider, schedulerProvider, compositeDisposableProvider);
  }

  public static <V extends AppSharingView> AddHomeworkPresenter<V> newInstance(DelegatingApiService apiService,
      SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
    return new AddHomeworkPresenter<V>(apiService, schedulerProvider, compositeDisposable);
  }
}
