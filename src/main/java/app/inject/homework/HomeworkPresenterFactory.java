/*
 * Creates StudentHomeworkPresenter objects for views that extend HomeworkDetailView. Three
 * providers, for the api service, the scheduler provider and the CompositeDisposable, are fixed at
 * construction, either directly or through create(). Every get() asks each provider for a value
 * and passes the values through newInstance into a new presenter.
 */
package app.inject.homework;

import app.data.DelegatingApiService;

import javax.inject.Provider;

import schedulers.SchedulerProvider;

import co.classplus.app.ui.student.batchdetails.homework.StudentHomeworkPresenter;

public final class HomeworkPresenterFactory<V extends HomeworkDetailView> implements Provider {
  public final Provider<DelegatingApiService> firstProvider;

  public final Provider<SchedulerProvider> secondProvider;

  public final Provider<io.reactivex.disposables.CompositeDisposable> thirdProvider;

  public HomeworkPresenterFactory(Provider<DelegatingApiService> apiServiceProvider, Provider<SchedulerProvider> thirdProvider1, Provider<io.reactivex.disposables.CompositeDisposable> compositeDisposableProvider){
    this.firstProvider = apiServiceProvider;
    // thirdProvider1, the scheduler provider, is kept in secondProvider, so it supplies the
    // presenter's second argument.
    this.secondProvider = thirdProvider1;
    this.thirdProvider = compositeDisposableProvider;
  }

  public static <V extends HomeworkDetailView>HomeworkPresenterFactory <V> create(Provider<DelegatingApiService> apiServiceProvider, Provider<SchedulerProvider> thirdProvider1, Provider<io.reactivex.disposables.CompositeDisposable> compositeDisposableProvider){
    // Static factory that takes the constructor's parameters in the same order.
    return new HomeworkPresenterFactory<V>(apiServiceProvider, thirdProvider1, compositeDisposableProvider);
  }

  /**
   * Argument order mirrors the StudentHomeworkPresenter constructor: api service, scheduler
   * provider, then io.reactivex.disposables.CompositeDisposable.
   */
  public static <V extends HomeworkDetailView>StudentHomeworkPresenter <V> newInstance(DelegatingApiService apiService, SchedulerProvider thirdProvider, io.reactivex.disposables.CompositeDisposable compositeDisposable){
    return new StudentHomeworkPresenter<V>(apiService, thirdProvider, compositeDisposable);
  }

  @Override
  public StudentHomeworkPresenter<V> get(){
    // Nothing is cached, so two get() calls give two distinct presenters. The providers are read
    // first, second, third.
    return newInstance(firstProvider.get(), secondProvider.get(), thirdProvider.get());
  }
}
