/*
 * Generic provider that builds an OnlineExoPlayerPresenterImpl for any view type V extending
 * OnlinePlayerView. Each get() takes a data service, SchedulerProvider, CompositeDisposable and
 * SubscriberUpdateUtility from the four held providers and passes them to newInstance in that
 * order. The type parameter fixes only the presenter's view type, and the held providers are not
 * generic, so the same dependencies serve any V.
 */
package app.player.subscriber;

import app.data.DelegatingApiService;
import app.offline.subscriber.SubscriberUpdateUtility;
import schedulers.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class PlayerPresenterFactory<V extends OnlinePlayerView> implements Provider {
  public final Provider<DelegatingApiService> dataManagerProvider;

  /**
   * Supplies the SchedulerProvider, the presenter's second argument.
   */
  public final Provider<SchedulerProvider> preferencesProvider;

  /**
   * Supplies the CompositeDisposable, the presenter's third argument.
   */
  public final Provider<CompositeDisposable> schedulerProvider;

  public final Provider<SubscriberUpdateUtility> playerDataProvider;

  public PlayerPresenterFactory(
      Provider<DelegatingApiService> dataManagerProvider,
      Provider<SchedulerProvider> preferencesProvider,
      Provider<CompositeDisposable> schedulerProvider,
      Provider<SubscriberUpdateUtility> playerDataProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.preferencesProvider = preferencesProvider;
    this.schedulerProvider = schedulerProvider;
    this.playerDataProvider = playerDataProvider;
  }

  /**
   * Static and generic so the caller picks V when creating the factory; the explicit type argument
   * ties the returned factory, and so every presenter from get(), to that V.
   */
  public static <V extends OnlinePlayerView> PlayerPresenterFactory<V> create(
      Provider<DelegatingApiService> dataManagerProvider,
      Provider<SchedulerProvider> preferencesProvider,
      Provider<CompositeDisposable> schedulerProvider,
      Provider<SubscriberUpdateUtility> playerDataProvider) {
    return new PlayerPresenterFactory<V>(
        dataManagerProvider, preferencesProvider, schedulerProvider, playerDataProvider);
  }

  public static <V extends OnlinePlayerView> OnlineExoPlayerPresenterImpl<V> newInstance(
      DelegatingApiService dataManager,
      SchedulerProvider schedulerProvider,
      CompositeDisposable compositeDisposable,
      SubscriberUpdateUtility playerData) {
    return new OnlineExoPlayerPresenterImpl<V>(
        dataManager, schedulerProvider, compositeDisposable, playerData);
  }

  @Override
  public OnlineExoPlayerPresenterImpl<V> get() {
    return newInstance(
        dataManagerProvider.get(),
        preferencesProvider.get(),
        schedulerProvider.get(),
        playerDataProvider.get());
  }
}
