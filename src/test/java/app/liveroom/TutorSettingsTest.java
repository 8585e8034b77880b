package app.liveroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.CompoundButton;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.config.ApplicationHelperFactory;
import app.homework.HomeworkServerEnv;
import app.livechat.events.LiveChatNEvents;
import co.classplus.app.ClassplusApplication;
import co.classplus.app.ui.meltedor.ui.session.activities.LiveSessionActivity;
import co.rios.aeqhq.R;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.util.List;
import java.util.concurrent.TimeUnit;
import live.hms.video.sdk.HMSSDK;
import org.json.JSONArray;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Job 6: the tutor's side of the live room: the settings panel (SettingsFragment), opened from the room's settings button, and the people panel's hand raises. */
@RunWith(RobolectricTestRunner.class)
public class TutorSettingsTest {
    private final LiveSocketRig rig = new LiveSocketRig();
    private final HMSSDK sdk = new HMSSDK();
    private ActivityController<LiveSessionActivity> controller;

    @After
    public void stop() {
        controller.destroy();
        rig.close();
        LiveChatNEvents.INSTANCE.reset();
    }

    /** Private chat on, then chat and hand raises off: the room hears chat and hand raises off, the panel shows private chat off with chat. */
    @Test
    public void tutorTurnsChatAndHandRaisesOffInTheRoom() throws Exception {
        LiveSessionActivity room = openSettings();
        CompoundButton privateChat = room.findViewById(R.id.switchPrivateChat);
        CompoundButton chat = room.findViewById(R.id.switchRepliesChat);
        CompoundButton handRaise = room.findViewById(R.id.switchHandRaiseRequest);
        assertTrue(chat.isChecked() && handRaise.isChecked() && !privateChat.isChecked());

        privateChat.performClick();
        assertTrue(privateChat.isChecked());
        chat.performClick();
        handRaise.performClick();

        assertFalse(privateChat.isChecked());
        assertEquals("Toggle to turn on chat for students", ((TextView) room.findViewById(R.id.tvChatDescription)).getText().toString());
        List<Object[]> sent = sdk.sent;
        assertEquals("CHAT_DISABLED", sent.get(sent.size() - 2)[2]);
        JsonObject meta = JsonParser.parseString((String) sent.get(sent.size() - 1)[1]).getAsJsonObject();
        assertEquals("CHAT_DISABLED", meta.get("chatStatus").getAsString());
        assertEquals("HANDRAISE_DISABLED", meta.get("handRaiseStatus").getAsString());
    }

    /** The hand-raise sound turns back off by itself while hand-raise requests are off. */
    @Test
    public void handRaiseSoundStaysOffWithoutHandRaiseRequests() throws Exception {
        LiveSessionActivity room = openSettings();
        CompoundButton sound = room.findViewById(R.id.switchNotificationSound);
        room.findViewById(R.id.switchHandRaiseRequest).performClick();
        sound.performClick();
        sound.performClick();
        assertFalse(sound.isChecked());
        assertTrue(room.viewModel.isNotificationSoundEnabled());
    }

    /** Job 6: while a raised hand is already taken, the tutor's tap on another student's hand is refused. */
    @Test
    public void tutorCannotTakeASecondRaisedHand() throws Exception {
        LiveSessionActivity room = openRoom();
        rig.send("session_students", new JSONArray("[{\"userId\":\"21\",\"name\":\"Asha\",\"sessionId\":\"s1\"}]"));
        RecyclerView people = room.findViewById(R.id.rvMessages);
        HomeworkServerEnv.await(() -> {
            people.measure(0, 0);
            people.layout(0, 0, 480, 800);
            return people.getChildCount() == 1;
        });
        room.viewModel.updateHandRaiseCounter(true);
        people.getChildAt(0).findViewById(R.id.ivHandRaiseAcceptReject).performClick();
        assertEquals(room.getString(R.string.unable_to_accept_multiple_hand_requests), ShadowToast.getTextOfLatestToast());
    }

    /** The tutor's room with the 100ms stand-in, its settings panel opened from the settings button. */
    private LiveSessionActivity openSettings() throws Exception {
        LiveSessionActivity room = openRoom();
        room.findViewById(R.id.tvSettings).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return room;
    }

    /** The tutor's room on session s1 with the 100ms stand-in, opened by its intent once it has joined the socket. */
    private LiveSessionActivity openRoom() throws Exception {
        ClassplusApplication app = (ClassplusApplication) RuntimeEnvironment.getApplication();
        ApplicationHelperFactory.newInstance(app);
        app.dataManager.setUserName("tok-1");
        LiveChatNEvents.INSTANCE.setSdk(sdk);
        controller = Robolectric.buildActivity(LiveSessionActivity.class,
                new Intent(app, LiveSessionActivity.class).putExtra(LiveSessionActivity.PARAM_SESSION_ID, "s1")
                        .putExtra(LiveSessionActivity.PARAM_IS_TUTOR, true)).setup();
        LiveSessionActivity room = controller.get();
        rig.queries.poll(20, TimeUnit.SECONDS);
        return room;
    }
}
