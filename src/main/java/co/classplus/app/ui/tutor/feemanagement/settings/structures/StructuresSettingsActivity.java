package co.classplus.app.ui.tutor.feemanagement.settings.structures;

import co.classplus.app.ui.base.BaseActivity;

/** Screen that the DI graph injects (AppComponent.inject). */
public class StructuresSettingsActivity extends BaseActivity {
}
