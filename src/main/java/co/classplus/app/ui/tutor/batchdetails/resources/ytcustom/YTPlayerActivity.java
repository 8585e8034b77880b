package co.classplus.app.ui.tutor.batchdetails.resources.ytcustom;

import co.classplus.app.ui.base.BaseActivity;

/** Screen that the DI graph injects (AppComponent.inject). */
public class YTPlayerActivity extends BaseActivity {
}
