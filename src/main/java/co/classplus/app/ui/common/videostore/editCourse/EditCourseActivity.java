/*
 * An activity with no behaviour of its own here; it only declares a ValidityView field for
 * injection.
 */
package co.classplus.app.ui.common.videostore.editCourse;

import app.courseplan.CoursePlanView;
import app.courseplan.ValidityView;
import co.classplus.app.ui.base.BaseActivity;
import javax.inject.Inject;

/** Screen that the DI graph injects (AppComponent.inject). */
public class EditCourseActivity extends BaseActivity {
    @Inject
    public ValidityView<CoursePlanView> validityView;
}
