package co.classplus.app.ui.student.cms.web;

import app.presenter.LoggedInView;
import co.classplus.app.ui.base.BaseActivity;
import javax.inject.Inject;

/** Screen that the DI graph injects (AppComponent.inject). */
public class CMSWebviewActivity extends BaseActivity {
    /**
     * Set by field injection; stays null until the DI graph injects this screen.
     */
    @Inject
    public LoggedInView<Object> markPerQuestion;
}
