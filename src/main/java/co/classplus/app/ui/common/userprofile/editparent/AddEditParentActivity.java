package co.classplus.app.ui.common.userprofile.editparent;

import co.classplus.app.ui.base.BaseActivity;

/** Screen that the DI graph injects (AppComponent.inject). */
public class AddEditParentActivity extends BaseActivity {
}
