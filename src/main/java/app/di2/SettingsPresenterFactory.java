/*
 * Supplies a SettingsView by pulling a SettingsPresenter from the upstream provider and handing it
 * to the ActivityModule's bindSettingsPresenter method. Construction only stores both
 * dependencies.
 */
package app.di2;

import co.classplus.app.ui.common.settings.SettingsPresenter;
import dagger.internal.Preconditions;
import app.settings.SettingsMvpView;
import app.settings.SettingsView;

import javax.inject.Provider;

public final class SettingsPresenterFactory implements Provider<SettingsView<SettingsMvpView>> {
   public final ActivityModule component;
   public final Provider<SettingsPresenter<SettingsMvpView>> provider;

   public SettingsPresenterFactory(ActivityModule component, Provider<SettingsPresenter<SettingsMvpView>> provider) {
      this.component = component;
      this.provider = provider;
   }

   public static SettingsPresenterFactory create(ActivityModule module, Provider<SettingsPresenter<SettingsMvpView>> provider) {
      return new SettingsPresenterFactory(module, provider);
   }

   public static SettingsView<SettingsMvpView> provideSettingsPresenter(ActivityModule module, SettingsPresenter<SettingsMvpView> presenter) {
      // A null from the module raises NullPointerException instead of being returned.
      return Preconditions.checkNotNull(module.bindSettingsPresenter(presenter));
   }

   @Override
   public SettingsView<SettingsMvpView> get() {
      // Every call repeats the lookup and the binding.
      return provideSettingsPresenter(this.component, this.provider.get());
   }
}
