/*
 * Builds SectionInfoPresenter objects for a view type V bound by InfoView. The constructor or
 * create keeps three providers. Each get() reads them once and passes the service,
 * SchedulerProvider and CompositeDisposable to newInstance, which calls the presenter constructor
 * and returns a new object every time.
 */
package app.di.generic;

import app.data.DelegatingApiService;

import schedulers.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class GenericPresenterFactory<V extends InfoView> implements Provider<SectionInfoPresenter<V>> {
  public final Provider<DelegatingApiService> sourceProvider;

  public final Provider<SchedulerProvider> preferencesProvider;

  public final Provider<CompositeDisposable> schedulerProvider;

  public GenericPresenterFactory(
      Provider<DelegatingApiService> sourceProvider,
      Provider<SchedulerProvider> preferencesProvider,
      Provider<CompositeDisposable> schedulerProvider) {
    this.sourceProvider = sourceProvider;
    this.preferencesProvider = preferencesProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public SectionInfoPresenter<V> get() {
    return newInstance(sourceProvider.get(), preferencesProvider.get(), schedulerProvider.get());
  }

  public static <V extends InfoView> GenericPresenterFactory<V> create(
      Provider<DelegatingApiService> sourceProvider,
      Provider<SchedulerProvider> preferencesProvider,
      Provider<CompositeDisposable> schedulerProvider) {
    return new GenericPresenterFactory<V>(
        sourceProvider, preferencesProvider, schedulerProvider);
  }

  /**
   * Usable without the providers when the dependencies already exist. V only sets the static type
   * and does not change what is built.
   */
  public static <V extends InfoView> SectionInfoPresenter<V> newInstance(DelegatingApiService source,
      SchedulerProvider preferences, CompositeDisposable scheduler) {
    return new SectionInfoPresenter<V>(source, preferences, scheduler);
  }
}
