package co.classplus.app.ui.common.chatV2.createGroup;

import app.chat.participants.GroupChatView;
import app.chat.participants.GroupInfoView;
import co.classplus.app.ui.base.BaseActivity;
import javax.inject.Inject;

/** Screen that the DI graph injects (AppComponent.inject). */
public class CreateGroupActivity extends BaseActivity {
    @Inject
    public GroupChatView<GroupInfoView> presenter;
}
