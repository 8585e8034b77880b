/*
 * Builds CategoryViewModel instances from four injected providers. A caller either constructs the
 * factory or uses create, and then each get() pulls one value from every provider and passes them
 * to newInstance, which calls the view model constructor. newInstance can also be called directly
 * when the four dependencies already exist, which skips the providers. Unlike the presenter
 * factories, the CompositeDisposable comes before the SchedulerProvider here.
 */
package app.category;

import app.data.DelegatingApiService;

import io.reactivex.disposables.CompositeDisposable;

import schedulers.SchedulerProvider;

import co.classplus.app.ui.base.BaseDelegate;

import javax.inject.Provider;

public final class ContextPresenterFactory implements Provider<CategoryViewModel> {
  public final Provider<DelegatingApiService> sourceProvider;

  public final Provider<CompositeDisposable> schedulerProvider;

  public final Provider<SchedulerProvider> preferencesProvider;

  public final Provider<BaseDelegate> baseProvider;

  public ContextPresenterFactory(
      Provider<DelegatingApiService> sourceProvider,
      Provider<CompositeDisposable> schedulerProvider,
      Provider<SchedulerProvider> preferencesProvider,
      Provider<BaseDelegate> baseProvider) {
    this.sourceProvider = sourceProvider;
    this.schedulerProvider = schedulerProvider;
    this.preferencesProvider = preferencesProvider;
    this.baseProvider = baseProvider;
  }

  @Override
  public CategoryViewModel get() {
    // Each call builds a new view model, and the providers are asked in argument order. Any
    // provider that returns the same object every time shares that object across view models.
    return newInstance(
        sourceProvider.get(), schedulerProvider.get(), preferencesProvider.get(), baseProvider.get());
  }

  public static ContextPresenterFactory create(
      Provider<DelegatingApiService> sourceProvider,
      Provider<CompositeDisposable> schedulerProvider,
      Provider<SchedulerProvider> preferencesProvider,
      Provider<BaseDelegate> baseProvider) {
    return new ContextPresenterFactory(
        sourceProvider, schedulerProvider, preferencesProvider, baseProvider);
  }

  public static CategoryViewModel newInstance(
      DelegatingApiService source, CompositeDisposable scheduler, SchedulerProvider preferences, BaseDelegate base) {
    return new CategoryViewModel(source, scheduler, preferences, base);
  }
}
