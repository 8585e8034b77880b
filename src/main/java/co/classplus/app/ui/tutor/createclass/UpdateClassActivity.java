package co.classplus.app.ui.tutor.createclass;

import co.classplus.app.ui.base.BaseActivity;

/** Screen that the DI graph injects (AppComponent.inject). */
public class UpdateClassActivity extends BaseActivity {
}
