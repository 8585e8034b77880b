package co.classplus.app.ui.tutor.batchdetails.settings.batchTabsSettings;

import app.inject.batchtabs.BatchTabsPresenter;
import app.inject.batchtabs.BatchTabsView;
import co.classplus.app.ui.base.BaseActivity;
import javax.inject.Inject;

/** Screen that the DI graph injects (AppComponent.inject). */
public class BatchTabsSettingsActivity extends BaseActivity {
    @Inject
    public BatchTabsPresenter<BatchTabsView> presenter;
}
