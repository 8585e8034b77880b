/*
 * Dagger-style provider for CreditsPresenter. It holds providers for the data service, schedulers
 * and disposable container, resolves all three on each get, and passes them to providePresenter,
 * which calls the constructor. create is the static way to wrap the providers. providePresenter
 * also serves callers that already hold resolved instances.
 */
package app.credits;

import co.classplus.app.ui.common.credits.CreditsPresenter;

import app.data.DelegatingApiService;
import io.reactivex.disposables.CompositeDisposable;
import schedulers.SchedulerProvider;

import javax.inject.Provider;

/**
 * Creates a new CreditsPresenter per get; V is fixed by the caller of create and is not
 * checked at runtime.
 */
public final class CreditsPresenterFactory<V extends CreditHistoryView> implements Provider<CreditsPresenter<V>> {
  /**
   * Kept as providers, not values, so each get resolves them again.
   */
  public final Provider<DelegatingApiService> dataManagerProvider;
  public final Provider<SchedulerProvider> schedulerProvider;
  public final Provider<CompositeDisposable> compositeDisposableProvider;

  public CreditsPresenterFactory(Provider<DelegatingApiService> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> compositeDisposableProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public CreditsPresenter<V> get() {
    // Dependencies are fetched on every call, so scoping is whatever the providers themselves
    // apply.
    return providePresenter(dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
  }

  public static <V extends CreditHistoryView> CreditsPresenterFactory<V> create(Provider<DelegatingApiService> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> compositeDisposableProvider) {
    // V is inferred where create is called, and one factory's presenters all carry that V.
    return new CreditsPresenterFactory<V>(dataManagerProvider, schedulerProvider, compositeDisposableProvider);
  }

  /**
   * Builds the presenter directly from resolved dependencies without any providers.
   */
  public static <V extends CreditHistoryView> CreditsPresenter<V> providePresenter(DelegatingApiService dataManager, SchedulerProvider provider, CompositeDisposable compositeDisposable) {
    return new CreditsPresenter<V>(dataManager, provider, compositeDisposable);
  }
}
