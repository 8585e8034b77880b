/*
 * Provider that builds a new ChatPresenter on each get() call by taking one value from each of its
 * three held providers. The static create method wraps providers into a factory, while newInstance
 * builds a presenter from values the caller already holds and skips the providers.
 */
package app.chat.listeners;

import app.data.DelegatingApiService;
import schedulers.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class ChatPresenterFactory implements Provider {
  public final Provider<DelegatingApiService> dataManagerProvider;

  /**
   * Supplies the SchedulerProvider, the presenter's second constructor argument.
   */
  public final Provider<SchedulerProvider> preferencesProvider;

  /**
   * Supplies the CompositeDisposable, the presenter's third constructor argument.
   */
  public final Provider<CompositeDisposable> schedulerProvider;

  public ChatPresenterFactory(
      Provider<DelegatingApiService> dataManagerProvider,
      Provider<SchedulerProvider> preferencesProvider,
      Provider<CompositeDisposable> schedulerProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.preferencesProvider = preferencesProvider;
    this.schedulerProvider = schedulerProvider;
  }

  public static ChatPresenterFactory create(
      Provider<DelegatingApiService> dataManagerProvider,
      Provider<SchedulerProvider> preferencesProvider,
      Provider<CompositeDisposable> schedulerProvider) {
    return new ChatPresenterFactory(dataManagerProvider, preferencesProvider, schedulerProvider);
  }

  public static ChatPresenter newInstance(
      DelegatingApiService dataManager,
      SchedulerProvider mSchedulerProvider,
      CompositeDisposable compositeDisposable) {
    return new ChatPresenter(dataManager, mSchedulerProvider, compositeDisposable);
  }

  @Override
  public ChatPresenter get() {
    // Each call asks every provider again, so whether presenters share dependencies depends on how
    // those providers are bound, not on this factory.
    return newInstance(dataManagerProvider.get(), preferencesProvider.get(), schedulerProvider.get());
  }
}
