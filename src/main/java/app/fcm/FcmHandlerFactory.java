/*
 * Creates FcmHandler objects for injection from a data service, schedulers and a disposable
 * container. Each get resolves the three providers and builds a new handler through
 * provideFcmHandler.
 */
package app.fcm;

import co.classplus.app.cloudmessaging.handle.FcmHandler;

import app.data.DelegatingApiService;
import io.reactivex.disposables.CompositeDisposable;
import schedulers.SchedulerProvider;

import javax.inject.Provider;

public final class FcmHandlerFactory implements Provider<FcmHandler> {
  public final Provider<DelegatingApiService> dataManagerProvider;
  public final Provider<SchedulerProvider> schedulerProvider;
  /**
   * Supplies the CompositeDisposable that becomes the handler's third constructor argument.
   */
  public final Provider<CompositeDisposable> networkProvider;

  /**
   * Only stores the providers; they are resolved when get runs.
   */
  public FcmHandlerFactory(Provider<DelegatingApiService> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> networkProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.networkProvider = networkProvider;
  }

  @Override
  public FcmHandler get() {
    // The providers are resolved in this order: data manager, schedulers, then networkProvider.
    return provideFcmHandler(dataManagerProvider.get(), schedulerProvider.get(), networkProvider.get());
  }

  public static FcmHandlerFactory create(Provider<DelegatingApiService> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> networkProvider) {
    return new FcmHandlerFactory(dataManagerProvider, schedulerProvider, networkProvider);
  }

  /**
   * Static builder for values that are already resolved; it creates a new handler on every call.
   */
  public static FcmHandler provideFcmHandler(DelegatingApiService dataManager, SchedulerProvider schedulerProvider, CompositeDisposable networkProvider) {
    return new FcmHandler(dataManager, schedulerProvider, networkProvider);
  }
}
