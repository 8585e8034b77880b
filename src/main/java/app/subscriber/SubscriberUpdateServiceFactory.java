/*
 * Builds SubscriberUpdatePresenter objects for injection in two steps: it constructs the presenter
 * from a data service, schedulers and a disposable container, then injects an Android Context
 * through SubscriberUpdateServiceContext_MembersInjector. The four providers are stored unresolved
 * and resolved once per get, so each call returns a new presenter.
 */
package app.subscriber;

import android.content.Context;

import co.classplus.app.ui.common.jwplayer.updatesubscriberservice.SubscriberUpdatePresenter;

import app.data.DelegatingApiService;
import io.reactivex.disposables.CompositeDisposable;
import schedulers.SchedulerProvider;

import javax.inject.Provider;

public final class SubscriberUpdateServiceFactory implements Provider<SubscriberUpdatePresenter> {
  public final Provider<DelegatingApiService> dataManagerProvider;
  public final Provider<SchedulerProvider> schedulerProvider;
  public final Provider<CompositeDisposable> compositeDisposableProvider;
  /**
   * The Context is kept apart because the presenter's constructor takes no Context; it is set
   * after construction.
   */
  public final Provider<Context> contextProvider;


  public SubscriberUpdateServiceFactory(Provider<DelegatingApiService> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> compositeDisposableProvider, Provider<Context> c) {
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
      this.contextProvider = c;
  }

  @Override
  public SubscriberUpdatePresenter get() {
      SubscriberUpdatePresenter service =  provideService(dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
      // The presenter has to exist before this step. provideService passes no Context, so a
      // presenter built directly through it gets one only by way of injectContext.
      SubscriberUpdateServiceContext_MembersInjector.injectContext(service,contextProvider.get());
      return service;
  }

  public static SubscriberUpdateServiceFactory create(Provider<DelegatingApiService> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> compositeDisposableProvider, Provider<Context> c) {
    return new SubscriberUpdateServiceFactory(dataManagerProvider, schedulerProvider, compositeDisposableProvider,c);
  }

  public static SubscriberUpdatePresenter provideService(DelegatingApiService dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposableProvider) {
    return new SubscriberUpdatePresenter(dataManager, schedulerProvider, compositeDisposableProvider);
  }
}
