package co.classplus.app.ui.student.home;

import co.classplus.app.ui.base.BaseActivity;

/** Screen that the DI graph injects (AppComponent.inject). */
public class StudentHomeActivity extends BaseActivity {
}
