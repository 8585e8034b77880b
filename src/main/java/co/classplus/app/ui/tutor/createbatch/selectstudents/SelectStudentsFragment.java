package co.classplus.app.ui.tutor.createbatch.selectstudents;

import android.view.View;
import app.mvp.PermissionFragment;
import javax.inject.Inject;
import selectstudents.SelectStudentsView;
import selectstudents.StudentListView;

/** Fragment that the DI graph injects (AppComponent.inject). */
public class SelectStudentsFragment extends PermissionFragment {
    /**
     * Stays null until the activity component injects this fragment.
     */
    @Inject
    public SelectStudentsView<StudentListView> presenter;

    @Override
    public void bindViews(View view) {
    }
}
