package app.broadcast;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;

import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

import app.notification.NoticesEnv;
import co.classplus.app.data.model.chatV2.ChatUser;
import co.classplus.app.ui.common.chatV2.createBroadcast.CreateBroadcastActivity;
import co.rios.aeqhq.R;

/** Sending a broadcast to a chat conversation from its screen: the request the server gets, then the screen closes. */
@RunWith(RobolectricTestRunner.class)
public class BroadcastTest {

    @Rule
    public final NoticesEnv env = new NoticesEnv();

    @Test
    public void broadcastIsSentAndScreenCloses() throws Exception {
        env.server.answer("POST", "v2/chats/conversations/add", "{\"status\":\"success\"}");
        // Two users with distinct ids, 31 picked and 32 left out, so the body checks can tell
        // participantList apart from unSelectedIds.
        ChatUser picked = new ChatUser();
        picked.setUserId(31);
        ChatUser left = new ChatUser();
        left.setUserId(32);
        // One course id (4) and two batch ids (8 and 9); the batch count of 2 is what the body
        // check looks for.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CreateBroadcastActivity.class)
                .putIntegerArrayListExtra(CreateBroadcastActivity.PARAM_COURSE_IDS, new ArrayList<>(Arrays.asList(4)))
                .putIntegerArrayListExtra(CreateBroadcastActivity.PARAM_BATCH_IDS, new ArrayList<>(Arrays.asList(8, 9)))
                .putParcelableArrayListExtra(CreateBroadcastActivity.PARAM_SELECTED, new ArrayList<>(Arrays.asList(picked)))
                .putParcelableArrayListExtra(CreateBroadcastActivity.PARAM_UNSELECTED, new ArrayList<>(Arrays.asList(left)));
        // setup() takes the activity through create, start and resume, so its views exist before
        // the message text is set.
        CreateBroadcastActivity activity = Robolectric.buildActivity(CreateBroadcastActivity.class, intent).setup().get();
        ((EditText) activity.findViewById(R.id.et_broadcast_message)).setText("Holiday tomorrow");
        activity.findViewById(R.id.btn_send_broadcast).performClick();

        // The body is read only after the screen reports finishing, so the POST has been recorded
        // by the time the server is asked for it.
        NoticesEnv.until(activity::isFinishing, "the broadcast screen stayed open");
        JsonObject body = env.server.last("POST", "v2/chats/conversations/add").json().getAsJsonObject();
        assertEquals(3, body.get("conversationType").getAsInt());
        // Each check follows one extra into the body: user 31 into participantList, user 32 into
        // unSelectedIds, the two batch ids into batchIds and the typed text into
        // messageDetails.message.
        assertEquals(31, body.getAsJsonArray("participantList").get(0).getAsInt());
        assertEquals(32, body.getAsJsonArray("unSelectedIds").get(0).getAsInt());
        assertEquals(2, body.getAsJsonArray("batchIds").size());
        assertEquals(0, body.get("isAllSelected").getAsInt());
        assertEquals("Holiday tomorrow", body.getAsJsonObject("messageDetails").get("message").getAsString());
        // The same recorded request must also carry this exact value in its x-access-token header.
        assertEquals("token-14", env.server.last("POST", "v2/chats/conversations/add").header("x-access-token"));
    }
}
