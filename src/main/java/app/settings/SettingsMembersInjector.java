/*
 * Sets SettingsActivity's presenter. injectMembers does nothing, so the field is assigned only
 * when injectSession stores the given SettingsView in it.
 */
package app.settings;

import co.classplus.app.ui.common.settings.SettingsActivity;

import dagger.MembersInjector;

public final class SettingsMembersInjector implements MembersInjector<SettingsActivity> {
  @Override
  public void injectMembers(SettingsActivity instance) {
    // Members are set through the static inject methods.
  }

  public static void injectSession(SettingsActivity settingsActivity, SettingsView<SettingsMvpView> settingsView) {
    settingsActivity.presenter = settingsView;
  }
}
