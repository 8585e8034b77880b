/*
 * Produces LiveClassListPresenter objects for injection. create and the constructor only store the
 * three providers. Every get call draws one value from each provider and passes them through
 * newInstance to the presenter constructor, so each call returns a new presenter.
 */
package app.liveclass.presenter;

import app.data.DelegatingApiService;
import schedulers.SchedulerProvider;

import javax.inject.Provider;

public final class PresenterFactory<V extends LiveClassView> implements Provider {
  @Override
  public LiveClassListPresenter<V> get() {
    // Arguments go in constructor order: api service, schedulers, then the io.reactivex.disposables.CompositeDisposable value, whatever
    // the provider field names suggest.
    return newInstance(this.presenterProvider.get(), this.dataProvider.get(), this.networkProvider.get());
  }

  public static <V extends LiveClassView> PresenterFactory<V> create(Provider<DelegatingApiService> provider, Provider<SchedulerProvider> provider2, Provider<io.reactivex.disposables.CompositeDisposable> provider3) {
    return new PresenterFactory<>(provider, provider2, provider3);
  }

  /**
   * newInstance can be used without providers when the three dependencies already exist.
   */
  public static <V extends LiveClassView> LiveClassListPresenter<V> newInstance(DelegatingApiService delegatingApiService, SchedulerProvider schedulerProvider, io.reactivex.disposables.CompositeDisposable compositeDisposable) {
    return new LiveClassListPresenter<>(delegatingApiService, schedulerProvider, compositeDisposable);
  }

  /**
   * Each provider's declared type, not its name, decides which constructor argument it feeds.
   * Passing the providers in another order in get fails to compile, since the three types differ.
   */
  public final Provider<DelegatingApiService> presenterProvider;
  public final Provider<SchedulerProvider> dataProvider;
  public final Provider<io.reactivex.disposables.CompositeDisposable> networkProvider;

  public PresenterFactory(Provider<DelegatingApiService> presenterProvider, Provider<SchedulerProvider> dataProvider, Provider<io.reactivex.disposables.CompositeDisposable> networkProvider) {
    this.presenterProvider = presenterProvider;
    this.dataProvider = dataProvider;
    this.networkProvider = networkProvider;
  }
}
