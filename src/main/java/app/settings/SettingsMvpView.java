/*
 * Callbacks the settings screen receives for progress, successful saves and save errors.
 */
package app.settings;

import app.mvp.BaseView;

public interface SettingsMvpView extends BaseView {
  void hideProgress2();

  void onSettingsSaved();

  void showProgress();

  void showSettingsError();
}
