/*
 * Produces OnlineCoursesPresenter objects, generic over the view type V, from three providers.
 * get() resolves the DelegatingApiService, SchedulerProvider and CompositeDisposable providers in
 * that order and passes the values to the static newInstance, which runs the presenter
 * constructor. create is a static alternative to the constructor.
 */
package course.tab;

import app.data.DelegatingApiService;

import schedulers.SchedulerProvider;

import javax.inject.Provider;

import io.reactivex.disposables.CompositeDisposable;

public final class ProfilePresenterFactory<V extends OnlineCoursesView> implements Provider {
  public final Provider<DelegatingApiService> dataManagerProvider;

  public final Provider<SchedulerProvider> apiServiceProvider;

  public final Provider<CompositeDisposable> schedulersProvider;

  public ProfilePresenterFactory(Provider<DelegatingApiService> dataManagerProvider,
      Provider<SchedulerProvider> apiServiceProvider,
      Provider<CompositeDisposable> schedulersProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public OnlineCoursesPresenter<V> get() {
    // Every call asks all three providers again and builds a new presenter.
    return newInstance(dataManagerProvider.get(), apiServiceProvider.get(), schedulersProvider.get());
  }

  public static <V extends OnlineCoursesView> ProfilePresenterFactory<V> create(
      Provider<DelegatingApiService> dataManagerProvider,
      Provider<SchedulerProvider> apiServiceProvider,
      Provider<CompositeDisposable> schedulersProvider) {
    return new ProfilePresenterFactory<V>(dataManagerProvider, apiServiceProvider, schedulersProvider);
  }

  /**
   * Takes values that are already resolved, so a caller can build a presenter without the
   * providers.
   */
  public static <V extends OnlineCoursesView> OnlineCoursesPresenter<V> newInstance(
      DelegatingApiService dataManager, SchedulerProvider apiService,
      CompositeDisposable schedulers) {
    return new OnlineCoursesPresenter<V>(dataManager, apiService, schedulers);
  }
}
