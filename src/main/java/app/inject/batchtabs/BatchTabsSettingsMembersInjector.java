/*
 * Sets the presenter field of a BatchTabsSettingsActivity from a stored provider. injectMembers
 * fetches the presenter and hands it to the static injectPresenter, which can also be called
 * directly with a presenter that is already built.
 */
package app.inject.batchtabs;

import co.classplus.app.ui.tutor.batchdetails.settings.batchTabsSettings.BatchTabsSettingsActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BatchTabsSettingsMembersInjector implements MembersInjector<BatchTabsSettingsActivity> {
  private final Provider<BatchTabsPresenter<BatchTabsView>> presenterProvider;

  public BatchTabsSettingsMembersInjector(Provider<BatchTabsPresenter<BatchTabsView>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(BatchTabsSettingsActivity instance) {
    // Each injection calls the provider once.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(BatchTabsSettingsActivity instance,
      BatchTabsPresenter<BatchTabsView> presenter) {
    instance.presenter = presenter;
  }
}
