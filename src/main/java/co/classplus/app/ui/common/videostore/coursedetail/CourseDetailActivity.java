package co.classplus.app.ui.common.videostore.coursedetail;

import app.course.overview2.CourseOverviewMvpPresenter;
import app.course.overview2.CourseOverviewMvpView;
import co.classplus.app.ui.base.BaseActivity;
import javax.inject.Inject;

/** Screen that the DI graph injects (AppComponent.inject). */
public class CourseDetailActivity extends BaseActivity {
    @Inject
    public CourseOverviewMvpPresenter<CourseOverviewMvpView> presenter;
}
