/*
 * Builds SearchStudentPresenter objects for dependency injection from three providers kept in
 * public final fields. get() asks each provider for one value on every call and hands the three to
 * newInstance, so each presenter gets whatever the providers return at that moment. create is a
 * static shortcut for the constructor.
 */
package linkstudent;

import app.data.DelegatingApiService;
import co.classplus.app.ui.parent.linkstudent.SearchStudentPresenter;
import io.reactivex.disposables.CompositeDisposable;
import schedulers.SchedulerProvider;

import javax.inject.Provider;

/**
 * Each get() builds a new SearchStudentPresenter; nothing is cached here.
 */
public final class SearchStudentPresenterFactory<V extends SearchStudentMvpView> implements Provider<SearchStudentPresenter<V>> {
  public final Provider<DelegatingApiService> dataManagerProvider;

  public final Provider<SchedulerProvider> schedulerProvider;

  public final Provider<CompositeDisposable> utilsProvider;

  /**
   * Stores the providers without checking them; a null provider only fails later, when get() calls
   * it.
   */
  public SearchStudentPresenterFactory(Provider<DelegatingApiService> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> utilsProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.utilsProvider = utilsProvider;
  }

  @Override
  public SearchStudentPresenter<V> get() {
    // The CompositeDisposable from utilsProvider is passed as the third argument, which newInstance names
    // compositeDisposable.
    return newInstance(dataManagerProvider.get(), schedulerProvider.get(), utilsProvider.get());
  }

  public static <V extends SearchStudentMvpView> SearchStudentPresenterFactory<V> create(
      Provider<DelegatingApiService> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> utilsProvider) {
    return new SearchStudentPresenterFactory<V>(dataManagerProvider, schedulerProvider, utilsProvider);
  }

  /**
   * Takes ready-made values rather than providers, so a presenter can be built with no Provider at
   * all; the arguments go straight to the presenter constructor in the same order.
   */
  public static <V extends SearchStudentMvpView> SearchStudentPresenter<V> newInstance(
      DelegatingApiService dataManager, SchedulerProvider schedulerProvider,
      CompositeDisposable compositeDisposable) {
    return new SearchStudentPresenter<V>(dataManager, schedulerProvider, compositeDisposable);
  }
}
