package co.classplus.app.ui.tutor.home.dashboard;

import android.view.View;
import app.mvp.PermissionFragment;

/** Fragment that the DI graph injects (AppComponent.inject). */
public class DashboardFragment extends PermissionFragment {
    /**
     * This fragment sets up no views of its own.
     */
    @Override
    public void bindViews(View view) {
    }
}
