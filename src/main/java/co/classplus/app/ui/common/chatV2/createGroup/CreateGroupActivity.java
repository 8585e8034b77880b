/*
 * Collects a group name for participants whose ids arrive in the starting intent, asks the
 * injected presenter to create the conversation, and returns the new conversation id to the caller
 * as a RESULT_OK extra. onCreate injects, inflates and attaches the view before wiring the create
 * button, and onDestroy detaches the presenter again. The presenter reports back through
 * onConversationCreated or showParticipantsError.
 */
package co.classplus.app.ui.common.chatV2.createGroup;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import androidx.annotation.NonNull;

import java.util.ArrayList;

import app.chat.participants.GroupChatView;
import app.chat.participants.GroupInfoView;
import co.classplus.app.data.model.chatV2.ChatUser;
import co.classplus.app.data.model.chatV2.ParticipantsResponseModel;
import co.classplus.app.ui.base.BaseActivity;
import co.rios.aeqhq.R;
import javax.inject.Inject;

/**
 * Names a new group of the participants picked before and creates the conversation; the new
 * conversation's id goes back to the caller.
 */
public class CreateGroupActivity extends BaseActivity implements GroupInfoView {
    public static final String PARAM_PARTICIPANT_IDS = "PARAM_PARTICIPANT_IDS";
    public static final String PARAM_CONVERSATION_TYPE = "PARAM_CONVERSATION_TYPE";
    public static final String PARAM_CONVERSATION_ID = "PARAM_CONVERSATION_ID";
    /** A group conversation (one-to-one is 1, broadcast 3). */
    public static final int TYPE_GROUP = 2;

    @Inject
    public GroupChatView<GroupInfoView> presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to come before attachView, because the presenter field is filled only by
        // this call.
        mActivityComponent.inject(this);
        setContentView(R.layout.activity_create_group);
        // Attached before any click can happen, so presenter callbacks always have this view to
        // reach.
        presenter.attachView(this);
        EditText name = findViewById(R.id.et_group_name);
        findViewById(R.id.btn_create_group).setOnClickListener(v -> {
            String groupName = name.getText().toString().trim();
            // The name is trimmed first, so a name of only spaces counts as empty; the error is
            // shown and nothing is sent.
            if (groupName.isEmpty()) {
                showError(getString(R.string.enter_group_name));
                return;
            }
            // Read at click time; a missing extra gives null, which is swapped for an empty list
            // so the presenter never receives null.
            ArrayList<Integer> ids = getIntent().getIntegerArrayListExtra(PARAM_PARTICIPANT_IDS);
            // When the caller omits the type, it defaults to TYPE_GROUP (2).
            presenter.showMembers(getIntent().getIntExtra(PARAM_CONVERSATION_TYPE, TYPE_GROUP), groupName,
                    ids == null ? new ArrayList<>() : ids);
        });
    }

    @Override
    public void onConversationCreated(String conversationId) {
        // The caller reads the new id under PARAM_CONVERSATION_ID in its onActivityResult.
        setResult(RESULT_OK, new Intent().putExtra(PARAM_CONVERSATION_ID, conversationId));
        finish();
    }

    /**
     * This screen has no participant list, so a participant result is ignored.
     */
    @Override
    public void showParticipants(ParticipantsResponseModel participantsResponse, boolean isRemove,
                                 @NonNull ArrayList<ChatUser> participants) {
    }

    @Override
    public void hideParticipantsProgress() {
    }

    @Override
    public void showParticipantsError(@NonNull String message) {
        showError(message);
    }

    @Override
    protected void onDestroy() {
        // Detaching before super.onDestroy stops the presenter from calling back into a destroyed
        // activity.
        presenter.onDetach();
        super.onDestroy();
    }
}
