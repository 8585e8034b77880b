/*
 * Produces HomeworkViewModel instances through javax.inject.Provider. Four providers are stored at
 * construction. Every get call takes one value from each, in the order data service, disposables,
 * schedulers, delegate, and passes them to newInstance. newInstance calls the view model
 * constructor in that order. create is a static equivalent of the constructor, and newInstance
 * builds a view model from values a caller already holds.
 */
package homework.ui;

import app.data.DelegatingApiService;
import co.classplus.app.ui.base.BaseDelegate;
import schedulers.SchedulerProvider;
import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class BasePresenterProvider implements Provider {
  public final Provider<DelegatingApiService> dataManagerProvider;

  public final Provider<CompositeDisposable> helperProvider;

  public final Provider<SchedulerProvider> schedulerProvider;

  public final Provider<BaseDelegate> baseViewProvider;

  public BasePresenterProvider(Provider<DelegatingApiService> dataManagerProvider,
      Provider<CompositeDisposable> helperProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<BaseDelegate> baseViewProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.helperProvider = helperProvider;
    this.schedulerProvider = schedulerProvider;
    this.baseViewProvider = baseViewProvider;
  }

  /**
   * Each call produces a new HomeworkViewModel. The four dependencies are whatever the stored
   * providers return at that moment.
   */
  @Override
  public HomeworkViewModel get() {
    return newInstance(dataManagerProvider.get(), helperProvider.get(), schedulerProvider.get(), baseViewProvider.get());
  }

  public static BasePresenterProvider create(Provider<DelegatingApiService> dataManagerProvider,
      Provider<CompositeDisposable> helperProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<BaseDelegate> baseViewProvider) {
    return new BasePresenterProvider(dataManagerProvider, helperProvider, schedulerProvider, baseViewProvider);
  }

  public static HomeworkViewModel newInstance(DelegatingApiService dataManager,
      CompositeDisposable helper, SchedulerProvider schedulerProvider, BaseDelegate baseView) {
    return new HomeworkViewModel(dataManager, helper, schedulerProvider, baseView);
  }
}
