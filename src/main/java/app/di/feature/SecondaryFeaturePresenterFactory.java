/*
 * Supplies FreeTestSaveViewModel instances, not presenters, despite the class name. get() takes
 * one value from each of five providers and passes them through newInstance to the view model
 * constructor. The order is the API service, a CompositeDisposable, a SchedulerProvider, a
 * BaseDelegate and the Application. The fields are named after other roles; their declared types
 * decide what each one supplies. Every get() builds a new view model; only the objects the
 * providers return can be shared.
 */
package app.di.feature;

import android.app.Application;

import app.data.DelegatingApiService;

import io.reactivex.disposables.CompositeDisposable;

import schedulers.SchedulerProvider;

import co.classplus.app.ui.base.BaseDelegate;

import javax.inject.Provider;

public final class SecondaryFeaturePresenterFactory implements Provider<FreeTestSaveViewModel> {
  public final Provider<DelegatingApiService> dataProvider;

  public final Provider<CompositeDisposable> networkProvider;

  public final Provider<SchedulerProvider> preferencesProvider;

  public final Provider<BaseDelegate> baseActivityProvider;

  public final Provider<Application> applicationProvider;

  public SecondaryFeaturePresenterFactory(Provider<DelegatingApiService> dataProvider,
      Provider<CompositeDisposable> networkProvider,
      Provider<SchedulerProvider> preferencesProvider, Provider<BaseDelegate> baseActivityProvider,
      Provider<Application> applicationProvider) {
    this.dataProvider = dataProvider;
    this.networkProvider = networkProvider;
    this.preferencesProvider = preferencesProvider;
    this.baseActivityProvider = baseActivityProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Lets wiring code build the factory from providers without calling the constructor directly; it
   * adds no checks.
   */
  public static SecondaryFeaturePresenterFactory create(Provider<DelegatingApiService> dataProvider,
                                                        Provider<CompositeDisposable> networkProvider,
                                                        Provider<SchedulerProvider> preferencesProvider, Provider<BaseDelegate> baseActivityProvider,
                                                        Provider<Application> applicationProvider) {
    return new SecondaryFeaturePresenterFactory(dataProvider,
        networkProvider, preferencesProvider, baseActivityProvider, applicationProvider);
  }

  public static FreeTestSaveViewModel newInstance(DelegatingApiService dataProvider,
                                                  CompositeDisposable networkProvider, SchedulerProvider preferencesProvider,
                                                  BaseDelegate baseActivityProvider, Application applicationProvider) {
    // Disposables come second and schedulers third, matching the FreeTestSaveViewModel constructor
    // rather than the presenter factories.
    return new FreeTestSaveViewModel(dataProvider,
        networkProvider, preferencesProvider, baseActivityProvider, applicationProvider);
  }

  @Override
  public FreeTestSaveViewModel get() {
    // Each provider is called once per get(), so the view model's API service, schedulers,
    // delegate and application all come from fresh provider lookups.
    return newInstance(dataProvider.get(), networkProvider.get(), preferencesProvider.get(), baseActivityProvider.get(), applicationProvider.get());
  }
}
