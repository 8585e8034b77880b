package co.classplus.app.ui.tutor.createbatch.batchinfo;

import android.view.View;
import app.inject.batchinfo.BatchInfoPresenterView;
import app.inject.batchinfo.BatchInfoView;
import app.mvp.PermissionFragment;
import javax.inject.Inject;

/** Fragment that the DI graph injects (AppComponent.inject). */
public class BatchInfoFragment extends PermissionFragment {
    @Inject
    public BatchInfoView<BatchInfoPresenterView> view;

    @Override
    public void bindViews(View view) {
    }
}
