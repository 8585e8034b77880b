/*
 * Creates CourseListPresenter objects for a view type V bound by CourseListView. The constructor
 * or create stores three providers. Each get() reads all three and hands them to newInstance,
 * which calls the presenter constructor with the service first, then the SchedulerProvider, then
 * the CompositeDisposable.
 */
package app.di.courselisting;

import app.data.DelegatingApiService;

import schedulers.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class CourseListingPresenterFactory<V extends CourseListView> implements Provider<CourseListPresenter<V>> {
  public final Provider<DelegatingApiService> sourceProvider;

  public final Provider<SchedulerProvider> preferencesProvider;

  public final Provider<CompositeDisposable> schedulerProvider;

  public CourseListingPresenterFactory(
     Provider<DelegatingApiService> sourceProvider,
     Provider<SchedulerProvider> preferencesProvider,
     Provider<CompositeDisposable> schedulerProvider) {
    this.sourceProvider = sourceProvider;
    this.preferencesProvider = preferencesProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public CourseListPresenter<V> get() {
    return newInstance(sourceProvider.get(), preferencesProvider.get(), schedulerProvider.get());
  }

  public static <V extends CourseListView> CourseListingPresenterFactory<V> create(
      Provider<DelegatingApiService> sourceProvider,
      Provider<SchedulerProvider> preferencesProvider,
      Provider<CompositeDisposable> schedulerProvider) {
    // V is only a type argument here, and the providers are the same whatever V is. Choosing V
    // changes only the static type that get returns.
    return new CourseListingPresenterFactory<V>(sourceProvider, preferencesProvider, schedulerProvider);
  }

  public static <V extends CourseListView> CourseListPresenter<V> newInstance(
      DelegatingApiService source, SchedulerProvider preferences, CompositeDisposable scheduler) {
    return new CourseListPresenter<V>(source, preferences, scheduler);
  }
}
