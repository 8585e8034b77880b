package co.classplus.app.ui.tutor.composemessage;

import co.classplus.app.ui.base.BaseActivity;

/** Screen that the DI graph injects (AppComponent.inject). */
public class CreateMessageActivity extends BaseActivity {
}
