/*
 * Builds BaseDelegateViewModel objects from a DelegatingApiService provider and a BaseDelegate
 * provider. get() resolves both providers and hands the values to newInstance, which calls the
 * view model constructor.
 */
package app.notices;

import app.data.DelegatingApiService;

import co.classplus.app.ui.base.BaseDelegate;

import javax.inject.Provider;

public final class SettingsPresenterFactory implements Provider {
  public final Provider<DelegatingApiService> dataManagerProvider;

  public final Provider<BaseDelegate> baseActivityProvider;

  public SettingsPresenterFactory(Provider<DelegatingApiService> dataManagerProvider,
      Provider<BaseDelegate> baseActivityProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.baseActivityProvider = baseActivityProvider;
  }

  @Override
  public BaseDelegateViewModel get() {
    // Both providers are asked on every call, and each call returns a new view model.
    return newInstance(dataManagerProvider.get(), baseActivityProvider.get());
  }

  public static SettingsPresenterFactory create(Provider<DelegatingApiService> dataManagerProvider,
      Provider<BaseDelegate> baseActivityProvider) {
    return new SettingsPresenterFactory(dataManagerProvider, baseActivityProvider);
  }

  public static BaseDelegateViewModel newInstance(DelegatingApiService dataManager,
      BaseDelegate baseActivity) {
    return new BaseDelegateViewModel(dataManager, baseActivity);
  }
}
