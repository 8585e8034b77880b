package co.classplus.app.ui.common.notifications.landing;

import co.classplus.app.ui.base.BaseActivity;

/** Screen that the DI graph injects (AppComponent.inject). */
public class LandingActivity extends BaseActivity {
}
