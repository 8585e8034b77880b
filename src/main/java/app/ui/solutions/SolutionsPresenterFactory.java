package app.ui.solutions;

import app.data.DelegatingApiService;
import app.rx.SchedulerProvider;

import co.classplus.app.ui.student.cms.solutions.SolutionsPresenter;

import javax.inject.Provider;

import ns.a_2;

/**
 * Creates a new SolutionsPresenter on every get(); nothing is cached between calls.
 */
public final class SolutionsPresenterFactory<V extends TestSolutionView> implements Provider<SolutionsPresenter<V>> {
  public final Provider<DelegatingApiService> firstProvider;

  public final Provider<SchedulerProvider> secondProvider;

  public final Provider<a_2> thirdProvider;

  public SolutionsPresenterFactory(
    Provider<DelegatingApiService> firstProvider,
    Provider<SchedulerProvider> secondProvider,
    Provider<a_2> thirdProvider
  ) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
  }

  public static <V extends TestSolutionView>SolutionsPresenterFactory<V> create(
    Provider<DelegatingApiService> firstProvider,
    Provider<SchedulerProvider> secondProvider,
    Provider<a_2> thirdProvider
  ) {
    return new SolutionsPresenterFactory<V>(firstProvider, secondProvider, thirdProvider);
  }

  /**
   * Parameter order must match SolutionsPresenter: api service, scheduler provider, a_2.
   */
  public static <V extends TestSolutionView>SolutionsPresenter<V> newInstance(DelegatingApiService firstProvider, SchedulerProvider secondProvider, a_2 thirdProvider) {
    // Raw constructor call; V is enforced only by the declared return type.
    return new SolutionsPresenter(firstProvider, secondProvider, thirdProvider);
  }

  @Override
  public SolutionsPresenter<V> get() {
    // Providers are read at each call, so scoping comes from them.
    return newInstance(firstProvider.get(), secondProvider.get(), thirdProvider.get());
  }
}
