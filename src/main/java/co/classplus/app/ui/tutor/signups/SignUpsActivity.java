package co.classplus.app.ui.tutor.signups;

import co.classplus.app.ui.base.BaseActivity;

/** Screen that the DI graph injects (AppComponent.inject). */
public class SignUpsActivity extends BaseActivity {
}
