package co.classplus.app.ui.common.chat.chatwindow;

import co.classplus.app.ui.base.BaseActivity;

/** Screen that the DI graph injects (AppComponent.inject). */
public class ChatWindowActivity extends BaseActivity {
}
