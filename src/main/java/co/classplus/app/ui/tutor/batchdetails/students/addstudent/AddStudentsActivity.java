package co.classplus.app.ui.tutor.batchdetails.students.addstudent;

import co.classplus.app.ui.base.BaseActivity;

/** Screen that the DI graph injects (AppComponent.inject). */
public class AddStudentsActivity extends BaseActivity {
}
