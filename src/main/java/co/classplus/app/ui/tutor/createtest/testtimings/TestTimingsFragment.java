package co.classplus.app.ui.tutor.createtest.testtimings;

import android.view.View;
import app.mvp.PermissionFragment;

/** Fragment that the DI graph injects (AppComponent.inject). */
public class TestTimingsFragment extends PermissionFragment {
    /**
     * Nothing is bound: no view of this fragment gets a listener here.
     */
    @Override
    public void bindViews(View view) {
    }
}
