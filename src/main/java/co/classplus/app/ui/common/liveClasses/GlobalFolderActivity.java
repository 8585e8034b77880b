package co.classplus.app.ui.common.liveClasses;

import co.classplus.app.ui.base.BaseActivity;

/** Screen that the DI graph injects (AppComponent.inject). */
public class GlobalFolderActivity extends BaseActivity {
}
