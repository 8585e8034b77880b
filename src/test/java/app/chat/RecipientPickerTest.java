package app.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.homework.HomeworkServerEnv;
import co.classplus.app.ClassplusApplication;
import co.classplus.app.ui.common.chat.chatwindow.ChatWindowActivity;
import co.classplus.app.ui.common.chatV2.createGroup.CreateGroupActivity;
import co.classplus.app.ui.common.chatV2.selectrecipient.SelectRecipientActivity;
import co.rios.aeqhq.R;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import stubs.server.StandInServer;

/**
 * The recipient picker (built by the app's graph), opened for a conversation with batch and
 * user-type filters, asks the server for the users with those filters, shows them, ticks all of
 * them and adds them to the conversation; a new group of picked users is named and created; a chat
 * is reported with the reasons picked on the report sheet.
 */
@RunWith(RobolectricTestRunner.class)
public class RecipientPickerTest {
    @Rule
    public final HomeworkServerEnv env = new HomeworkServerEnv();
    /**
     * Set only by the picker test; it stays null in the others, which the after-hook checks for.
     */
    private ActivityController<SelectRecipientActivity> controller;

    @After
    public void tearDown() {
        if (controller != null) controller.destroy();
    }

    @Test
    public void filtersGoOutAndSelectAllAddsTheShownUsers() throws Exception {
        StandInServer server = env.server;
        server.answer("GET", "v2/chats/users/get", "{\"status\":\"success\",\"data\":{\"users\":["
                + "{\"userId\":11,\"name\":\"Asha\",\"userType\":1},{\"userId\":12,\"name\":\"Ravi\",\"userType\":2}],"
                + "\"offset\":2,\"totalCount\":2,\"recipientAllowed\":50}}");
        server.answer("POST", "v2/chats/participants/update", "{\"status\":\"success\"}");
        // The filters are batches 3 and 5 and user type 2; they must reach the query as the arrays
        // [3,5] and [2].
        Intent intent = new Intent(env.app, SelectRecipientActivity.class)
                .putExtra(SelectRecipientActivity.PARAM_CONVERSATION_ID, "c7")
                .putIntegerArrayListExtra(SelectRecipientActivity.PARAM_BATCH_IDS, new ArrayList<>(List.of(3, 5)))
                .putIntegerArrayListExtra(SelectRecipientActivity.PARAM_USER_TYPES, new ArrayList<>(List.of(2)));
        ((ClassplusApplication) env.app).dataManager.setUserName("tutor-token");
        // The user name set just before becomes the access-token header of the users request.
        controller = Robolectric.buildActivity(SelectRecipientActivity.class, intent).setup();
        SelectRecipientActivity activity = controller.get();

        RecyclerView list = activity.findViewById(R.id.rv_recipients);
        // Both users show, in the server's order, so Ravi is row 1.
        HomeworkServerEnv.await(() -> list.getChildCount() == 2);
        assertEquals("Ravi", ((TextView) list.getChildAt(1).findViewById(R.id.tv_recipient_name)).getText().toString());
        StandInServer.Request sent = server.last("GET", "v2/chats/users/get");
        assertEquals("tutor-token", sent.header("x-access-token"));
        assertEquals("[3,5]", sent.query.get("batchId"));
        assertEquals("[2]", sent.query.get("userType"));

        ((CheckBox) activity.findViewById(R.id.cb_select_all_recipients)).performClick();
        // Select all must tick each row's checkbox; row 0 is checked once the rows have rebound.
        HomeworkServerEnv.await(() -> ((CheckBox) list.getChildAt(0).findViewById(R.id.cb_selectable)).isChecked());
        // Adding must post a participants update for c7 with action 1 and both user ids, then
        // finish with RESULT_OK.
        activity.findViewById(R.id.btn_add_recipients).performClick();

        HomeworkServerEnv.await(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        JsonObject added = server.last("POST", "v2/chats/participants/update").json().getAsJsonObject();
        assertEquals("c7", added.get("_conversationId").getAsString());
        assertEquals(1, added.get("action").getAsInt());
        assertEquals(2, added.getAsJsonArray("participantIdList").size());
    }

    @Test
    public void createGroupNamesThePickedUsersAndHandsBackTheNewConversation() throws Exception {
        ((ClassplusApplication) env.app).dataManager.setUserName("tutor-token");
        // The create answer carries the new id c42, which must come back in the result intent.
        env.server.answer("POST", "v2/chats/conversations/add", "{\"status\":\"success\",\"data\":{\"conversationId\":\"c42\"}}");
        // Participants 11 and 12 go in as the extra and must come out as a two-entry
        // participantList.
        Intent intent = new Intent(env.app, CreateGroupActivity.class)
                .putIntegerArrayListExtra(CreateGroupActivity.PARAM_PARTICIPANT_IDS, new ArrayList<>(List.of(11, 12)));
        ActivityController<CreateGroupActivity> group = Robolectric.buildActivity(CreateGroupActivity.class, intent).setup();
        CreateGroupActivity activity = group.get();

        ((EditText) activity.findViewById(R.id.et_group_name)).setText("Physics doubts");
        activity.findViewById(R.id.btn_create_group).performClick();

        HomeworkServerEnv.await(activity::isFinishing);
        assertEquals("c42", shadowOf(activity).getResultIntent().getStringExtra(CreateGroupActivity.PARAM_CONVERSATION_ID));
        JsonObject sent = env.server.last("POST", "v2/chats/conversations/add").json().getAsJsonObject();
        assertEquals("Physics doubts", sent.get("conversationName").getAsString());
        // The group body carries conversation type 2, next to 3 for the broadcast and 1 for the
        // one-to-one chat in the other tests.
        assertEquals(2, sent.get("conversationType").getAsInt());
        assertEquals(2, sent.getAsJsonArray("participantList").size());
        group.destroy();
    }

    @Test
    public void aChatIsReportedWithTheReasonsPickedOnTheSheet() throws Exception {
        ((ClassplusApplication) env.app).dataManager.setUserName("tutor-token");
        // The meta answer gives the sheet its heading and two reasons, with ids 4 and 5.
        env.server.answer("GET", "v2/chats/report/meta/get", "{\"status\":\"success\",\"data\":{\"headerText\":\"Report chat\","
                + "\"headerDescription\":\"Why?\",\"options\":[{\"id\":4,\"text\":\"Spam\"},{\"id\":5,\"text\":\"Abuse\"}]}}");
        env.server.answer("POST", "v2/chats/report/conversation/new", "{\"status\":\"success\",\"message\":\"Reported\"}");
        ActivityController<ChatWindowActivity> chat = Robolectric.buildActivity(ChatWindowActivity.class,
                new Intent(env.app, ChatWindowActivity.class).putExtra(ChatWindowActivity.PARAM_CONVERSATION_ID, "c9")).setup();
        ChatWindowActivity activity = chat.get();

        // The report button opens the sheet as a fragment under the REPORT_SHEET tag; the wait
        // needs both the fragment and its view before reading it.
        activity.findViewById(R.id.btn_chat_report).performClick();
        HomeworkServerEnv.await(() -> activity.getSupportFragmentManager().findFragmentByTag(ChatWindowActivity.REPORT_SHEET) != null
                && activity.getSupportFragmentManager().findFragmentByTag(ChatWindowActivity.REPORT_SHEET).getView() != null);
        android.view.View sheet = activity.getSupportFragmentManager().findFragmentByTag(ChatWindowActivity.REPORT_SHEET).getView();
        assertEquals("Report chat", ((TextView) sheet.findViewById(R.id.tv_main_heading)).getText().toString());
        RecyclerView reasons = sheet.findViewById(R.id.rv_report_type);
        HomeworkServerEnv.await(() -> reasons.getChildCount() == 2);
        // Row 1 is the Abuse reason, id 5, which must be the first reportTypeIds entry, next to
        // the typed description.
        reasons.getChildAt(1).performClick();
        ((EditText) sheet.findViewById(R.id.et_description)).setText("rude words");
        sheet.findViewById(R.id.btn_submit).performClick();

        // The success message from the report answer must show as a toast.
        HomeworkServerEnv.await(() -> "Reported".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject sent = env.server.last("POST", "v2/chats/report/conversation/new").json().getAsJsonObject();
        assertEquals("c9", sent.get("_conversationId").getAsString());
        assertEquals(5, sent.getAsJsonArray("reportTypeIds").get(0).getAsInt());
        assertEquals("rude words", sent.get("description").getAsString());
        chat.destroy();
    }

    /** Turned with the report sheet open, the chat comes back without the sheet, whose listener cannot be rebuilt. */
    @Test
    public void theReportSheetClosesWhenTheChatIsRecreated() throws Exception {
        ((ClassplusApplication) env.app).dataManager.setUserName("tutor-token");
        env.server.answer("GET", "v2/chats/report/meta/get", "{\"status\":\"success\",\"data\":{\"headerText\":\"Report chat\","
                + "\"headerDescription\":\"Why?\",\"options\":[{\"id\":4,\"text\":\"Spam\"}]}}");
        ActivityController<ChatWindowActivity> chat = Robolectric.buildActivity(ChatWindowActivity.class,
                new Intent(env.app, ChatWindowActivity.class).putExtra(ChatWindowActivity.PARAM_CONVERSATION_ID, "c9")).setup();
        chat.get().findViewById(R.id.btn_chat_report).performClick();
        // Waits for the sheet's view, so the recreation happens with the sheet really open.
        HomeworkServerEnv.await(() -> chat.get().getSupportFragmentManager().findFragmentByTag(ChatWindowActivity.REPORT_SHEET).getView() != null);

        // recreate rebuilds the activity as a configuration change does; idling the looper lets
        // pending fragment work finish before the tag lookup.
        chat.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(chat.get().getSupportFragmentManager().findFragmentByTag(ChatWindowActivity.REPORT_SHEET));
        chat.destroy();
    }
}
