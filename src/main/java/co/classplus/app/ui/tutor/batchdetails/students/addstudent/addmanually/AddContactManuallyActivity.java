package co.classplus.app.ui.tutor.batchdetails.students.addstudent.addmanually;

import co.classplus.app.ui.base.BaseActivity;

/** Screen that the DI graph injects (AppComponent.inject). */
public class AddContactManuallyActivity extends BaseActivity {
}
