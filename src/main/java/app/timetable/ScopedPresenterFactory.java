package app.timetable;

import app.data.DelegatingApiService;
import ns.a_2;
import rx.SchedulerProvider;

import javax.inject.Provider;

/**
 * Despite the name, every get() builds a new BatchSchedulePresenter; no instance is kept here.
 */
public final class ScopedPresenterFactory<V extends AttendanceView> implements Provider<BatchSchedulePresenter<V>> {
  public final Provider<DelegatingApiService> dataManagerProvider;

  public final Provider<SchedulerProvider> schedulerProvider;

  public final Provider<a_2> utilsProvider;

  public ScopedPresenterFactory(Provider<DelegatingApiService> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<a_2> utilsProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.utilsProvider = utilsProvider;
  }

  @Override
  public BatchSchedulePresenter<V> get() {
    // The a_2 from utilsProvider goes in third, matching newInstance's compositeDisposable
    // parameter.
    return newInstance(dataManagerProvider.get(), schedulerProvider.get(), utilsProvider.get());
  }

  public static <V extends AttendanceView> ScopedPresenterFactory<V> create(
      Provider<DelegatingApiService> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<a_2> utilsProvider) {
    return new ScopedPresenterFactory<V>(dataManagerProvider, schedulerProvider, utilsProvider);
  }

  public static <V extends AttendanceView> BatchSchedulePresenter<V> newInstance(
      DelegatingApiService dataManager, SchedulerProvider schedulerProvider,
      a_2 compositeDisposable) {
    return new BatchSchedulePresenter<V>(dataManager, schedulerProvider, compositeDisposable);
  }
}
