package app.inject.batchtabs;

import co.classplus.app.ui.tutor.batchdetails.settings.batchTabsSettings.BatchTabsSettingsActivity;

import dagger.MembersInjector;

/**
 * Field-injection helper assigning the batch-tabs presenter directly into the activity.
 */
public final class BatchTabsSettingsMembersInjector implements MembersInjector<BatchTabsSettingsActivity> {
  public static void injectPresenter(BatchTabsSettingsActivity instance,
      BatchTabsPresenter<BatchTabsView> presenter) {
    instance.presenter = presenter;
  }
}
