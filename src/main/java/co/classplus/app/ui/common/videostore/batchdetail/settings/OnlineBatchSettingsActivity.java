package co.classplus.app.ui.common.videostore.batchdetail.settings;

import app.batchcode.BatchCodeMvpPresenter;
import app.batchcode.BatchCodeMvpView;
import co.classplus.app.ui.base.BaseActivity;
import javax.inject.Inject;

/** Screen that the DI graph injects (AppComponent.inject). */
public class OnlineBatchSettingsActivity extends BaseActivity {
    @Inject
    public BatchCodeMvpPresenter<BatchCodeMvpView> presenter;
}
