package co.classplus.app.ui.tutor.studentDetails;

import co.classplus.app.ui.base.BaseActivity;

/** Screen that the DI graph injects (AppComponent.inject). */
public class StudentDetailsActivity extends BaseActivity {
}
