package co.classplus.app.ui.common.videostore.webview;

import android.view.View;
import app.mvp.PermissionFragment;

/** Fragment that the DI graph injects (AppComponent.inject). */
public class StoreCommonWebViewFragment extends PermissionFragment {
    /**
     * Nothing to bind. The fragment sets up no views of its own.
     */
    @Override
    public void bindViews(View view) {
    }
}
