package co.classplus.app.ui.parent.home;

import co.classplus.app.ui.base.BaseActivity;

/** Screen that the DI graph injects (AppComponent.inject). */
public class ParentHomeActivity extends BaseActivity {
}
