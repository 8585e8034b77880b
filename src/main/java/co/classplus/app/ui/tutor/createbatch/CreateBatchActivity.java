package co.classplus.app.ui.tutor.createbatch;

import co.classplus.app.ui.base.BaseActivity;

/** Screen that the DI graph injects (AppComponent.inject). */
public class CreateBatchActivity extends BaseActivity {
}
