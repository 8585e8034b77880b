/*
 * A javax.inject Provider that builds ParticipantsPresenter objects for a view V that extends
 * GroupInfoView. The constructor and create() only store three providers, for the api service, the
 * scheduler provider and the CompositeDisposable. Each get() pulls one value from each provider
 * and passes them to newInstance, which calls the presenter constructor.
 */
package app.chat.participants;

import app.data.DelegatingApiService;

import javax.inject.Provider;

import schedulers.SchedulerProvider;

public final class PresenterFactory<V extends GroupInfoView> implements Provider {
  public final Provider<DelegatingApiService> firstProvider;

  public final Provider<SchedulerProvider> secondProvider;

  public final Provider<io.reactivex.disposables.CompositeDisposable> thirdProvider;

  public PresenterFactory(Provider<DelegatingApiService> apiServiceProvider, Provider<SchedulerProvider> thirdProvider1, Provider<io.reactivex.disposables.CompositeDisposable> compositeDisposableProvider){
    this.firstProvider = apiServiceProvider;
    // The second parameter, thirdProvider1, is the scheduler provider. It is stored in
    // secondProvider, and get() passes its value as newInstance's second argument.
    this.secondProvider = thirdProvider1;
    this.thirdProvider = compositeDisposableProvider;
  }

  public static <V extends GroupInfoView>PresenterFactory <V> create(Provider<DelegatingApiService> apiServiceProvider, Provider<SchedulerProvider> thirdProvider1, Provider<io.reactivex.disposables.CompositeDisposable> compositeDisposableProvider){
    return new PresenterFactory<V>(apiServiceProvider, thirdProvider1, compositeDisposableProvider);
  }

  /**
   * Argument order must match the ParticipantsPresenter constructor: api service, scheduler
   * provider, then the io.reactivex.disposables.CompositeDisposable value.
   */
  public static <V extends GroupInfoView>ParticipantsPresenter <V> newInstance(DelegatingApiService apiService, SchedulerProvider thirdProvider, io.reactivex.disposables.CompositeDisposable compositeDisposable){
    return new ParticipantsPresenter<V>(apiService, thirdProvider, compositeDisposable);
  }

  @Override
  public ParticipantsPresenter<V> get(){
    // Java evaluates the three get() calls left to right, so the providers are asked in the order
    // first, second, third. Because newInstance uses new, every call builds a separate presenter.
    return newInstance(firstProvider.get(), secondProvider.get(), thirdProvider.get());
  }
}
