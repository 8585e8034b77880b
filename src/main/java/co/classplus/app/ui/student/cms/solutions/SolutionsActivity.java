/*
 * Activity with one injected member, the solutions presenter typed for the test solution view,
 * held in photoAttachments.
 */
package co.classplus.app.ui.student.cms.solutions;

import app.ui.solutions.SolutionsView;
import app.ui.solutions.TestSolutionView;
import co.classplus.app.ui.base.BaseActivity;
import javax.inject.Inject;

/** Screen that the DI graph injects (AppComponent.inject). */
public class SolutionsActivity extends BaseActivity {
    @Inject
    public SolutionsView<TestSolutionView> photoAttachments;
}
