package app.liveroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.PopupWindow;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.dialog.ConfirmDialogFragment;
import app.homework.HomeworkServerEnv;
import app.livechat.events.LiveChatNEvents;
import co.classplus.app.ui.livesession.ui.session.activities.LiveSessionActivity;
import co.rios.aeqhq.R;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.webengage.sdk.android.Analytics;
import com.webengage.sdk.android.WebEngage;
import java.util.List;
import live.hms.video.sdk.HMSSDK;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The tutor's side of the live room, reached from the batch's live card: the settings panel (SettingsFragment), opened from the room's settings button, and the people panel's hand raises and block menu. */
@RunWith(RobolectricTestRunner.class)
public class TutorSettingsTest {
    @Rule
    public final HomeworkServerEnv env = new HomeworkServerEnv();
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

    /** While a raised hand is already taken, the tutor's tap on another student's hand is refused. */
    @Test
    public void tutorCannotTakeASecondRaisedHand() throws Exception {
        LiveSessionActivity room = openRoom();
        rig.send("session_students", new JSONArray("[{\"userId\":\"21\",\"name\":\"Asha\",\"sessionId\":\"7\"}]"));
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

    /** The tutor blocks a student from the student's menu in the people panel once the dialog is confirmed; the block is tracked and the row shows it. */
    @Test
    public void tutorBlocksAStudentFromTheirMenuAfterConfirming() throws Exception {
        LiveSessionActivity room = openRoom();
        rig.send("student_joined", new JSONObject("{\"sessionId\":\"7\",\"uid\":\"21\",\"name\":\"Asha\",\"connectionID\":\"c21\"}"));
        RecyclerView people = room.findViewById(R.id.rvMessages);
        HomeworkServerEnv.await(() -> {
            people.measure(0, 0);
            people.layout(0, 0, 480, 800);
            return people.getChildCount() == 1;
        });
        people.getChildAt(0).findViewById(R.id.ivMenuOptions).performClick();
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        TextView block = menu.getContentView().findViewById(R.id.tvBlockUser);
        assertEquals(room.getString(R.string.menu_block_user), block.getText().toString());
        block.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ConfirmDialogFragment confirm = (ConfirmDialogFragment) room.getSupportFragmentManager().findFragmentByTag("TAG_CONFIRMATION_DIALOG");
        confirm.requireView().findViewById(R.id.bOptionRight).performClick();

        List<Analytics.Event> tracked = WebEngage.get().analytics().getTrackedEvents();
        assertEquals("block_live_class_user_click", tracked.get(tracked.size() - 1).name);
        assertEquals("Asha", tracked.get(tracked.size() - 1).attributes.get("student_name"));
        HomeworkServerEnv.await(() -> {
            people.measure(0, 0);
            people.layout(0, 0, 480, 800);
            return people.getChildAt(0).findViewById(R.id.ivBlockedStatus).getVisibility() == View.VISIBLE;
        });
        assertFalse(menu.isShowing());
    }

    /** In a room without the video SDK (the chat call), the settings panel opens and turning chat off tells the students. */
    @Test
    public void tutorTurnsChatOffFromTheSettingsOfAChatCallRoom() throws Exception {
        controller = rig.goLive(env, true);
        LiveSessionActivity room = controller.get();
        room.getSupportFragmentManager().beginTransaction().replace(R.id.settings_panel,
                SettingsFragment.Companion.newInstance(true, true, true, false, false, true, 1, false)).commitNow();
        room.findViewById(R.id.switchRepliesChat).performClick();

        JSONObject event = (JSONObject) rig.next("student_events");
        assertEquals(98, event.getInt("eventType"));
        assertFalse(event.getBoolean("isAllowed"));
    }

    /** The tutor's room with the 100ms stand-in, its settings panel opened from the settings button. */
    private LiveSessionActivity openSettings() throws Exception {
        LiveSessionActivity room = openRoom();
        room.findViewById(R.id.tvSettings).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return room;
    }

    /** The tutor's room with the 100ms stand-in, reached from the batch's live card, once it has joined the socket. */
    private LiveSessionActivity openRoom() throws Exception {
        LiveChatNEvents.INSTANCE.setSdk(sdk);
        controller = rig.goLive(env, true);
        return controller.get();
    }
}
