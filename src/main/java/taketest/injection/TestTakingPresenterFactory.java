/*
 * Creates presenters typed to a view extending TestTakingView. Its three public final provider
 * fields are set once, by the constructor or by the static create(). get() draws a data service, a
 * scheduler provider and a CompositeDisposable from them in that order before delegating to
 * newInstance. Whether presenters share a data service or disposable container depends on what
 * those providers return.
 */
package taketest.injection;

import app.data.DelegatingApiService;
import io.reactivex.disposables.CompositeDisposable;
import schedulers.SchedulerProvider;

import co.classplus.app.ui.student.cms.taketest.TakeTestPresenter;

import javax.inject.Provider;

/**
 * Builds a new TakeTestPresenter on each get() call.
 */
public final class TestTakingPresenterFactory<V extends TestTakingView> implements
    Provider<TakeTestPresenter<V>> {
  public final Provider<DelegatingApiService> dataManagerProvider;

  public final Provider<SchedulerProvider> schedulerProvider;

  public final Provider<CompositeDisposable> apiServiceProvider;

  public TestTakingPresenterFactory(Provider<DelegatingApiService> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> apiServiceProvider) {  
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public TakeTestPresenter<V> get() {  
    // Providers are queried once per call, so a provider that hands out new objects gives each
    // presenter its own disposable container.
    return newInstance(dataManagerProvider.get(), schedulerProvider.get(), apiServiceProvider.get());
  }

  public static <V extends TestTakingView> TestTakingPresenterFactory<V> create(
      Provider<DelegatingApiService> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> apiServiceProvider) {  
    return new TestTakingPresenterFactory<V>(dataManagerProvider, schedulerProvider, apiServiceProvider);
  }

  /**
   * The argument order matches the TakeTestPresenter constructor.
   */
  public static <V extends TestTakingView> TakeTestPresenter<V> newInstance(
      DelegatingApiService dataManager, SchedulerProvider schedulerProvider,
      CompositeDisposable apiService) {  
    return new TakeTestPresenter<V>(dataManager, schedulerProvider, apiService);
  }
}
