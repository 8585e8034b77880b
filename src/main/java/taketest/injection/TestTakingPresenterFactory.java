package taketest.injection;

import app.data.DelegatingApiService;
import io.reactivex.disposables.CompositeDisposable;
import schedulers.SchedulerProvider;

import co.classplus.app.ui.student.cms.taketest.TestTakingPresenterImpl;

import javax.inject.Provider;

/**
 * Builds a new TestTakingPresenterImpl on each get() call.
 */
public final class TestTakingPresenterFactory<V extends TestTakingView> implements
    Provider<TestTakingPresenterImpl<V>> {
  public final Provider<DelegatingApiService> dataManagerProvider;

  public final Provider<SchedulerProvider> schedulerProvider;

  public final Provider<CompositeDisposable> apiServiceProvider;

  public TestTakingPresenterFactory(Provider<DelegatingApiService> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> apiServiceProvider) {  
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  /**
   * Reads data manager, scheduler, then bag, in that order.
   */
  @Override
  public TestTakingPresenterImpl<V> get() {  
    return newInstance(dataManagerProvider.get(), schedulerProvider.get(), apiServiceProvider.get());
  }

  public static <V extends TestTakingView> TestTakingPresenterFactory<V> create(
      Provider<DelegatingApiService> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> apiServiceProvider) {  
    return new TestTakingPresenterFactory<V>(dataManagerProvider, schedulerProvider, apiServiceProvider);
  }

  /**
   * The argument order matches the TestTakingPresenterImpl constructor.
   */
  public static <V extends TestTakingView> TestTakingPresenterImpl<V> newInstance(
      DelegatingApiService dataManager, SchedulerProvider schedulerProvider,
      CompositeDisposable apiService) {  
    return new TestTakingPresenterImpl<V>(dataManager, schedulerProvider, apiService);
  }
}
