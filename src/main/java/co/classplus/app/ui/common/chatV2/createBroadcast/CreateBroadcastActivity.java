/*
 * Collects a text and sends it as a broadcast through the injected presenter, taking the audience
 * from extras that the calling screen put in the intent. The presenter is attached in onCreate and
 * detached in onDestroy. In between it answers through hideProgress8 and closeScreen, and
 * closeScreen ends the screen with RESULT_OK.
 */
package co.classplus.app.ui.common.chatV2.createBroadcast;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import app.broadcast.BroadcastContract;
import app.broadcast.BroadcastView;
import co.classplus.app.data.model.chat.Message;
import co.classplus.app.data.model.chatV2.ChatUser;
import co.classplus.app.ui.base.BaseActivity;
import co.rios.aeqhq.R;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * Writes a broadcast to the audience picked before (courses, batches, user types, app downloads
 * and the users ticked or left out) and starts it as a broadcast conversation.
 */
public class CreateBroadcastActivity extends BaseActivity implements BroadcastView {

    /**
     * Integer-list extras for courses, batches, user types and app downloads; a missing one is
     * sent as an empty list.
     */
    public static final String PARAM_COURSE_IDS = "param_course_ids";
    public static final String PARAM_BATCH_IDS = "param_batch_ids";
    public static final String PARAM_USER_TYPES = "param_user_types";
    public static final String PARAM_APP_DOWNLOADS = "param_app_downloads";
    /**
     * Parcelable ChatUser lists of the users ticked and left out; missing ones also become empty
     * lists.
     */
    public static final String PARAM_SELECTED = "param_selected";
    public static final String PARAM_UNSELECTED = "param_unselected";
    /**
     * Boolean extra, read as false when absent.
     */
    public static final String PARAM_ALL_SELECTED = "param_all_selected";
    /** 1 a text message. */
    private static final int MESSAGE_TYPE_TEXT = 1;

    @Inject
    public BroadcastContract<BroadcastView> presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivityComponent.inject(this);
        setContentView(R.layout.activity_create_broadcast);
        presenter.attachView(this);
        findViewById(R.id.btn_send_broadcast).setOnClickListener(v -> send());
    }

    private void send() {
        String text = ((EditText) findViewById(R.id.et_broadcast_message)).getText().toString();
        // Whitespace-only text is not sent, but non-blank text goes out untrimmed.
        if (TextUtils.isEmpty(text.trim())) {
            return;
        }
        Intent intent = getIntent();
        Message message = new Message();
        message.setMessageType(MESSAGE_TYPE_TEXT);
        message.setMessage(text);
        // The progress view stays up until the presenter calls hideProgress8.
        showProgress();
        // The whole audience and the message go to the presenter in a single call.
        presenter.sendBroadcast(ints(intent, PARAM_COURSE_IDS), ints(intent, PARAM_BATCH_IDS),
                ints(intent, PARAM_USER_TYPES), ints(intent, PARAM_APP_DOWNLOADS),
                users(intent, PARAM_SELECTED), users(intent, PARAM_UNSELECTED),
                intent.getBooleanExtra(PARAM_ALL_SELECTED, false), message, "");
    }

    private static ArrayList<Integer> ints(Intent intent, String key) {
        ArrayList<Integer> list = intent.getIntegerArrayListExtra(key);
        return list == null ? new ArrayList<>() : list;
    }

    private static ArrayList<ChatUser> users(Intent intent, String key) {
        ArrayList<ChatUser> list = intent.getParcelableArrayListExtra(key);
        return list == null ? new ArrayList<>() : list;
    }

    @Override
    public void hideProgress8() {
        hideProgress();
    }

    @Override
    public void closeScreen() {
        // RESULT_OK lets the calling screen act on the finished send.
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Detaches the presenter that onCreate attached, before the base teardown runs.
        presenter.onDetach();
        super.onDestroy();
    }
}
