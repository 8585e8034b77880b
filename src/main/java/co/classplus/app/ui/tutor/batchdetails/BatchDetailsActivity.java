package co.classplus.app.ui.tutor.batchdetails;

import co.classplus.app.ui.base.BaseActivity;

/** Screen that the DI graph injects (AppComponent.inject). */
public class BatchDetailsActivity extends BaseActivity {
}
