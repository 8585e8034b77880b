/*
 * Creates SelectStudentsPresenter objects for views extending StudentListView. It keeps three
 * providers, for the data service, the scheduler source and a CompositeDisposable. get() reads one
 * value from each, and newInstance forwards them to the SelectStudentsPresenter constructor, so
 * each get() returns a new presenter. create wraps the public constructor and lets the compiler
 * infer V at the call site.
 */
package selectstudents;

import app.data.DelegatingApiService;

import co.classplus.app.ui.tutor.createbatch.selectstudents.SelectStudentsPresenter;

import schedulers.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class SelectStudentsPresenterFactory<V extends StudentListView>
    implements Provider<SelectStudentsPresenter<V>> {
  public final Provider<DelegatingApiService> dataManagerProvider;

  public final Provider<SchedulerProvider> schedulerProvider;

  public final Provider<CompositeDisposable> appExecutorsProvider;

  public SelectStudentsPresenterFactory(
      Provider<DelegatingApiService> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> appExecutorsProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.appExecutorsProvider = appExecutorsProvider;
  }

  @Override
  public SelectStudentsPresenter<V> get() {
    // Providers are read in constructor order: data manager, scheduler, CompositeDisposable.
    return newInstance(
        dataManagerProvider.get(), schedulerProvider.get(), appExecutorsProvider.get());
  }

  public static <V extends StudentListView> SelectStudentsPresenterFactory<V> create(
      Provider<DelegatingApiService> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> appExecutorsProvider) {
    return new SelectStudentsPresenterFactory<V>(
        dataManagerProvider, schedulerProvider, appExecutorsProvider);
  }

  /**
   * Static and holds no state, so code that already has the three dependencies can build a
   * presenter directly; it checks none of them before the constructor call.
   */
  public static <V extends StudentListView> SelectStudentsPresenter<V> newInstance(
      DelegatingApiService dataManager,
      SchedulerProvider schedulerProvider,
      CompositeDisposable appExecutors) {
    return new SelectStudentsPresenter<V>(dataManager, schedulerProvider, appExecutors);
  }
}
