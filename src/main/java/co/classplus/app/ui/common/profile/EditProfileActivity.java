package co.classplus.app.ui.common.profile;

import co.classplus.app.ui.base.BaseActivity;

/** Screen that the DI graph injects (AppComponent.inject). */
public class EditProfileActivity extends BaseActivity {
}
