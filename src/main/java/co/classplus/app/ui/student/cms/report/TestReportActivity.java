package co.classplus.app.ui.student.cms.report;

import app.testreport.TestReportView;
import co.classplus.app.ui.base.BaseActivity;
import javax.inject.Inject;

/** Screen that the DI graph injects (AppComponent.inject). */
public class TestReportActivity extends BaseActivity {
    /**
     * Dagger sets this field when the activity is injected, so it must stay non-private.
     */
    @Inject
    public TestReportView<Object> presenter;
}
