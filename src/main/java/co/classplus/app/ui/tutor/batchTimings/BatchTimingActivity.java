package co.classplus.app.ui.tutor.batchTimings;

import co.classplus.app.ui.base.BaseActivity;

/** Screen that the DI graph injects (AppComponent.inject). */
public class BatchTimingActivity extends BaseActivity {
}
