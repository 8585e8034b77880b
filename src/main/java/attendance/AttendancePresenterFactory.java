/*
 * Builds AttendancePresenter objects for views that extend AttendanceMvpView. The constructor or
 * create keeps providers for the data service, the scheduler source and a CompositeDisposable.
 * get() reads each one once, in that order, and hands the values to newInstance, which invokes the
 * AttendancePresenter constructor, so every get() call returns a new presenter.
 */
package attendance;

import app.data.DelegatingApiService;

import co.classplus.app.ui.tutor.attendance.viewmark.AttendancePresenter;

import schedulers.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class AttendancePresenterFactory<V extends AttendanceMvpView>
    implements Provider<AttendancePresenter<V>> {
  public final Provider<DelegatingApiService> dataManagerProvider;

  public final Provider<SchedulerProvider> schedulerProvider;

  public final Provider<CompositeDisposable> appExecutorsProvider;

  public AttendancePresenterFactory(
      Provider<DelegatingApiService> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> appExecutorsProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.appExecutorsProvider = appExecutorsProvider;
  }

  @Override
  public AttendancePresenter<V> get() {
    return newInstance(
        dataManagerProvider.get(), schedulerProvider.get(), appExecutorsProvider.get());
  }

  public static <V extends AttendanceMvpView> AttendancePresenterFactory<V> create(
      Provider<DelegatingApiService> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> appExecutorsProvider) {
    return new AttendancePresenterFactory<V>(dataManagerProvider, schedulerProvider, appExecutorsProvider);
  }

  /**
   * Static, so code that already holds the three dependencies can build a presenter without a
   * factory. The arguments go in this order: data service, scheduler source, CompositeDisposable,
   * matching the constructor.
   */
  public static <V extends AttendanceMvpView> AttendancePresenter<V> newInstance(
	  DelegatingApiService dataManager, SchedulerProvider schedulerProvider, CompositeDisposable appExecutors) {
    return new AttendancePresenter<V>(dataManager, schedulerProvider, appExecutors);
  }
}
