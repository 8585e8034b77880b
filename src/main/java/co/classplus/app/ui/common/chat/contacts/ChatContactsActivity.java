/*
 * Screen holding the chat contacts presenter, which the DI graph fills into the public field when
 * it injects this activity.
 */
package co.classplus.app.ui.common.chat.contacts;

import co.classplus.app.ui.base.BaseActivity;

import chatcontacts.ChatContactsMvpPresenter;
import chatcontacts.ChatContactsView;

import javax.inject.Inject;

/** Screen that the DI graph injects (AppComponent.inject). */
public class ChatContactsActivity extends BaseActivity {

    @Inject
    public ChatContactsMvpPresenter<ChatContactsView> photoAttachments;
}
