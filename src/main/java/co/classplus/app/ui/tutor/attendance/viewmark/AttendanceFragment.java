package co.classplus.app.ui.tutor.attendance.viewmark;

import android.view.View;
import app.mvp.PermissionFragment;
import attendance.AttendanceMvpView;
import attendance.AttendanceView;
import javax.inject.Inject;

/** Fragment that the DI graph injects (AppComponent.inject). */
public class AttendanceFragment extends PermissionFragment {
    @Inject
    public AttendanceView<AttendanceMvpView> presenter;

    @Override
    public void bindViews(View view) {
    }
}
