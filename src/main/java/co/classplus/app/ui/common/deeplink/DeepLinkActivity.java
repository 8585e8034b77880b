package co.classplus.app.ui.common.deeplink;

import co.classplus.app.ui.base.BaseActivity;

/** Screen that the DI graph injects (AppComponent.inject). */
public class DeepLinkActivity extends BaseActivity {
}
