/*
 * Supplies HomeworkStudentsPresenter objects to dependency injection. It stores three providers,
 * and get() takes one value from each and hands them to newInstance in the presenter's constructor
 * order. create is a static factory that simply calls the constructor. The type parameter V only
 * fixes the presenter's view type and adds no checks.
 */
package app.homeworkstudents;

import app.data.DelegatingApiService;

import co.classplus.app.ui.tutor.batchdetails.homework.homeworkstudents.HomeworkStudentsPresenter;

import javax.inject.Provider;

import schedulers.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Keeps providers rather than instances so each get() yields a fresh presenter.
 */
public final class HomeworkStudentsPresenterProvider<V extends HomeworkStudentsListView> implements Provider {
  public final Provider<DelegatingApiService> dataManagerProvider;

  public final Provider<CompositeDisposable> eventBusProvider;

  public final Provider<SchedulerProvider> schedulerProvider;

  /**
   * Argument order api, scheduler, disposables; the fields are declared in another order.
   */
  public HomeworkStudentsPresenterProvider(Provider<DelegatingApiService> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> eventBusProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.eventBusProvider = eventBusProvider;
  }

  public static <V extends HomeworkStudentsListView> HomeworkStudentsPresenterProvider<V> create(
      Provider<DelegatingApiService> provider,
      Provider<SchedulerProvider> provider2,
      Provider<CompositeDisposable> provider3) {
    // Passes the providers through in the same order as the constructor.
    return new HomeworkStudentsPresenterProvider<>(provider, provider2, provider3);
  }

  /**
   * Builds the presenter directly, with the same argument order as get().
   */
  public static <V extends HomeworkStudentsListView> HomeworkStudentsPresenter<V> newInstance(
      DelegatingApiService apiService,
      SchedulerProvider schedulerProvider,
      CompositeDisposable compositeDisposable) {
    return new HomeworkStudentsPresenter<>(apiService, schedulerProvider, compositeDisposable);
  }

  /**
   * Never caches; each call constructs a new HomeworkStudentsPresenter.
   */
  @Override
  public HomeworkStudentsPresenter<V> get() {
    // Each call invokes every underlying provider's get(), so whether presenters share a service,
    // schedulers or disposables depends on those providers.
    return HomeworkStudentsPresenterProvider.newInstance(this.dataManagerProvider.get(), this.schedulerProvider.get(), this.eventBusProvider.get());
  }
}
