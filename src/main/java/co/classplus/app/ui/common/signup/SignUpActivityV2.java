package co.classplus.app.ui.common.signup;

import co.classplus.app.ui.base.BaseActivity;

/** Screen that the DI graph injects (AppComponent.inject). */
public class SignUpActivityV2 extends BaseActivity {
}
