/*
 * Builds TabDataPresenter objects for views of type AssignmentProfileView. The constructor and
 * create store three providers without calling them. get() resolves the api service, the scheduler
 * provider and the composite disposable in that order and hands them to newInstance, which runs
 * the presenter constructor in the same order.
 */
package studentprofile;

import app.data.DelegatingApiService;
import app.studentprofile.AssignmentProfileView;
import app.studentprofile.TabDataPresenter;

import schedulers.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * Implements raw Provider, so code holding it as a Provider sees get() returning Object; call
 * through this class to get the typed presenter.
 */
public final class TabDataPresenterFactory<V extends AssignmentProfileView> implements Provider {
  public final Provider<DelegatingApiService> apiService3;

  public final Provider<SchedulerProvider> schedulerProvider2;

  public final Provider<CompositeDisposable> compositeDisposable2;

  public TabDataPresenterFactory(Provider<DelegatingApiService> apiServiceProvider,
      Provider<SchedulerProvider> schedulerProviderProvider, Provider<CompositeDisposable> compositeDisposableProvider) {
    this.apiService3 = apiServiceProvider;
    this.schedulerProvider2 = schedulerProviderProvider;
    this.compositeDisposable2 = compositeDisposableProvider;
  }

  public static <V extends AssignmentProfileView> TabDataPresenterFactory<V> create(
      Provider<DelegatingApiService> apiServiceProvider, Provider<SchedulerProvider> schedulerProviderProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new TabDataPresenterFactory<>(apiServiceProvider, schedulerProviderProvider, compositeDisposableProvider);
  }

  public static <V extends AssignmentProfileView> TabDataPresenter<V> newInstance(
      DelegatingApiService apiService, SchedulerProvider schedulerProvider,
      CompositeDisposable compositeDisposable) {
    return new TabDataPresenter<>(apiService, schedulerProvider, compositeDisposable);
  }

  @Override
  public TabDataPresenter<V> get() {
    // Each call builds a separate presenter from fresh provider results.
    return newInstance(this.apiService3.get(), this.schedulerProvider2.get(), this.compositeDisposable2.get());
  }
}
