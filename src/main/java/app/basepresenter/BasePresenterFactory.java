/*
 * Builds DownloadViewModel instances for injection. Four providers are held, and on each get()
 * every provider is asked once for a value. The results go to the static newInstance, which calls
 * the DownloadViewModel constructor, and create is a static wrapper around the constructor.
 */
package app.basepresenter;

import app.data.DelegatingApiService;

import co.classplus.app.ui.base.BaseDelegate;

import javax.inject.Provider;

import schedulers.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

public final class BasePresenterFactory implements Provider {
  public final Provider<BaseDelegate> baseProvider;

  public final Provider<DelegatingApiService> dataManagerProvider;

  public final Provider<CompositeDisposable> eventBusProvider;

  public final Provider<SchedulerProvider> schedulerProvider;

  /**
   * Parameter order here differs from both newInstance and the field order. Callers of create must
   * pass the data-manager provider first and the BaseDelegate provider last.
   */
  public BasePresenterFactory(Provider<DelegatingApiService> dataManagerProvider,
      Provider<CompositeDisposable> eventBusProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<BaseDelegate> baseProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.eventBusProvider = eventBusProvider;
    this.schedulerProvider = schedulerProvider;
    this.baseProvider = baseProvider;
  }

  public static BasePresenterFactory create(Provider<DelegatingApiService> provider,
      Provider<CompositeDisposable> provider2, Provider<SchedulerProvider> provider3,
      Provider<BaseDelegate> provider4) {
    return new BasePresenterFactory(provider, provider2, provider3, provider4);
  }

  public static DownloadViewModel newInstance(DelegatingApiService dataManager,
      CompositeDisposable eventBus, SchedulerProvider schedulerProvider, BaseDelegate base) {
    return new DownloadViewModel(dataManager, eventBus, schedulerProvider, base);
  }

  @Override
  public DownloadViewModel get() {
    // Arguments must follow newInstance's order: data manager, CompositeDisposable,
    // SchedulerProvider, then BaseDelegate.
    return BasePresenterFactory.newInstance(this.dataManagerProvider.get(), this.eventBusProvider.get(), this.schedulerProvider.get(), this.baseProvider.get());
  }
}
