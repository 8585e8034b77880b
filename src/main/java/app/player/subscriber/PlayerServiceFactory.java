/*
 * Provider that creates an OfflineExoPlayerViewModel on every get() call from five held providers:
 * data service, CompositeDisposable, SchedulerProvider, BaseDelegate and Application. The
 * constructor, create, newInstance and get() all keep that argument order, which is also the order
 * the view model constructor takes. Use create to build the factory from providers, or newInstance
 * when the five values are already at hand.
 */
package app.player.subscriber;

import android.app.Application;

import app.data.DelegatingApiService;
import schedulers.SchedulerProvider;

import co.classplus.app.ui.base.BaseDelegate;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class PlayerServiceFactory implements Provider {
  public final Provider<DelegatingApiService> dataManagerProvider;

  /**
   * Supplies the CompositeDisposable, the view model's second argument.
   */
  public final Provider<CompositeDisposable> schedulerProvider;

  /**
   * Supplies the SchedulerProvider, the view model's third argument.
   */
  public final Provider<SchedulerProvider> preferencesProvider;

  public final Provider<BaseDelegate> basePresenterProvider;

  public final Provider<Application> applicationProvider;

  public PlayerServiceFactory(
      Provider<DelegatingApiService> dataManagerProvider,
      Provider<CompositeDisposable> schedulerProvider,
      Provider<SchedulerProvider> preferencesProvider,
      Provider<BaseDelegate> basePresenterProvider,
      Provider<Application> applicationProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.preferencesProvider = preferencesProvider;
    this.basePresenterProvider = basePresenterProvider;
    this.applicationProvider = applicationProvider;
  }

  public static PlayerServiceFactory create(
      Provider<DelegatingApiService> dataManagerProvider,
      Provider<CompositeDisposable> schedulerProvider,
      Provider<SchedulerProvider> preferencesProvider,
      Provider<BaseDelegate> basePresenterProvider,
      Provider<Application> applicationProvider) {
    return new PlayerServiceFactory(
        dataManagerProvider,
        schedulerProvider,
        preferencesProvider,
        basePresenterProvider,
        applicationProvider);
  }

  public static OfflineExoPlayerViewModel newInstance(
      DelegatingApiService dataManager,
      CompositeDisposable schedulerCompositeDisposable,
      SchedulerProvider schedulerProvider,
      BaseDelegate basePresenter,
      Application app) {
    return new OfflineExoPlayerViewModel(
        dataManager, schedulerCompositeDisposable, schedulerProvider, basePresenter, app);
  }

  @Override
  public OfflineExoPlayerViewModel get() {
    // Each provider is asked once per call, so whether two get() results share dependencies
    // depends only on how each provider is bound.
    return newInstance(
        dataManagerProvider.get(),
        schedulerProvider.get(),
        preferencesProvider.get(),
        basePresenterProvider.get(),
        applicationProvider.get());
  }
}
