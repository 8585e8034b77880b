/*
 * Dagger-style provider that builds a new CoursePlanPresenter for view type V from a
 * DelegatingApiService, a SchedulerProvider and a CompositeDisposable. get() pulls one value from
 * each of the three held providers on every call and passes them, in that order, to newInstance,
 * which runs the presenter constructor. create is a static shortcut for the constructor.
 */
package app.courseplan;

import app.data.DelegatingApiService;

import javax.inject.Provider;

import io.reactivex.disposables.CompositeDisposable;

import schedulers.SchedulerProvider;

public final class ViewModelFactory<V extends CoursePlanView> implements Provider<CoursePlanPresenter<V>> {
  public final Provider<DelegatingApiService> dataManagerProvider;

  public final Provider<SchedulerProvider> repositoryProvider;

  public final Provider<CompositeDisposable> helperProvider;

  public ViewModelFactory(
      Provider<DelegatingApiService> dataManagerProvider, Provider<SchedulerProvider> repositoryProvider,
      Provider<CompositeDisposable> helperProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.repositoryProvider = repositoryProvider;
    this.helperProvider = helperProvider;
  }

  public static <V extends CoursePlanView> ViewModelFactory<V> create(
      Provider<DelegatingApiService> dataManagerProvider, Provider<SchedulerProvider> repositoryProvider,
      Provider<CompositeDisposable> helperProvider) {
    return new ViewModelFactory<V>(dataManagerProvider, repositoryProvider, helperProvider);
  }

  /**
   * Use this when the three dependencies are already at hand; it bypasses the providers entirely.
   */
  public static <V extends CoursePlanView> CoursePlanPresenter<V> newInstance(
      DelegatingApiService dataManager, SchedulerProvider repository,
      CompositeDisposable helper) {
    return new CoursePlanPresenter<V>(dataManager, repository, helper);
  }

  @Override
  public CoursePlanPresenter<V> get() {
    return newInstance(
        dataManagerProvider.get(), repositoryProvider.get(), helperProvider.get());
  }
}
