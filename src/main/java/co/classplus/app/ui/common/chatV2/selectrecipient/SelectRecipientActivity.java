/*
 * Attaches the injected presenter before the first fetch, then reloads the user list on every
 * search edit, keeping the batch and user-type filters taken from the intent. The presenter
 * answers through onUsersLoaded, which feeds the RecipientAdapter. The adapter reports select-all
 * changes back through onSelectAllChanged. The add button sends the picked users with the intent's
 * conversation id and action to createGroup, and onGroupCreated closes the screen with RESULT_OK.
 * onDestroy detaches the presenter.
 */
package co.classplus.app.ui.common.chatV2.selectrecipient;

import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

import app.chat.recipients.ChatUsersContract;
import app.chat.recipients.ChatUsersView;
import app.chat.recipients.RecipientAdapter;
import co.classplus.app.data.model.chatV2.ChatUser;
import co.classplus.app.data.model.chatV2.filters.FiltersData;
import co.classplus.app.ui.base.AfterTextChangedWatcher;
import co.classplus.app.ui.base.BaseActivity;
import co.rios.aeqhq.R;
import javax.inject.Inject;

/**
 * Picks the people to add to a conversation: lists the chat users (searchable, with the batch and
 * user-type filters the caller hands in), lets the tutor tick them one by one or all at once, and
 * adds the ticked ones to the conversation.
 */
public class SelectRecipientActivity extends BaseActivity implements ChatUsersView, RecipientAdapter.SelectionListener {
    public static final String PARAM_CONVERSATION_ID = "PARAM_CONVERSATION_ID";
    public static final String PARAM_CHAT_TYPE = "PARAM_CHAT_TYPE";
    /**
     * Read as an int; when the extra is absent it defaults to ACTION_ADD.
     */
    public static final String PARAM_ACTION = "PARAM_ACTION";
    /**
     * Both id keys hold Integer ArrayList extras; a missing list becomes an empty set.
     */
    public static final String PARAM_BATCH_IDS = "PARAM_BATCH_IDS";
    public static final String PARAM_USER_TYPES = "PARAM_USER_TYPES";
    /** The action that adds participants (the participants screen's "add"). */
    public static final int ACTION_ADD = 1;

    @Inject
    public ChatUsersContract<ChatUsersView> presenter;
    public RecipientAdapter adapter;
    private CheckBox selectAll;
    /**
     * Null until the first edit, so the first load sends a null search.
     */
    private String searchText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // presenter is null until injection, so this must precede attachView and the first
        // loadUsers.
        mActivityComponent.inject(this);
        setContentView(R.layout.activity_select_recipient);
        // Attached before the first loadUsers call, so the presenter has a view when it answers.
        presenter.attachView(this);
        String chatType = getIntent().getStringExtra(PARAM_CHAT_TYPE);
        // A missing chat type falls back to "broadcast", which also decides how picked() gathers
        // the selection.
        adapter = new RecipientAdapter(this, true, chatType == null ? "broadcast" : chatType);
        adapter.setListener(this);
        RecyclerView list = findViewById(R.id.rv_recipients);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        selectAll = findViewById(R.id.cb_select_all_recipients);
        // Passes the box's checked state after the click to the adapter.
        selectAll.setOnClickListener(v -> adapter.selectAll(selectAll.isChecked()));
        ((EditText) findViewById(R.id.et_search_recipient)).addTextChangedListener(new AfterTextChangedWatcher(s -> {
            // Every text change sends a new fetch with no delay between keystrokes, and the text
            // is kept so later loads reuse it.
            searchText = s.toString();
            loadUsers();
        }));
        // The conversation id and action are read at click time, and the picked users are gathered
        // at that moment.
        findViewById(R.id.btn_add_recipients).setOnClickListener(v -> presenter.createGroup(
                getIntent().getStringExtra(PARAM_CONVERSATION_ID), picked(),
                getIntent().getIntExtra(PARAM_ACTION, ACTION_ADD)));
        loadUsers();
    }

    private void loadUsers() {
        // Only the search text changes between calls; the batch and user-type sets are rebuilt
        // from the intent each time, and the other arguments are fixed.
        presenter.fetchUsers(null, true, searchText, ids(PARAM_BATCH_IDS), new HashSet<>(), new HashSet<>(),
                ids(PARAM_USER_TYPES), true);
    }

    private HashSet<Integer> ids(String key) {
        ArrayList<Integer> ids = getIntent().getIntegerArrayListExtra(key);
        // Duplicate ids in the list collapse into one entry of the set.
        return ids == null ? new HashSet<>() : new HashSet<>(ids);
    }

    /** The users ticked among those loaded (a broadcast list counts "all" as every loaded user). */
    private HashMap<Integer, ChatUser> picked() {
        // A non-broadcast list sends the adapter's own selection map as it is.
        if (!"broadcast".equals(adapter.getChatType())) return adapter.getSelectedUsers();
        HashMap<Integer, ChatUser> picked = new HashMap<>();
        // Only loaded users are tested: with 20 of 50 users loaded and all ticked, at most those
        // 20 are sent, and keying by user id keeps a user listed twice to one entry.
        for (ChatUser user : adapter.getUsers()) {
            if (adapter.isUserSelected(user.getUserId())) picked.put(user.getUserId(), user);
        }
        return picked;
    }

    @Override
    public void onUsersLoaded(boolean reset, @NonNull ArrayList<ChatUser> users, int totalCount, int recipientAllowed,
                              boolean allowSelectAll) {
        // reset is passed to addUsers as given, then the select-all box state is recomputed for
        // the new list.
        adapter.addUsers(reset, users);
        adapter.updateSelectAllState();
    }

    @Override
    public void onGroupCreated() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onFiltersLoaded(boolean append, @NonNull FiltersData response) {
    }

    @Override
    public void onSelectAllChanged(boolean selectAll) {
        // Called by the adapter through the listener set in onCreate; setChecked does not fire the
        // click listener, so this never loops back into adapter.selectAll.
        this.selectAll.setChecked(selectAll);
    }

    @Override
    public void onSelectionCountChanged(int count) {
    }

    @Override
    public void onItemClicked(@NonNull ChatUser selectable) {
    }

    @Override
    protected void onDestroy() {
        // Detached before super, so the presenter lets go of this activity first.
        presenter.onDetach();
        super.onDestroy();
    }
}
