package co.classplus.app.ui.tutor.createbatch.batchupdate;

import co.classplus.app.ui.base.BaseActivity;

/** Screen that the DI graph injects (AppComponent.inject). */
public class UpdateBatchActivity extends BaseActivity {
}
