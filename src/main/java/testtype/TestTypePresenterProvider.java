/*
 * Creates TestTypePresenter objects through javax.inject.Provider. Every get call draws the data
 * service, schedulers and disposables from the three stored providers in that order. It passes
 * them to newPresenter, which forwards them unchanged to the presenter constructor. create is a
 * static alternative to the constructor, and newPresenter builds a presenter from values already
 * in hand. V, bounded by TestTypeView, only shapes the presenter's generic type.
 */
package testtype;

import app.data.DelegatingApiService;
import co.classplus.app.ui.tutor.createtest.testtype.TestTypePresenter;
import schedulers.SchedulerProvider;
import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class TestTypePresenterProvider<V extends TestTypeView> implements Provider {
  public final Provider<DelegatingApiService> dataManagerProvider;

  public final Provider<SchedulerProvider> schedulerProvider;

  public final Provider<CompositeDisposable> helperProvider;

  public TestTypePresenterProvider(Provider<DelegatingApiService> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> helperProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.helperProvider = helperProvider;
  }

  /**
   * Nothing is cached here: each call yields a new TestTypePresenter.
   */
  @Override
  public TestTypePresenter<V> get() {
    return newPresenter(dataManagerProvider.get(), schedulerProvider.get(), helperProvider.get());
  }

  public static <V extends TestTypeView> TestTypePresenterProvider<V> create(
      Provider<DelegatingApiService> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> helperProvider) {
    return new TestTypePresenterProvider<V>(dataManagerProvider, schedulerProvider, helperProvider);
  }

  public static <V extends TestTypeView> TestTypePresenter<V> newPresenter(
      DelegatingApiService dataManager, SchedulerProvider schedulerProvider,
      CompositeDisposable helper) {
    return new TestTypePresenter<V>(dataManager, schedulerProvider, helper);
  }
}
