/*
 * Provider that creates a BaseDelegateViewModel on each get() call from four held providers.
 * Fields are declared in one order, but the constructor, create and newInstance all take the data
 * service, CompositeDisposable, SchedulerProvider and BaseDelegate in that order, and get()
 * follows the same order.
 */
package app.editprofile.viewmodel;

import app.data.DelegatingApiService;
import schedulers.SchedulerProvider;

import co.classplus.app.ui.base.BaseDelegate;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class FirstPresenterFactory implements Provider {

  public final Provider<DelegatingApiService> dataManagerProvider;

  /**
   * Supplies the SchedulerProvider, the view model's third argument.
   */
  public final Provider<SchedulerProvider> preferencesProvider;

  /**
   * Supplies the CompositeDisposable, the view model's second argument.
   */
  public final Provider<CompositeDisposable> schedulerProvider;

  public final Provider<BaseDelegate> basePresenterProvider;

  /**
   * Fields are assigned by name, so the parameter order differing from the field declarations has
   * no effect.
   */
  public FirstPresenterFactory(
      Provider<DelegatingApiService> dataManagerProvider,
      Provider<CompositeDisposable> schedulerProvider,
      Provider<SchedulerProvider> preferencesProvider,
      Provider<BaseDelegate> basePresenterProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.preferencesProvider = preferencesProvider;
    this.basePresenterProvider = basePresenterProvider;
  }

  public static FirstPresenterFactory create(
      Provider<DelegatingApiService> dataManagerProvider,
      Provider<CompositeDisposable> schedulerProvider,
      Provider<SchedulerProvider> preferencesProvider,
      Provider<BaseDelegate> basePresenterProvider) {
    return new FirstPresenterFactory(
        dataManagerProvider, schedulerProvider, preferencesProvider, basePresenterProvider);
  }

  public static BaseDelegateViewModel newInstance(
      DelegatingApiService dataManager,
      CompositeDisposable schedulerCompositeDisposable,
      SchedulerProvider schedulerProvider,
      BaseDelegate basePresenter) {
    return new BaseDelegateViewModel(
        dataManager, schedulerCompositeDisposable, schedulerProvider, basePresenter);
  }

  @Override
  public BaseDelegateViewModel get() {
    // Takes a fresh value from each provider per call in newInstance's order; because the four
    // types differ, any swap is caught at compile time.
    return newInstance(
        dataManagerProvider.get(),
        schedulerProvider.get(),
        preferencesProvider.get(),
        basePresenterProvider.get());
  }
}
