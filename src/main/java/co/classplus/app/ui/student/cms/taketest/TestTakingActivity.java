/*
 * Activity whose only member is the injected test-taking presenter, typed for the test-taking
 * view.
 */
package co.classplus.app.ui.student.cms.taketest;

import co.classplus.app.ui.base.BaseActivity;
import javax.inject.Inject;
import taketest.injection.TestTakingPresenter;
import taketest.injection.TestTakingView;

/** Screen that the DI graph injects (AppComponent.inject). */
public class TestTakingActivity extends BaseActivity {
    @Inject
    public TestTakingPresenter<TestTakingView> presenter;
}
