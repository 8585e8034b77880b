package co.classplus.app.ui.tutor.batchdetails.students;

import android.view.View;
import app.mvp.PermissionFragment;

/** Fragment that the DI graph injects (AppComponent.inject). */
public class BatchStudentFragment extends PermissionFragment {
    @Override
    public void bindViews(View view) {
    }
}
