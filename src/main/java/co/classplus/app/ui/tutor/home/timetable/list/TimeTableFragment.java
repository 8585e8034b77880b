/*
 * Timetable fragment whose presenter is filled in when the DI graph injects it; bindViews wires no
 * views.
 */
package co.classplus.app.ui.tutor.home.timetable.list;

import android.view.View;
import app.di.timetable.TimeTablePresenter;
import app.di.timetable.TimeTableView;
import app.mvp.PermissionFragment;
import javax.inject.Inject;

/** Fragment that the DI graph injects (AppComponent.inject). */
public class TimeTableFragment extends PermissionFragment {
    @Inject
    public TimeTablePresenter<TimeTableView> presenter;

    @Override
    public void bindViews(View view) {
    }
}
