/*
 * Provides student attendance presenters through javax.inject.Provider. get takes one value from
 * each of the three stored providers, in the order data service, schedulers, disposables.
 * newPresenter builds a StudentAttendancePresenterImpl from them and returns it as
 * StudentAttendancePresenter. create is a static counterpart of the constructor, and newPresenter
 * also serves callers that already hold the dependencies. V is bounded by StudentAttendanceView
 * and only sets the presenter's generic type.
 */
package studentattendance;

import app.data.DelegatingApiService;
import co.classplus.app.ui.student.attendance.StudentAttendancePresenterImpl;
import schedulers.SchedulerProvider;
import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class StudentAttendancePresenterProvider<V extends StudentAttendanceView> implements Provider {
  public final Provider<DelegatingApiService> dataManagerProvider;

  public final Provider<SchedulerProvider> schedulerProvider;

  public final Provider<CompositeDisposable> helperProvider;

  public StudentAttendancePresenterProvider(Provider<DelegatingApiService> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> helperProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.helperProvider = helperProvider;
  }

  @Override
  public StudentAttendancePresenter<V> get() {
    return newPresenter(dataManagerProvider.get(), schedulerProvider.get(), helperProvider.get());
  }

  public static <V extends StudentAttendanceView> StudentAttendancePresenterProvider<V> create(
      Provider<DelegatingApiService> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> helperProvider) {
    return new StudentAttendancePresenterProvider<V>(dataManagerProvider, schedulerProvider, helperProvider);
  }

  /**
   * The declared return type is StudentAttendancePresenter, so callers see only that type, not the
   * Impl class it constructs.
   */
  public static <V extends StudentAttendanceView> StudentAttendancePresenter<V> newPresenter(
      DelegatingApiService dataManager, SchedulerProvider schedulerProvider,
      CompositeDisposable helper) {
    return new StudentAttendancePresenterImpl<V>(dataManager, schedulerProvider, helper);
  }
}
