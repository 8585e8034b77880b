/*
 * Sets the view field of BatchSettingsActivity through a static method.
 */
package app.di.batchsettings;

import co.classplus.app.ui.tutor.batchdetails.settings.BatchSettingsActivity;

import dagger.MembersInjector;

public final class BatchSettingsActivityInjector implements MembersInjector<BatchSettingsActivity> {
  @Override
  public void injectMembers(BatchSettingsActivity instance) {
    // Members are set through the static inject methods.
  }

    /**
     * Replaces any earlier value, and since injectMembers leaves the activity unchanged, this is
     * the only place here that sets the field.
     */
    public static void injectView(BatchSettingsActivity batchSettingsActivity, BatchSettingsView<BatchSettingsActionView> batchSettingsView) {
        batchSettingsActivity.view = batchSettingsView;
    }
}
