package co.classplus.app.ui.common.recommendcourse;

import app.courseoverview.OverviewPresenter;
import app.courseoverview.OverviewView;
import co.classplus.app.ui.base.BaseActivity;
import javax.inject.Inject;

/** Screen that the DI graph injects (AppComponent.inject). */
public class RecommendBundleCourseActivity extends BaseActivity {
    @Inject
    public OverviewPresenter<OverviewView> presenter;
}
