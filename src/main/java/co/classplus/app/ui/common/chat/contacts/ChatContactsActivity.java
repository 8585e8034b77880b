package co.classplus.app.ui.common.chat.contacts;

import co.classplus.app.ui.base.BaseActivity;

/** Screen that the DI graph injects (AppComponent.inject). */
public class ChatContactsActivity extends BaseActivity {
}
