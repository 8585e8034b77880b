package co.classplus.app.ui.tutor.batchdetails.students;

import co.classplus.app.ui.base.BaseActivity;

/** Screen that the DI graph injects (AppComponent.inject). */
public class RequestedStudentsActivity extends BaseActivity {
}
