package co.classplus.app.ui.common.chatV2.selectrecipient;

import app.chat.recipients.ChatUsersContract;
import app.chat.recipients.ChatUsersView;
import co.classplus.app.ui.base.BaseActivity;
import javax.inject.Inject;

/** Screen that the DI graph injects (AppComponent.inject). */
public class SelectRecipientActivity extends BaseActivity {
    @Inject
    public ChatUsersContract<ChatUsersView> presenter;
}
