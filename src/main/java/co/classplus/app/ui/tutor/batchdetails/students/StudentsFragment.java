package co.classplus.app.ui.tutor.batchdetails.students;

import android.view.View;
import app.mvp.PermissionFragment;

/** Fragment that the DI graph injects (AppComponent.inject). */
public class StudentsFragment extends PermissionFragment {
    /** Value of the batch screen's "param_open_tab" extra that opens the students tab. */
    public static final String TAB_STUDENTS = "TAB_STUDENTS";

    @Override
    public void bindViews(View view) {
    }
}
