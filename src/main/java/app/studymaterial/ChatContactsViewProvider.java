/*
 * Builds StudyMaterialViewModel instances for a javax.inject.Provider graph. The constructor
 * stores four providers. Each get call takes one value from every provider, in the order data
 * service, disposables, schedulers, delegate. It passes them to newView, which calls the view
 * model constructor in that same order. create is a static alternative to the constructor, and
 * newView builds the view model from values a caller already holds.
 */
package app.studymaterial;

import app.data.DelegatingApiService;
import co.classplus.app.ui.base.BaseDelegate;
import schedulers.SchedulerProvider;
import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class ChatContactsViewProvider implements Provider {
  public final Provider<DelegatingApiService> dataManagerProvider;

  public final Provider<CompositeDisposable> helperProvider;

  public final Provider<SchedulerProvider> schedulerProvider;

  public final Provider<BaseDelegate> baseViewProvider;

  public ChatContactsViewProvider(Provider<DelegatingApiService> dataManagerProvider,
      Provider<CompositeDisposable> helperProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<BaseDelegate> baseViewProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.helperProvider = helperProvider;
    this.schedulerProvider = schedulerProvider;
    this.baseViewProvider = baseViewProvider;
  }

  /**
   * Returns a new StudyMaterialViewModel on every call, because newView always uses new. Whether
   * the four dependencies are shared depends on what the stored providers return.
   */
  @Override
  public StudyMaterialViewModel get() {
    return newView(dataManagerProvider.get(), helperProvider.get(), schedulerProvider.get(), baseViewProvider.get());
  }

  public static ChatContactsViewProvider create(
      Provider<DelegatingApiService> dataManagerProvider,
      Provider<CompositeDisposable> helperProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<BaseDelegate> baseViewProvider) {
    return new ChatContactsViewProvider(dataManagerProvider, helperProvider, schedulerProvider, baseViewProvider);
  }

  public static StudyMaterialViewModel newView(DelegatingApiService dataManager,
      CompositeDisposable helper, SchedulerProvider schedulerProvider, BaseDelegate baseView) {
    return new StudyMaterialViewModel(dataManager, helper, schedulerProvider, baseView);
  }
}
