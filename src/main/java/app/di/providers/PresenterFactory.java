/*
 * Creates FolderViewModel instances on demand from four providers: the api service, a
 * CompositeDisposable, the scheduler provider and a BaseDelegate. The providers are stored at
 * construction, either directly or through create. Later, get draws one value from each provider
 * and passes the values to newInstance. Every get call builds a new view model, and any reuse of
 * the dependencies inside it rests on how the supplied providers behave.
 */
package app.di.providers;

import app.data.DelegatingApiService;
import schedulers.SchedulerProvider;

import co.classplus.app.ui.base.BaseDelegate;

import javax.inject.Provider;

import io.reactivex.disposables.CompositeDisposable;

/**
 * The fields keep the same order as the constructor arguments, which puts the disposable container
 * second and the scheduler provider third.
 */
public final class PresenterFactory implements Provider<FolderViewModel> {
  public final Provider<DelegatingApiService> firstProvider;

  public final Provider<CompositeDisposable> secondProvider;

  public final Provider<SchedulerProvider> thirdProvider;

  public final Provider<BaseDelegate> fourthProvider;

  public PresenterFactory(
    Provider<DelegatingApiService> firstProvider,
    Provider<CompositeDisposable> secondProvider,
    Provider<SchedulerProvider> thirdProvider,
    Provider<BaseDelegate> fourthProvider
  ) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
    this.fourthProvider = fourthProvider;
  }

  public static PresenterFactory create(
    Provider<DelegatingApiService> firstProvider,
    Provider<CompositeDisposable> secondProvider,
    Provider<SchedulerProvider> thirdProvider,
    Provider<BaseDelegate> fourthProvider
  ) {
    return new PresenterFactory(firstProvider, secondProvider, thirdProvider, fourthProvider);
  }

  /**
   * Argument order must match the FolderViewModel constructor: api service, CompositeDisposable, scheduler
   * provider, then delegate.
   */
  public static FolderViewModel newInstance(DelegatingApiService firstProvider, CompositeDisposable secondProvider, SchedulerProvider thirdProvider, BaseDelegate fourthProvider) {
    return new FolderViewModel(firstProvider, secondProvider, thirdProvider, fourthProvider);
  }

  @Override
  public FolderViewModel get() {
    // A provider that returns new objects on each call gives every view model its own disposable
    // container and delegate.
    return newInstance(firstProvider.get(), secondProvider.get(), thirdProvider.get(), fourthProvider.get());
  }
}
