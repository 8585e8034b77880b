/*
 * Declares a BaseActivity that only carries the batch settings view contract, filled by injection;
 * it shows no lifecycle code of its own.
 */
package co.classplus.app.ui.tutor.batchdetails.settings;

import app.di.batchsettings.BatchSettingsActionView;
import app.di.batchsettings.BatchSettingsView;
import co.classplus.app.ui.base.BaseActivity;
import javax.inject.Inject;

/** Screen that the DI graph injects (AppComponent.inject). */
public class BatchSettingsActivity extends BaseActivity {
    @Inject
    public BatchSettingsView<BatchSettingsActionView> view;
}
