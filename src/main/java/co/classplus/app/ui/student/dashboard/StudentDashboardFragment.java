/*
 * Fragment whose injected member is the student dashboard presenter for the dashboard view. Its
 * bindViews override has an empty body.
 */
package co.classplus.app.ui.student.dashboard;

import android.view.View;
import app.dashboard.di.StudentDashboardMvpView;
import app.dashboard.di.StudentDashboardPresenter;
import app.mvp.PermissionFragment;
import javax.inject.Inject;

/** Fragment that the DI graph injects (AppComponent.inject). */
public class StudentDashboardFragment extends PermissionFragment {
    @Inject
    public StudentDashboardPresenter<StudentDashboardMvpView> presenter;

    @Override
    public void bindViews(View view) {
    }
}
