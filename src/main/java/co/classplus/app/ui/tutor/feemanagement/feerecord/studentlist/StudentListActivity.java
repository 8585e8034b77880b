package co.classplus.app.ui.tutor.feemanagement.feerecord.studentlist;

import co.classplus.app.ui.base.BaseActivity;

/** Screen that the DI graph injects (AppComponent.inject). */
public class StudentListActivity extends BaseActivity {
}
