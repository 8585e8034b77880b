/*
 * Creates TestReportPresenter objects for injection. Each get() asks the three held providers for
 * one value each and passes them through newInstance to the presenter's constructor, so every call
 * returns a new instance. V has no bound, so any view type may be requested.
 */
package app.testreport;

import app.data.DelegatingApiService;

import javax.inject.Provider;

import schedulers.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

public final class TestReportPresenterProvider<V> implements Provider {
  public final Provider<DelegatingApiService> dataManagerProvider;

  public final Provider<CompositeDisposable> eventBusProvider;

  public final Provider<SchedulerProvider> schedulerProvider;

  /**
   * The order is data manager, SchedulerProvider, then CompositeDisposable, the same order the
   * TestReportPresenter constructor takes.
   */
  public TestReportPresenterProvider(Provider<DelegatingApiService> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> eventBusProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.eventBusProvider = eventBusProvider;
  }

  public static <V> TestReportPresenterProvider<V> create(Provider<DelegatingApiService> provider,
      Provider<SchedulerProvider> provider2, Provider<CompositeDisposable> provider3) {
    return new TestReportPresenterProvider<>(provider, provider2, provider3);
  }

  public static <V> TestReportPresenter<V> newInstance(DelegatingApiService apiService,
      SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
    return new TestReportPresenter<>(apiService, schedulerProvider, compositeDisposable);
  }

  /**
   * The raw Provider interface is implemented, so get() narrows its return type to
   * TestReportPresenter<V>.
   */
  @Override
  public TestReportPresenter<V> get() {
    return TestReportPresenterProvider.newInstance(this.dataManagerProvider.get(), this.schedulerProvider.get(), this.eventBusProvider.get());
  }
}
