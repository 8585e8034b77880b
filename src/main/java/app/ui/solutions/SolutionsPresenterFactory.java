/*
 * Produces SolutionsPresenter objects for any view type V that extends TestSolutionView. The
 * constructor and create store three providers. On each call, get reads one value from each of
 * them, in api service, scheduler, disposable order, and newInstance passes those values to the
 * presenter constructor. A new presenter is built on every call.
 */
package app.ui.solutions;

import app.data.DelegatingApiService;
import schedulers.SchedulerProvider;

import co.classplus.app.ui.student.cms.solutions.SolutionsPresenter;

import javax.inject.Provider;

import io.reactivex.disposables.CompositeDisposable;

public final class SolutionsPresenterFactory<V extends TestSolutionView> implements Provider<SolutionsPresenter<V>> {
  public final Provider<DelegatingApiService> firstProvider;

  public final Provider<SchedulerProvider> secondProvider;

  public final Provider<CompositeDisposable> thirdProvider;

  public SolutionsPresenterFactory(
    Provider<DelegatingApiService> firstProvider,
    Provider<SchedulerProvider> secondProvider,
    Provider<CompositeDisposable> thirdProvider
  ) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
  }

  public static <V extends TestSolutionView>SolutionsPresenterFactory<V> create(
    Provider<DelegatingApiService> firstProvider,
    Provider<SchedulerProvider> secondProvider,
    Provider<CompositeDisposable> thirdProvider
  ) {
    return new SolutionsPresenterFactory<V>(firstProvider, secondProvider, thirdProvider);
  }

  /**
   * Parameter order must match SolutionsPresenter: api service, scheduler provider, CompositeDisposable.
   */
  public static <V extends TestSolutionView>SolutionsPresenter<V> newInstance(DelegatingApiService firstProvider, SchedulerProvider secondProvider, CompositeDisposable thirdProvider) {
    return new SolutionsPresenter(firstProvider, secondProvider, thirdProvider);
  }

  @Override
  public SolutionsPresenter<V> get() {
    // No value is kept between calls, so how much two presenters share depends on whether the
    // providers return the same objects.
    return newInstance(firstProvider.get(), secondProvider.get(), thirdProvider.get());
  }
}
