package co.classplus.app.ui.common.videostore.courseListing;

import app.di.courselisting.CourseListPresenterContract;
import app.di.courselisting.CourseListView;
import co.classplus.app.ui.base.BaseActivity;
import javax.inject.Inject;

/** Screen that the DI graph injects (AppComponent.inject). */
public class CourseListingActivity extends BaseActivity {
    @Inject
    public CourseListPresenterContract<CourseListView> photoAttachments;
}
