package co.classplus.app.ui.common.videostore.subjectiveTest;

import co.classplus.app.ui.base.BaseActivity;

/** Screen that the DI graph injects (AppComponent.inject). */
public class UploadAnswerSheetActivity extends BaseActivity {
}
