/*
 * Callbacks for the chats list screen: toasts, a bottom sheet of options and opening one
 * conversation. Its three result callbacks each carry a success flag, the data and a message.
 */
package chatslist;

import co.classplus.app.data.model.chatV2.BottomSheetOption;
import co.classplus.app.data.model.chatV2.Conversation;
import co.classplus.app.data.model.chatV2.ConversationModelV2;

import app.mvp.BaseView;

import java.util.ArrayList;

public interface ChatsListView extends BaseView {
    void showToastMessage(String message);

    void showBottomSheet(ArrayList<BottomSheetOption> options);

    void onConversationsLoaded(boolean success, ConversationModelV2.ConversationResponse conversationResponse, String message);

    void openConversation(Conversation conversation);

    void onChatsFetched(boolean success, ArrayList<Conversation> conversations, String message);

    void onChatsSearched(boolean success, ArrayList<Conversation> conversations, String message);
}
