package app.liveroom;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.chat.ChatManager;
import app.config.ApplicationHelperFactory;
import app.homework.HomeworkServerEnv;
import co.classplus.app.ClassplusApplication;
import co.classplus.app.ui.meltedor.ui.session.activities.LiveSessionActivity;
import co.rios.aeqhq.R;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Job 5: the live room (LiveSessionActivity, opened on a session) joins the live-class socket
 * session as the signed-in student, against a Socket.IO server on this machine: the tutor's
 * message and chat switch-off arrive, the student's message goes out, a poll shows in the polls
 * panel and takes an answer, and the room closes when the class ends.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveRoomTest {
    private final LiveSocketRig rig = new LiveSocketRig();

    @After
    public void stop() {
        rig.close();
    }

    @Test
    public void studentChatsAnswersAPollAndLeavesWhenTheClassEnds() throws Exception {
        ClassplusApplication app = (ClassplusApplication) RuntimeEnvironment.getApplication();
        ApplicationHelperFactory.newInstance(app);
        app.dataManager.setUserName("tok-1");
        ActivityController<LiveSessionActivity> room = Robolectric.buildActivity(LiveSessionActivity.class,
                new Intent(app, LiveSessionActivity.class).putExtra(LiveSessionActivity.PARAM_SESSION_ID, "s1")).setup();
        Map<String, String> query = rig.queries.poll(20, TimeUnit.SECONDS);
        assertEquals("tok-1", query.get("token"));
        assertEquals("s1", query.get("liveConversationId"));
        ChatManager chat = room.get().chatManager;

        rig.send("message", new JSONObject("{\"messageDetails\":{\"_conversationId\":\"s1\",\"userId\":9,\"userName\":\"Tutor\","
                + "\"userType\":3,\"messageText\":\"Welcome\",\"messageTime\":\"2026-01-01 10:00:00\"}}"));
        rig.send("isStudentChatEnabled", new JSONObject("{\"value\":0,\"_conversationId\":\"s1\"}"));
        HomeworkServerEnv.await(() -> chat.getMessages().size() == 1 && Boolean.TRUE.equals(chat.getChatDisabledLiveData().getValue()));
        assertEquals("Welcome", chat.getMessages().get(0).getMessage());

        chat.sendChatMessage("Thank you");
        JSONObject sent = (JSONObject) rig.next("message");
        assertEquals("s1", sent.getString("_conversationId"));
        assertEquals("Thank you", sent.getJSONObject("messageDetails").getString("messageText"));

        rig.send("poll_created", new JSONObject("{\"poll\":{\"question\":\"Best day?\",\"optionList\":"
                + "[{\"index\":\"2\",\"text\":\"Sunday\"},{\"index\":\"1\",\"text\":\"Monday\"}]}}"));
        RecyclerView options = room.get().findViewById(R.id.option_rv);
        HomeworkServerEnv.await(() -> {
            options.measure(0, 0);
            options.layout(0, 0, 480, 800);
            return options.getChildCount() == 2;
        });
        assertEquals("Q. Best day?", ((TextView) room.get().findViewById(R.id.question_tv)).getText().toString());
        assertEquals("Please select your answer", ((TextView) room.get().findViewById(R.id.title_tv)).getText().toString());
        assertEquals("Monday", ((TextView) options.getChildAt(0)).getText().toString());
        options.getChildAt(1).performClick();
        HomeworkServerEnv.await(() -> options.getChildAt(1).isSelected() && !options.getChildAt(0).isSelected());

        rig.send("endLiveConversation", new JSONObject("{\"_conversationId\":\"s1\"}"));
        HomeworkServerEnv.await(() -> room.get().isFinishing());
        room.destroy();
    }
}
