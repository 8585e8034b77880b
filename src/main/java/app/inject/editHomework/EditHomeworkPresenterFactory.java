/*
 * Supplies HomeworkUpdatePresenter objects bound to a view type V that extends
 * AssignmentDetailView. Building the factory, directly or through create(), only stores three
 * providers: the api service, the scheduler provider and the CompositeDisposable. get() draws one
 * value from each and forwards them through newInstance to the presenter constructor.
 */
package app.inject.editHomework;

import app.data.DelegatingApiService;

import javax.inject.Provider;

import schedulers.SchedulerProvider;

import co.classplus.app.ui.tutor.batchdetails.homework.createupdate.update.HomeworkUpdatePresenter;

/**
 * Builds a new HomeworkUpdatePresenter each time get() runs; no instance is cached or shared by this
 * factory.
 */
public final class EditHomeworkPresenterFactory<V extends AssignmentDetailView> implements Provider {
  public final Provider<DelegatingApiService> firstProvider;

  public final Provider<SchedulerProvider> secondProvider;

  public final Provider<io.reactivex.disposables.CompositeDisposable> thirdProvider;

  public EditHomeworkPresenterFactory(Provider<DelegatingApiService> apiServiceProvider, Provider<SchedulerProvider> thirdProvider1, Provider<io.reactivex.disposables.CompositeDisposable> compositeDisposableProvider){
    this.firstProvider = apiServiceProvider;
    // The scheduler provider arrives as thirdProvider1 and is saved in secondProvider, so get()
    // passes it as the second argument.
    this.secondProvider = thirdProvider1;
    this.thirdProvider = compositeDisposableProvider;
  }

  public static <V extends AssignmentDetailView>EditHomeworkPresenterFactory <V> create(Provider<DelegatingApiService> apiServiceProvider, Provider<SchedulerProvider> thirdProvider1, Provider<io.reactivex.disposables.CompositeDisposable> compositeDisposableProvider){
    // Static alternative to the constructor, taking the parameters in the same order.
    return new EditHomeworkPresenterFactory<V>(apiServiceProvider, thirdProvider1, compositeDisposableProvider);
  }

  /**
   * Argument order has to match the HomeworkUpdatePresenter constructor: api service, scheduler
   * provider, then the io.reactivex.disposables.CompositeDisposable value.
   */
  public static <V extends AssignmentDetailView>HomeworkUpdatePresenter <V> newInstance(DelegatingApiService apiService, SchedulerProvider thirdProvider, io.reactivex.disposables.CompositeDisposable compositeDisposable){
    return new HomeworkUpdatePresenter<V>(apiService, thirdProvider, compositeDisposable);
  }

  @Override
  public HomeworkUpdatePresenter<V> get(){
    // The arguments are evaluated first to third before the constructor runs. If any provider's
    // get() throws, the exception propagates and no presenter is built.
    return newInstance(firstProvider.get(), secondProvider.get(), thirdProvider.get());
  }
}
