package co.classplus.app.ui.common.freeresources.studymaterial;

import android.view.View;
import app.mvp.PermissionFragment;

/** Fragment that the DI graph injects (AppComponent.inject). */
public class StudyMaterialFragment extends PermissionFragment {
    @Override
    public void bindViews(View view) {
    }
}
