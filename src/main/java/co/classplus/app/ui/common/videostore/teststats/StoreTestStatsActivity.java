package co.classplus.app.ui.common.videostore.teststats;

import app.injection.store.TestStatsPresenter;
import app.injection.store.TestStatsView;
import co.classplus.app.ui.base.BaseActivity;
import javax.inject.Inject;

/** Screen that the DI graph injects (AppComponent.inject). */
public class StoreTestStatsActivity extends BaseActivity {
    @Inject
    public TestStatsPresenter<TestStatsView> presenter;
}
