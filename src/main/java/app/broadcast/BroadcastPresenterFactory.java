/*
 * Builds BroadcastPresenter instances for dependency injection. Each get() takes one value from
 * each of the three held providers and passes them, in constructor order, through newInstance to
 * the presenter constructor. The field names do not describe what they supply; the declared types
 * do. The static create and newInstance let callers build the factory or a presenter directly.
 */
package app.broadcast;

import app.data.DelegatingApiService;

import io.reactivex.disposables.CompositeDisposable;

import schedulers.SchedulerProvider;

import javax.inject.Provider;

public final class BroadcastPresenterFactory<V extends BroadcastView> implements Provider<BroadcastPresenter<V>> {
  public final Provider<DelegatingApiService> presenterProvider;

  public final Provider<SchedulerProvider> dialogHelperProvider;

  public final Provider<CompositeDisposable> dataProvider;

  public BroadcastPresenterFactory(Provider<DelegatingApiService> presenterProvider,
      Provider<SchedulerProvider> dialogHelperProvider, Provider<CompositeDisposable> dataProvider) {
    this.presenterProvider = presenterProvider;
    this.dialogHelperProvider = dialogHelperProvider;
    this.dataProvider = dataProvider;
  }

  public static <V extends BroadcastView> BroadcastPresenterFactory<V> create(
      Provider<DelegatingApiService> presenterProvider,
      Provider<SchedulerProvider> dialogHelperProvider,
      Provider<CompositeDisposable> dataProvider) {
    // The raw constructor call leaves V unchecked here, so the cast to
    // BroadcastPresenterFactory<V> is an unchecked conversion.
    return new BroadcastPresenterFactory(presenterProvider, dialogHelperProvider, dataProvider);
  }

  public static <V extends BroadcastView> BroadcastPresenter<V> newInstance(
      DelegatingApiService presenterProvider, SchedulerProvider dialogHelperProvider,
      CompositeDisposable dataProvider) {
    return new BroadcastPresenter(presenterProvider, dialogHelperProvider, dataProvider);
  }

  @Override
  public BroadcastPresenter<V> get() {
    // Each provider is queried on every get(), so only objects those providers themselves reuse
    // are shared between presenters.
    return newInstance(presenterProvider.get(), dialogHelperProvider.get(), dataProvider.get());
  }
}
