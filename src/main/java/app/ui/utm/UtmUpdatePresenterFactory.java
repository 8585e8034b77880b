/*
 * Creates UtmUpdatePresenter objects for injection. create and the constructor store the three
 * providers without calling them. Every get call draws one value from each provider in constructor
 * order and returns a new presenter from newInstance, so nothing is cached between calls.
 */
package app.ui.utm;

import app.data.DelegatingApiService;
import schedulers.SchedulerProvider;

import javax.inject.Provider;

public final class UtmUpdatePresenterFactory implements Provider {
  @Override
  public UtmUpdatePresenter get() {
    // Arguments follow constructor order: api service, schedulers, io.reactivex.disposables.CompositeDisposable.
    return newInstance(this.dataProvider.get(), this.appProvider.get(), this.networkProvider.get());
  }

  public static UtmUpdatePresenterFactory create(Provider<DelegatingApiService> provider, Provider<SchedulerProvider> provider2, Provider<io.reactivex.disposables.CompositeDisposable> provider3) {
    return new UtmUpdatePresenterFactory(provider, provider2, provider3);
  }

  /**
   * newInstance skips the providers and can be used when the api service, schedulers and
   * disposable container are already built.
   */
  public static UtmUpdatePresenter newInstance(DelegatingApiService delegatingApiService, SchedulerProvider schedulerProvider, io.reactivex.disposables.CompositeDisposable compositeDisposable) {
    return new UtmUpdatePresenter(delegatingApiService, schedulerProvider, compositeDisposable);
  }

  /**
   * The fields are final, so the providers stay fixed for the factory's lifetime.
   */
  public final Provider<DelegatingApiService> dataProvider;
  public final Provider<SchedulerProvider> appProvider;
  public final Provider<io.reactivex.disposables.CompositeDisposable> networkProvider;

  public UtmUpdatePresenterFactory(Provider<DelegatingApiService> dataProvider, Provider<SchedulerProvider> appProvider, Provider<io.reactivex.disposables.CompositeDisposable> networkProvider) {
    this.dataProvider = dataProvider;
    this.appProvider = appProvider;
    this.networkProvider = networkProvider;
  }
}
