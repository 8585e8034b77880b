/*
 * Creates CounsellingPresenterImpl objects for any view type that extends CounsellingView. get()
 * pulls a data service, a scheduler provider and a CompositeDisposable from the three stored
 * providers and forwards them to newInstance, which calls the presenter constructor, so each get()
 * returns a distinct presenter. create() offers the constructor as a static method.
 */
package counselling.injection;

import app.data.DelegatingApiService;
import io.reactivex.disposables.CompositeDisposable;
import schedulers.SchedulerProvider;

import co.classplus.app.ui.common.counselling.CounsellingPresenterImpl;

import javax.inject.Provider;

public final class CounsellingPresenterFactory<V extends CounsellingView> implements
    Provider<CounsellingPresenterImpl<V>> {
  public final Provider<DelegatingApiService> dataManagerProvider;

  public final Provider<SchedulerProvider> schedulerProvider;

  public final Provider<CompositeDisposable> apiServiceProvider;

  public CounsellingPresenterFactory(Provider<DelegatingApiService> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> apiServiceProvider) {  
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public CounsellingPresenterImpl<V> get() {  
    return newInstance(dataManagerProvider.get(), schedulerProvider.get(), apiServiceProvider.get());
  }

  public static <V extends CounsellingView> CounsellingPresenterFactory<V> create(
      Provider<DelegatingApiService> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> apiServiceProvider) {  
    return new CounsellingPresenterFactory<V>(dataManagerProvider, schedulerProvider, apiServiceProvider);
  }

  /**
   * V is bounded by CounsellingView here as well as on the class, so a presenter built directly
   * through newInstance keeps the same view bound.
   */
  public static <V extends CounsellingView> CounsellingPresenterImpl<V> newInstance(
      DelegatingApiService dataManager, SchedulerProvider schedulerProvider,
      CompositeDisposable apiService) {  
    return new CounsellingPresenterImpl<V>(dataManager, schedulerProvider, apiService);
  }
}
