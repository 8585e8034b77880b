package co.classplus.app.ui.student.testdetails;

import co.classplus.app.ui.base.BaseActivity;

/** Screen that the DI graph injects (AppComponent.inject). */
public class StudentTestPerformanceActivity extends BaseActivity {
}
