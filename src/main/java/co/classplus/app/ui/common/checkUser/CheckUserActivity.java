package co.classplus.app.ui.common.checkUser;

import co.classplus.app.ui.base.BaseActivity;

/** Screen that the DI graph injects (AppComponent.inject). */
public class CheckUserActivity extends BaseActivity {
}
