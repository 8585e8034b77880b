/*
 * Factory for EditStudentParentPresenter holding three providers: the API service, the scheduler
 * provider and a CompositeDisposable. get draws one value from each in that order and passes them
 * to newInstance, which calls the presenter constructor. Callers build the factory with create or
 * the constructor, or skip it entirely by calling newInstance with ready dependencies.
 */
package app.injector.editstudentparent;

import app.data.DelegatingApiService;

import co.classplus.app.ui.tutor.editstudentparent.EditStudentParentPresenter;

import schedulers.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class EditStudentParentPresenter_Factory<V extends EditStudentParentActionView> implements Provider
{
  public final Provider<DelegatingApiService> apiServiceProvider;
  public final Provider<SchedulerProvider> schedulerProvider;
  public final Provider<CompositeDisposable> compositeDisposableProvider;

  public EditStudentParentPresenter_Factory(Provider<DelegatingApiService> apiServiceProvider, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> compositeDisposableProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public EditStudentParentPresenter<V> get() {
    // Each call pulls fresh values from the three providers and constructs a new presenter;
    // whether the dependencies are shared between presenters depends on those providers' bindings.
    return newInstance(apiServiceProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
  }

  public static <V extends EditStudentParentActionView> EditStudentParentPresenter_Factory<V> create(
      Provider<DelegatingApiService> apiServiceProvider, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> compositeDisposableProvider) {
    return new EditStudentParentPresenter_Factory<V>(apiServiceProvider, schedulerProvider, compositeDisposableProvider);
  }

  public static <V extends EditStudentParentActionView> EditStudentParentPresenter<V> newInstance(DelegatingApiService apiService,
      SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
    return new EditStudentParentPresenter<V>(apiService, schedulerProvider, compositeDisposable);
  }
}
