package co.classplus.app.ui.common.freeresources;

import co.classplus.app.ui.base.BaseActivity;

/** Screen that the DI graph injects (AppComponent.inject). */
public class FreeResourcesActivity extends BaseActivity {
}
