package co.classplus.app.ui.tutor.batchTimings.batchTimingsWithCalender;

import co.classplus.app.ui.base.BaseActivity;

/** Screen that the DI graph injects (AppComponent.inject). */
public class BatchTimingsWithCalender extends BaseActivity {
}
