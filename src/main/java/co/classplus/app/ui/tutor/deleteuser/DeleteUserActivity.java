package co.classplus.app.ui.tutor.deleteuser;

import co.classplus.app.ui.base.BaseActivity;

/** Screen that the DI graph injects (AppComponent.inject). */
public class DeleteUserActivity extends BaseActivity {
}
