package co.classplus.app.ui.tutor.referearn;

import co.classplus.app.ui.base.BaseActivity;

/** Screen that the DI graph injects (AppComponent.inject). */
public class ReferEarnActivity extends BaseActivity {
}
