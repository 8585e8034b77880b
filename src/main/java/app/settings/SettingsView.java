/*
 * Presenter-side contract for the settings screen: getters for the theme index and several on/off
 * preferences, setters for others, and logout.
 */
package app.settings;

import app.mvp.MvpView;

public interface SettingsView<V extends SettingsMvpView> extends MvpView<V> {
  int getThemeIndex();

  boolean isAutoPlayEnabled();

  boolean isDarkModeEnabled();

  boolean isLocationEnabled();

  boolean isSoundEnabled();

  void logout();

  void setAnalyticsEnabled(boolean enabled);

  void setDownloadOverWifi(boolean enabled);

  void setLocationEnabled(boolean enabled);

  void setPushEnabled(boolean enabled);

  void setVibrate(boolean enabled);
}
