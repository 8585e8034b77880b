package co.classplus.app.ui.common.videostore.webview;

import co.classplus.app.ui.base.BaseActivity;

/** Screen that the DI graph injects (AppComponent.inject). */
public class StoreCommonWebViewActivity extends BaseActivity {
}
