package co.classplus.app.ui.tutor.feemanagement.structure;

import co.classplus.app.ui.base.BaseActivity;

/** Screen that the DI graph injects (AppComponent.inject). */
public class FeeStructureActivity extends BaseActivity {
}
