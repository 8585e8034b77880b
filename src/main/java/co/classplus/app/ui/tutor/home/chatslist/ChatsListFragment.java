/*
 * Chats tab of the tutor home. onCreateView injects the fragment and attaches it to the presenter.
 * bindViews sets up the list and asks the presenter to load conversations. The presenter's reply
 * arrives in onChatsFetched, which replaces the rows or shows the error. Tapping a row opens the
 * chat window for that conversation id, and onDestroyView detaches the presenter.
 */
package co.classplus.app.ui.tutor.home.chatslist;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import app.mvp.PermissionFragment;
import chatslist.ChatsListPresenter;
import chatslist.ChatsListView;
import co.classplus.app.data.model.chatV2.BottomSheetOption;
import co.classplus.app.data.model.chatV2.Conversation;
import co.classplus.app.data.model.chatV2.ConversationModelV2;
import co.classplus.app.ui.common.chat.chatwindow.ChatWindowActivity;
import co.rios.aeqhq.R;
import java.util.ArrayList;
import javax.inject.Inject;

/**
 * The tutor home's chats tab: the user's conversations from the server; a tap on one opens its chat
 * window. The DI graph injects it (AppComponent.inject).
 */
public class ChatsListFragment extends PermissionFragment implements ChatsListView {
    @Inject
    public ChatsListPresenter<ChatsListView> presenter;
    private final ConversationsAdapter conversations = new ConversationsAdapter();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Must come before attachView, because the presenter field stays null until injection.
        buildActivityComponent().inject(this);
        // Attached before initViews is called, because the presenter drops replies while no view
        // is attached.
        presenter.attachView(this);
        return inflater.inflate(R.layout.fragment_chats_list, container, false);
    }

    @Override
    public void bindViews(View view) {
        RecyclerView list = view.findViewById(R.id.rv_chats);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(conversations);
        // The load starts only after the adapter is set, so the reply lands in a list that can
        // show it.
        presenter.initViews();
    }

    @Override
    public void onDestroyView() {
        // Detaching first means a reply still in flight finds no view and is dropped.
        presenter.onDetach();
        super.onDestroyView();
    }

    @Override
    public void onChatsFetched(boolean success, ArrayList<Conversation> conversations, String message) {
        // On failure the rows from the previous load stay as they were.
        if (!success) {
            showError(message);
            return;
        }
        // Clear-then-add replaces the whole list. A null list leaves it empty.
        this.conversations.items.clear();
        if (conversations != null) this.conversations.items.addAll(conversations);
        this.conversations.notifyDataSetChanged();
    }

    @Override
    public void openConversation(Conversation conversation) {
        // Only the conversation id is passed to the chat window.
        startActivity(new Intent(getContext(), ChatWindowActivity.class)
                .putExtra(ChatWindowActivity.PARAM_CONVERSATION_ID, conversation.getConversationId()));
    }

    @Override
    public void showToastMessage(String message) {
        showMessage(message);
    }

    /** Nothing sends the list options or search results yet. */
    @Override
    public void showBottomSheet(ArrayList<BottomSheetOption> options) {
    }

    @Override
    public void onConversationsLoaded(boolean success, ConversationModelV2.ConversationResponse conversationResponse, String message) {
    }

    @Override
    public void onChatsSearched(boolean success, ArrayList<Conversation> conversations, String message) {
    }

    /** One plain row per conversation, showing its name. */
    private class ConversationsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * Filled only by onChatsFetched and read by the adapter's bind and count methods.
         */
        private final ArrayList<Conversation> items = new ArrayList<>();

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Anonymous subclass because RecyclerView.ViewHolder is abstract. The row is android's
            // simple_list_item_1, a single TextView, which is why onBindViewHolder can cast
            // itemView.
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(android.R.layout.simple_list_item_1, parent, false)) {};
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            Conversation conversation = items.get(position);
            ((TextView) holder.itemView).setText(conversation.getConversationName());
            // Set on every bind, so a recycled row opens its current conversation and not the one
            // it showed before.
            holder.itemView.setOnClickListener(v -> openConversation(conversation));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
