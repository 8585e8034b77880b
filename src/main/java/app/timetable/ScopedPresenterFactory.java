/*
 * Provider that creates a new BatchSchedulePresenter on each get(). It pulls a
 * DelegatingApiService, a SchedulerProvider and a CompositeDisposable from three providers and
 * passes them to the presenter constructor in that order. The type parameter V, bounded by
 * AttendanceView, only flows through to the presenter's type. The static create and newInstance
 * methods build the factory or the presenter without going through get().
 */
package app.timetable;

import app.data.DelegatingApiService;
import io.reactivex.disposables.CompositeDisposable;
import schedulers.SchedulerProvider;

import javax.inject.Provider;

public final class ScopedPresenterFactory<V extends AttendanceView> implements Provider<BatchSchedulePresenter<V>> {
  public final Provider<DelegatingApiService> dataManagerProvider;

  public final Provider<SchedulerProvider> schedulerProvider;

  /**
   * Supplies the CompositeDisposable handed to each new presenter.
   */
  public final Provider<CompositeDisposable> utilsProvider;

  public ScopedPresenterFactory(Provider<DelegatingApiService> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> utilsProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.utilsProvider = utilsProvider;
  }

  @Override
  public BatchSchedulePresenter<V> get() {
    // The CompositeDisposable from utilsProvider goes in third, matching newInstance's compositeDisposable
    // parameter.
    return newInstance(dataManagerProvider.get(), schedulerProvider.get(), utilsProvider.get());
  }

  /**
   * V is fixed by the caller's context and is not checked at runtime because of generic erasure.
   */
  public static <V extends AttendanceView> ScopedPresenterFactory<V> create(
      Provider<DelegatingApiService> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> utilsProvider) {
    return new ScopedPresenterFactory<V>(dataManagerProvider, schedulerProvider, utilsProvider);
  }

  public static <V extends AttendanceView> BatchSchedulePresenter<V> newInstance(
      DelegatingApiService dataManager, SchedulerProvider schedulerProvider,
      CompositeDisposable compositeDisposable) {
    return new BatchSchedulePresenter<V>(dataManager, schedulerProvider, compositeDisposable);
  }
}
