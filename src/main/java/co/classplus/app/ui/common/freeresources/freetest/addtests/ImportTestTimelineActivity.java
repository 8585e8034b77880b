package co.classplus.app.ui.common.freeresources.freetest.addtests;

import co.classplus.app.ui.base.BaseActivity;

/** Screen that the DI graph injects (AppComponent.inject). */
public class ImportTestTimelineActivity extends BaseActivity {
}
