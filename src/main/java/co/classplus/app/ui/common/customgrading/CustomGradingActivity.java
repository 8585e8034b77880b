package co.classplus.app.ui.common.customgrading;

import app.grading.GradingPresenterContract;
import app.grading.GradingView;
import co.classplus.app.ui.base.BaseActivity;
import javax.inject.Inject;

/** Screen that the DI graph injects (AppComponent.inject). */
public class CustomGradingActivity extends BaseActivity {
    @Inject
    public GradingPresenterContract<GradingView> presenter;
}
