package co.classplus.app.ui.common.videostore.recommendCourse;

import app.recommend.RecommendCoursePresenter;
import app.recommend.RecommendCourseView;
import co.classplus.app.ui.base.BaseActivity;
import javax.inject.Inject;

/** Screen that the DI graph injects (AppComponent.inject). */
public class RecommendCourseActivity extends BaseActivity {
    @Inject
    public RecommendCoursePresenter<RecommendCourseView> presenter;
}
