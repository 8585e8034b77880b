package co.classplus.app.ui.tutor.testdetails;

import co.classplus.app.ui.base.BaseActivity;

/** Screen that the DI graph injects (AppComponent.inject). */
public class TestPerformanceActivity extends BaseActivity {
}
