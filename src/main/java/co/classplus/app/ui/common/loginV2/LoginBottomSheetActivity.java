package co.classplus.app.ui.common.loginV2;

import co.classplus.app.ui.base.BaseActivity;

/** Screen that the DI graph injects (AppComponent.inject). */
public class LoginBottomSheetActivity extends BaseActivity {
}
