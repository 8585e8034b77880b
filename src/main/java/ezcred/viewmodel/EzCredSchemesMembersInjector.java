/*
 * Field injection for EzCredSchemesActivity: injectMembers resolves a CompositeDisposable, a
 * DelegatingApiService and a SchedulerProvider from its providers. It passes each value to a
 * static setter that assigns one field of the activity. apiServiceProvider supplies the
 * CompositeDisposable and networkManagerProvider supplies the SchedulerProvider, so each setter
 * takes the type of the provider it shares a name with. The setters can also be called on their
 * own when the values are already at hand.
 */
package ezcred.viewmodel;

import app.data.DelegatingApiService;
import io.reactivex.disposables.CompositeDisposable;
import schedulers.SchedulerProvider;

import co.classplus.app.ui.tutor.feemanagement.ezcred.schemes.EzCredSchemesActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects three separate fields rather than a presenter, so the activity holds its own disposable,
 * data manager and scheduler provider.
 */
public final class EzCredSchemesMembersInjector implements MembersInjector<EzCredSchemesActivity> {
  private final Provider<CompositeDisposable> apiServiceProvider;

  private final Provider<DelegatingApiService> dataManagerProvider;

  private final Provider<SchedulerProvider> networkManagerProvider;

  /**
   * The constructor takes the providers in the order disposable, data manager, scheduler provider.
   * The three types differ, so passing them in the wrong order fails to compile.
   */
  public EzCredSchemesMembersInjector(Provider<CompositeDisposable> apiServiceProvider,
      Provider<DelegatingApiService> dataManagerProvider,
      Provider<SchedulerProvider> networkManagerProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.networkManagerProvider = networkManagerProvider;
  }

  /**
   * Each of the three providers is called once per injection, and the fields are set in the order
   * disposable, data manager, scheduler provider.
   */
  @Override
  public void injectMembers(EzCredSchemesActivity instance) {
    injectApiService(instance, apiServiceProvider.get());
    injectDataManager(instance, dataManagerProvider.get());
    injectNetworkManager(instance, networkManagerProvider.get());
  }

  /**
   * The apiService parameter is a CompositeDisposable and is stored in the compositeDisposable
   * field.
   */
  public static void injectApiService(EzCredSchemesActivity instance,
      CompositeDisposable apiService) {
    instance.compositeDisposable = apiService;
  }

  /**
   * Assigns the activity field directly, so dataManager must stay visible to this package.
   */
  public static void injectDataManager(EzCredSchemesActivity instance,
      DelegatingApiService dataManager) {
    instance.dataManager = dataManager;
  }

  /**
   * The networkManager parameter is a SchedulerProvider and is stored in the schedulerProvider
   * field.
   */
  public static void injectNetworkManager(EzCredSchemesActivity instance,
      SchedulerProvider networkManager) {
    instance.schedulerProvider = networkManager;
  }
}
