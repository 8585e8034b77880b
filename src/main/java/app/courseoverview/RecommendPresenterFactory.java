/*
 * Creates OverviewPresenterImpl instances for injection. get() draws one DelegatingApiService, one
 * SchedulerProvider and one CompositeDisposable from the held providers and passes them, in that
 * order, through newInstance to the presenter constructor. The field names do not describe what
 * they supply; the declared types do. The static create and newInstance let callers build the
 * factory or a presenter without a provider chain.
 */
package app.courseoverview;

import app.data.DelegatingApiService;

import io.reactivex.disposables.CompositeDisposable;

import schedulers.SchedulerProvider;

import javax.inject.Provider;

public final class RecommendPresenterFactory<V extends OverviewView> implements Provider<OverviewPresenterImpl<V>> {
  public final Provider<DelegatingApiService> dataProvider;

  public final Provider<SchedulerProvider> preferencesProvider;

  public final Provider<CompositeDisposable> networkProvider;

  public RecommendPresenterFactory(Provider<DelegatingApiService> dataProvider,
      Provider<SchedulerProvider> preferencesProvider,
      Provider<CompositeDisposable> networkProvider) {
    this.dataProvider = dataProvider;
    this.preferencesProvider = preferencesProvider;
    this.networkProvider = networkProvider;
  }

  public static <V extends OverviewView> RecommendPresenterFactory<V> create(
      Provider<DelegatingApiService> dataProvider, Provider<SchedulerProvider> preferencesProvider,
      Provider<CompositeDisposable> networkProvider) {
    return new RecommendPresenterFactory(dataProvider, preferencesProvider, networkProvider);
  }

  public static <V extends OverviewView> OverviewPresenterImpl<V> newInstance(
      DelegatingApiService dataProvider, SchedulerProvider preferencesProvider,
      CompositeDisposable networkProvider) {
    // Argument order follows the OverviewPresenterImpl constructor: API service, then schedulers,
    // then disposables.
    return new OverviewPresenterImpl(dataProvider, preferencesProvider, networkProvider);
  }

  @Override
  public OverviewPresenterImpl<V> get() {
    return newInstance(dataProvider.get(), preferencesProvider.get(), networkProvider.get());
  }
}
