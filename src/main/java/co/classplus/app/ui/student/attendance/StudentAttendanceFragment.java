package co.classplus.app.ui.student.attendance;

import android.view.View;
import app.mvp.PermissionFragment;

/** Fragment that the DI graph injects (AppComponent.inject). */
public class StudentAttendanceFragment extends PermissionFragment {
    @Override
    public void bindViews(View view) {
    }
}
