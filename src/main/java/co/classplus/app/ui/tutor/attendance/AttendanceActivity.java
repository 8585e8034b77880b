package co.classplus.app.ui.tutor.attendance;

import co.classplus.app.ui.base.BaseActivity;

/** Screen that the DI graph injects (AppComponent.inject). */
public class AttendanceActivity extends BaseActivity {
}
