/*
 * Creates CardPresenter objects whose view type V is unbounded. The constructor or create keeps
 * three providers. get() draws one data service, one scheduler source and one CompositeDisposable
 * and hands them to newInstance, which calls the CardPresenter constructor, so each get() yields a
 * separate presenter even if the providers return shared values.
 */
package app.di.aboutus;

import app.data.DelegatingApiService;

import schedulers.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class WebViewPresenterFactory<V> implements Provider<CardPresenter<V>> {
  public final Provider<DelegatingApiService> dataManagerProvider;

  public final Provider<SchedulerProvider> schedulerProvider;

  public final Provider<CompositeDisposable> appExecutorsProvider;

  public WebViewPresenterFactory(Provider<DelegatingApiService> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> appExecutorsProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.appExecutorsProvider = appExecutorsProvider;
  }

  @Override
  public CardPresenter<V> get() {
    // Provider order here must match the constructor order in newInstance: data manager,
    // scheduler, then CompositeDisposable.
    return newInstance(
        dataManagerProvider.get(), schedulerProvider.get(), appExecutorsProvider.get());
  }

  public static <V> WebViewPresenterFactory<V> create(
      Provider<DelegatingApiService> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> appExecutorsProvider) {
    return new WebViewPresenterFactory<V>(dataManagerProvider, schedulerProvider, appExecutorsProvider);
  }

  /**
   * Usable without a factory when the three dependencies are already at hand; it adds nothing
   * beyond the constructor call.
   */
  public static <V> CardPresenter<V> newInstance(
	  DelegatingApiService dataManager, SchedulerProvider schedulerProvider, CompositeDisposable appExecutors) {
    return new CardPresenter<V>(dataManager, schedulerProvider, appExecutors);
  }
}
