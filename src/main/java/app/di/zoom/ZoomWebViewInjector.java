/*
 * Injects three separate fields of a ZoomWebViewActivity instead of a presenter: the data service,
 * the scheduler source and a CompositeDisposable. create stores one provider for each, and
 * injectMembers asks each provider once per call and writes the result through its own static
 * setter. The three setters are independent, so each can also be called alone.
 */
package app.di.zoom;

import co.classplus.app.ui.common.zoom.ZoomWebViewActivity;

import dagger.MembersInjector;

import app.data.DelegatingApiService;

import schedulers.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class ZoomWebViewInjector implements MembersInjector<ZoomWebViewActivity> {
  @Override
  public void injectMembers(ZoomWebViewActivity instance) {
    // The writes happen in this fixed order; if a provider throws, the fields set before it stay
    // set and the later ones keep their old values.
    injectDataManager(instance, dataManagerProvider.get());
    injectSchedulerProvider(instance, schedulerProvider.get());
    injectAppExecutors(instance, appExecutorsProvider.get());
  }

  private Provider<DelegatingApiService> dataManagerProvider;

  private Provider<SchedulerProvider> schedulerProvider;

  private Provider<CompositeDisposable> appExecutorsProvider;

  private ZoomWebViewInjector(Provider<DelegatingApiService> dataManagerProvider,
	  Provider<SchedulerProvider> schedulerProvider,
	  Provider<CompositeDisposable> appExecutorsProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.appExecutorsProvider = appExecutorsProvider;
  }

  public static MembersInjector<ZoomWebViewActivity> create(
	  Provider<DelegatingApiService> dataManagerProvider,
	  Provider<SchedulerProvider> schedulerProvider,
	  Provider<CompositeDisposable> appExecutorsProvider) {
    return new ZoomWebViewInjector(dataManagerProvider, schedulerProvider, appExecutorsProvider);
  }

  /**
   * Each setter is a plain assignment that replaces whatever the field held.
   */
  public static void injectDataManager(ZoomWebViewActivity instance, DelegatingApiService dataManager) {
    instance.dataManager = dataManager;
  }

  public static void injectSchedulerProvider(
	  ZoomWebViewActivity instance, SchedulerProvider schedulerProvider) {
    instance.schedulerProvider = schedulerProvider;
  }

  public static void injectAppExecutors(ZoomWebViewActivity instance,
		  CompositeDisposable appExecutors) {
    instance.appExecutors = appExecutors;
  }
}
