package co.classplus.app.ui.common.loginV2;

import android.view.View;
import app.mvp.PermissionFragment;

/** Fragment that the DI graph injects (AppComponent.inject). */
public class OtpFragment extends PermissionFragment {
    @Override
    public void bindViews(View view) {
    }
}
