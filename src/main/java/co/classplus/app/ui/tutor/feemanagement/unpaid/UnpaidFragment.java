package co.classplus.app.ui.tutor.feemanagement.unpaid;

import android.view.View;
import app.mvp.PermissionFragment;

/** Fragment that the DI graph injects (AppComponent.inject). */
public class UnpaidFragment extends PermissionFragment {
    /**
     * This fragment binds no views from its layout.
     */
    @Override
    public void bindViews(View view) {
    }
}
