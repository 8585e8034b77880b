/*
 * Builds SessionViewModel objects from four stored providers. The constructor and create only keep
 * the providers. Each get() asks every provider once, then passes the values to newInstance, which
 * runs the constructor. Unlike the generic factories, this class has no type parameter, so get()
 * returns SessionViewModel directly.
 */
package app.inject.peerchallenge;

import app.data.DelegatingApiService;

import co.classplus.app.ui.base.BaseDelegate;

import schedulers.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * Factory for SessionViewModel; unlike the three-argument factories, it also takes a
 * BaseDelegate, and its parameter order differs: composite disposable before scheduler provider.
 */
public final class PeerChallengePresenterFactory implements Provider {
  public final Provider<DelegatingApiService> apiService;

  public final Provider<CompositeDisposable> compositeDisposable2;

  public final Provider<SchedulerProvider> schedulerProvider2;

  public final Provider<BaseDelegate> baseDelegate;

  public PeerChallengePresenterFactory(Provider<DelegatingApiService> apiServiceProvider,
      Provider<CompositeDisposable> compositeDisposableProvider, Provider<SchedulerProvider> schedulerProviderProvider,
      Provider<BaseDelegate> baseDelegateProvider) {
    this.apiService = apiServiceProvider;
    this.compositeDisposable2 = compositeDisposableProvider;
    this.schedulerProvider2 = schedulerProviderProvider;
    this.baseDelegate = baseDelegateProvider;
  }

  public static PeerChallengePresenterFactory create(Provider<DelegatingApiService> apiServiceProvider,
      Provider<CompositeDisposable> compositeDisposableProvider, Provider<SchedulerProvider> schedulerProviderProvider,
      Provider<BaseDelegate> baseDelegateProvider) {
    // Arguments are forwarded in the positions they were received, so create and the constructor
    // share one parameter order.
    return new PeerChallengePresenterFactory(apiServiceProvider, compositeDisposableProvider, schedulerProviderProvider, baseDelegateProvider);
  }

  /**
   * Direct construction path; argument order must match the SessionViewModel constructor.
   */
  public static SessionViewModel newInstance(
      DelegatingApiService apiService, CompositeDisposable compositeDisposable,
      SchedulerProvider schedulerProvider, BaseDelegate baseDelegate) {
    return new SessionViewModel(apiService, compositeDisposable, schedulerProvider, baseDelegate);
  }

  @Override
  public SessionViewModel get() {
    // A new SessionViewModel is built on each call and nothing is cached. Two get() calls give two
    // objects, each holding whatever the four providers returned at that moment.
    return newInstance(this.apiService.get(), this.compositeDisposable2.get(), this.schedulerProvider2.get(), this.baseDelegate.get());
  }
}
