package co.classplus.app.ui.common.offline.player;

import co.classplus.app.ui.base.BaseActivity;

/** Screen that the DI graph injects (AppComponent.inject). */
public class OnlineExoPlayerActivity extends BaseActivity {
}
