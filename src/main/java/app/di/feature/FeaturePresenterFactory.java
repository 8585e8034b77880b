/*
 * Supplies TestFolderListViewModel instances, not presenters, despite the class name. get() takes
 * one value from each of five providers and passes them through newInstance to the view model
 * constructor. The order is the API service, a CompositeDisposable, a SchedulerProvider, a
 * BaseDelegate and the Application. Field names such as networkProvider refer to these types, not
 * to what the names suggest. Every get() builds a new view model; only the objects returned by the
 * providers can be shared.
 */
package app.di.feature;

import android.app.Application;

import app.data.DelegatingApiService;

import io.reactivex.disposables.CompositeDisposable;

import schedulers.SchedulerProvider;

import co.classplus.app.ui.base.BaseDelegate;

import javax.inject.Provider;

public final class FeaturePresenterFactory implements Provider<TestFolderListViewModel> {
  public final Provider<DelegatingApiService> dataProvider;

  public final Provider<CompositeDisposable> networkProvider;

  public final Provider<SchedulerProvider> preferencesProvider;

  public final Provider<BaseDelegate> baseActivityProvider;

  public final Provider<Application> applicationProvider;

  public FeaturePresenterFactory(Provider<DelegatingApiService> dataProvider,
      Provider<CompositeDisposable> networkProvider,
      Provider<SchedulerProvider> preferencesProvider, Provider<BaseDelegate> baseActivityProvider,
      Provider<Application> applicationProvider) {
    this.dataProvider = dataProvider;
    this.networkProvider = networkProvider;
    this.preferencesProvider = preferencesProvider;
    this.baseActivityProvider = baseActivityProvider;
    this.applicationProvider = applicationProvider;
  }

  public static FeaturePresenterFactory create(Provider<DelegatingApiService> dataProvider,
      Provider<CompositeDisposable> networkProvider,
      Provider<SchedulerProvider> preferencesProvider, Provider<BaseDelegate> baseActivityProvider,
      Provider<Application> applicationProvider) {
    return new FeaturePresenterFactory(dataProvider,
        networkProvider, preferencesProvider, baseActivityProvider, applicationProvider);
  }

  public static TestFolderListViewModel newInstance(DelegatingApiService dataProvider,
      CompositeDisposable networkProvider, SchedulerProvider preferencesProvider,
      BaseDelegate baseActivityProvider, Application applicationProvider) {
    // The disposable container comes second here and the schedulers third, the reverse of the
    // presenter factories, so arguments cannot be copied between them unchanged.
    return new TestFolderListViewModel(dataProvider,
        networkProvider, preferencesProvider, baseActivityProvider, applicationProvider);
  }

  @Override
  public TestFolderListViewModel get() {
    // Each of the five providers is called once per get(), in the same order as the constructor
    // parameters.
    return newInstance(dataProvider.get(), networkProvider.get(), preferencesProvider.get(), baseActivityProvider.get(), applicationProvider.get());
  }
}
