/*
 * Provider that creates a TermsAndConditionsViewModel on each get() call from four held providers.
 * The constructor, create and newInstance take the data service, CompositeDisposable,
 * SchedulerProvider and BaseDelegate in that order, unlike the field declaration order, and get()
 * passes the provider values following that same sequence.
 */
package app.editprofile.viewmodel;

import app.data.DelegatingApiService;
import schedulers.SchedulerProvider;

import co.classplus.app.ui.base.BaseDelegate;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class ThirdPresenterFactory implements Provider {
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
   * Each parameter is stored by field name, so its position need match only create and
   * newInstance, not the field list.
   */
  public ThirdPresenterFactory(
      Provider<DelegatingApiService> dataManagerProvider,
      Provider<CompositeDisposable> schedulerProvider,
      Provider<SchedulerProvider> preferencesProvider,
      Provider<BaseDelegate> basePresenterProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.preferencesProvider = preferencesProvider;
    this.basePresenterProvider = basePresenterProvider;
  }

  public static ThirdPresenterFactory create(
      Provider<DelegatingApiService> dataManagerProvider,
      Provider<CompositeDisposable> schedulerProvider,
      Provider<SchedulerProvider> preferencesProvider,
      Provider<BaseDelegate> basePresenterProvider) {
    return new ThirdPresenterFactory(
        dataManagerProvider, schedulerProvider, preferencesProvider, basePresenterProvider);
  }

  public static TermsAndConditionsViewModel newInstance(
      DelegatingApiService dataManager,
      CompositeDisposable schedulerCompositeDisposable,
      SchedulerProvider schedulerProvider,
      BaseDelegate basePresenter) {
    return new TermsAndConditionsViewModel(
        dataManager, schedulerCompositeDisposable, schedulerProvider, basePresenter);
  }

  @Override
  public TermsAndConditionsViewModel get() {
    // Every call takes new values from the four providers; their types all differ, so passing them
    // out of order does not compile.
    return newInstance(
        dataManagerProvider.get(),
        schedulerProvider.get(),
        preferencesProvider.get(),
        basePresenterProvider.get());
  }
}
