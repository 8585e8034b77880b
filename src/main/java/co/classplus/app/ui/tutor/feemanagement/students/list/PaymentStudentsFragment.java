package co.classplus.app.ui.tutor.feemanagement.students.list;

import android.view.View;
import app.mvp.PermissionFragment;

/** Fragment that the DI graph injects (AppComponent.inject). */
public class PaymentStudentsFragment extends PermissionFragment {
    /**
     * This fragment binds no views from its layout.
     */
    @Override
    public void bindViews(View view) {
    }
}
