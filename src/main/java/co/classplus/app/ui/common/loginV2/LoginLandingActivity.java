package co.classplus.app.ui.common.loginV2;

import co.classplus.app.ui.base.BaseActivity;

/**
 * The login screen a user lands on when signed out; LoginInteractor returns here (with the
 * message in PARAM_SNACK_BAR) when the server refuses a login.
 */
public class LoginLandingActivity extends BaseActivity {
}
