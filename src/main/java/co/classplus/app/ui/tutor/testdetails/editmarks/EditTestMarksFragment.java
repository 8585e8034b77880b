/*
 * Fragment of the edit-marks screen whose EditTestMarksView presenter is filled in when the DI
 * graph injects it; bindViews wires no views.
 */
package co.classplus.app.ui.tutor.testdetails.editmarks;

import android.view.View;
import app.injector.edittestmarks.EditTestMarksView;
import app.injector.edittestmarks.TestStatsView;
import app.mvp.PermissionFragment;
import javax.inject.Inject;

/** Fragment that the DI graph injects (AppComponent.inject). */
public class EditTestMarksFragment extends PermissionFragment {
    @Inject
    public EditTestMarksView<TestStatsView> presenter;

    @Override
    public void bindViews(View view) {
    }
}
