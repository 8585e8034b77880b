/*
 * A PermissionFragment whose bindViews does nothing; its one field, public and named isEditMode,
 * is typed as the student attendance presenter.
 */
package co.classplus.app.ui.student.attendance;

import android.view.View;
import app.mvp.PermissionFragment;

import studentattendance.StudentAttendanceMvpPresenter;
import studentattendance.StudentAttendanceView;

/** Fragment that the DI graph injects (AppComponent.inject). */
public class StudentAttendanceFragment extends PermissionFragment {
    public StudentAttendanceMvpPresenter<StudentAttendanceView> isEditMode;

    @Override
    public void bindViews(View view) {
    }
}
