/*
 * Drives a LiveSessionActivity through socket events with the help of a LiveSocketRig. Each test
 * opens a room with rig.goLive, pushes server events with rig.send, and either polls the main
 * looper until the screen shows the effect or reads what the room emitted with rig.next. Tests
 * that pass true to goLive check the tutor's people panel, and those that pass false check the
 * student's chat, polls and hand. The room and the rig are per test, while
 * LiveChatNEvents.INSTANCE is shared and gets reset after each test.
 */
package app.liveroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.chat.ChatManager;
import app.homework.HomeworkServerEnv;
import app.livechat.events.LiveChatNEvents;
import co.classplus.app.ui.common.videostore.batchdetail.OnlineBatchDetailActivity;
import co.classplus.app.ui.livesession.ui.session.activities.LiveSessionActivity;
import co.rios.aeqhq.R;
import java.util.ArrayList;
import live.hms.video.sdk.HMSSDK;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The live room (LiveSessionActivity, reached from the batch's live card) joins the live-class socket
 * session as the signed-in student, against a Socket.IO server on this machine: the tutor's
 * message and chat switch-off arrive, the student's message goes out, a poll shows in the polls
 * panel and takes an answer, and the room closes when the class ends.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveRoomTest {
    @Rule
    public final HomeworkServerEnv env = new HomeworkServerEnv();
    private final LiveSocketRig rig = new LiveSocketRig();

    @After
    public void stop() {
        rig.close();
        // LiveChatNEvents.INSTANCE outlives the test, so an SDK set by one test
        // (tutorSeesAndSearchesThePeopleInTheRoom) would otherwise carry into the next room.
        LiveChatNEvents.INSTANCE.setSdk(null);
    }

    /**
     * Covers a whole student session in order: incoming chat, outgoing chat, a poll and its
     * answer, then the class ending.
     */
    @Test
    public void studentChatsAnswersAPollAndLeavesWhenTheClassEnds() throws Exception {
        ActivityController<LiveSessionActivity> room = rig.goLive(env, false);
        // The default env signs in with the user name "tutor-token", so this checks that the join
        // carries the signed-in user's name as its token.
        assertEquals(env.dataManager.getUserName(), rig.joined.get("token"));
        assertEquals("7", rig.joined.get("liveConversationId"));
        ChatManager chat = room.get().chatManager;

        // The "_conversationId" "7" in each pushed event matches the id the room joined with.
        rig.send("message", new JSONObject("{\"messageDetails\":{\"_conversationId\":\"7\",\"userId\":9,\"userName\":\"Tutor\","
                + "\"userType\":3,\"messageText\":\"Welcome\",\"messageTime\":\"2026-01-01 10:00:00\"}}"));
        rig.send("isStudentChatEnabled", new JSONObject("{\"value\":0,\"_conversationId\":\"7\"}"));
        // Both effects arrive asynchronously, so one wait covers both. A value of 0 for
        // isStudentChatEnabled must turn the disabled flag to TRUE.
        HomeworkServerEnv.await(() -> chat.getMessages().size() == 1 && Boolean.TRUE.equals(chat.getChatDisabledLiveData().getValue()));
        assertEquals("Welcome", chat.getMessages().get(0).getMessage());

        chat.sendChatMessage("Thank you");
        // rig.next gives the payload the room emitted under this event name, which here carries
        // the conversation id at top level and the text under messageDetails.
        JSONObject sent = (JSONObject) rig.next("message");
        assertEquals("7", sent.getString("_conversationId"));
        assertEquals("Thank you", sent.getJSONObject("messageDetails").getString("messageText"));

        // The options arrive as index 2 Sunday, then index 1 Monday. The assertion below expects
        // Monday in row 0, so the panel orders options by index.
        rig.send("poll_created", new JSONObject("{\"poll\":{\"question\":\"Best day?\",\"optionList\":"
                + "[{\"index\":\"2\",\"text\":\"Sunday\"},{\"index\":\"1\",\"text\":\"Monday\"}]}}"));
        RecyclerView options = room.get().findViewById(R.id.option_rv);
        // A RecyclerView adds no child views until it is measured and laid out, so each poll lays
        // it out again to pick up rows the adapter has just received.
        HomeworkServerEnv.await(() -> {
            options.measure(0, 0);
            options.layout(0, 0, 480, 800);
            return options.getChildCount() == 2;
        });
        assertEquals("Q. Best day?", ((TextView) room.get().findViewById(R.id.question_tv)).getText().toString());
        assertEquals("Please select your answer", ((TextView) room.get().findViewById(R.id.title_tv)).getText().toString());
        assertEquals("Monday", ((TextView) options.getChildAt(0)).getText().toString());
        // Clicking row 1 (Sunday) must select it and clear row 0, so a poll holds one choice at a
        // time.
        options.getChildAt(1).performClick();
        HomeworkServerEnv.await(() -> options.getChildAt(1).isSelected() && !options.getChildAt(0).isSelected());

        rig.send("endLiveConversation", new JSONObject("{\"_conversationId\":\"7\"}"));
        // endLiveConversation only finishes the activity, so destroy is called to run the rest of
        // its lifecycle.
        HomeworkServerEnv.await(() -> room.get().isFinishing());
        room.destroy();
    }

    /** The class starts with the students' chat off: the student's chat panel says so and its send button turns off. */
    @Test
    public void classStartsWithTheStudentsChatOff() throws Exception {
        ActivityController<LiveSessionActivity> room = rig.goLive(env, false);
        View chat = room.get().findViewById(R.id.chat_panel);

        // The flag arrives with class_started rather than as its own chat-switch event.
        rig.send("class_started", new JSONObject("{\"sessionId\":\"7\",\"streamKey\":\"k7\",\"cdnUrl\":\"https://cdn.example/7\",\"isChatDisabled\":true}"));
        RecyclerView rows = chat.findViewById(R.id.rvChat);
        awaitRowsWith(rows, "Chat disabled");
        // Besides the "Chat disabled" row, the chat panel's send button must turn off.
        assertFalse(chat.findViewById(R.id.ibSend).isEnabled());
        room.destroy();
    }

    /** The tutor's people panel lists the session's students with their count, finds one by name and says when none matches. */
    @Test
    public void tutorSeesAndSearchesThePeopleInTheRoom() throws Exception {
        // This room gets the video SDK, unlike aStudentInAChatCallRoomShowsInThePeoplePanel, which
        // leaves it unset.
        LiveChatNEvents.INSTANCE.setSdk(new HMSSDK());
        ActivityController<LiveSessionActivity> room = rig.goLive(env, true);

        // session_students carries a JSON array rather than an object.
        rig.send("session_students", new JSONArray("[{\"userId\":\"21\",\"name\":\"Asha\",\"sessionId\":\"7\"},"
                + "{\"userId\":\"22\",\"name\":\"Ravi\",\"sessionId\":\"7\"}]"));
        RecyclerView people = room.get().findViewById(R.id.rvMessages);
        TextView count = room.get().findViewById(R.id.tvSubtitle);
        HomeworkServerEnv.await(() -> {
            people.measure(0, 0);
            people.layout(0, 0, 480, 800);
            return people.getChildCount() == 2 && "People (2)".equals(count.getText().toString());
        });
        ((EditText) room.get().findViewById(R.id.etSearch)).setText(" as");
        ArrayList<View> found = new ArrayList<>();
        HomeworkServerEnv.await(() -> {
            people.measure(0, 0);
            people.layout(0, 0, 480, 800);
            found.clear();
            // findViewsWithText appends to the list, which is why it is cleared on every poll.
            people.findViewsWithText(found, "Asha", View.FIND_VIEWS_WITH_TEXT);
            return people.getChildCount() == 1 && found.size() == 1;
        });
        ((EditText) room.get().findViewById(R.id.etSearch)).setText("zo");
        // "zo" matches no one, so the empty-result view shows and repeats the query in its
        // message.
        assertEquals(View.VISIBLE, room.get().findViewById(R.id.llNoSearchResult).getVisibility());
        assertEquals("No one named \"zo\" is in the class", ((TextView) room.get().findViewById(R.id.tvTitle)).getText().toString());
        room.destroy();
    }

    /** In a room without the video SDK (the chat call), the session's student shows in the tutor's people panel. */
    @Test
    public void aStudentInAChatCallRoomShowsInThePeoplePanel() throws Exception {
        // No SDK is set here, so the room runs as a chat call.
        ActivityController<LiveSessionActivity> room = rig.goLive(env, true);
        rig.send("session_students", new JSONArray("[{\"userId\":\"21\",\"name\":\"Asha\",\"sessionId\":\"7\"}]"));
        RecyclerView people = room.get().findViewById(R.id.rvMessages);
        awaitRowsWith(people, "Asha");
        assertEquals(1, people.getChildCount());
        room.destroy();
    }

    /** A student lowers their raised hand from the people panel; the session hears it. */
    @Test
    public void studentLowersTheirHandFromThePeoplePanel() throws Exception {
        ActivityController<LiveSessionActivity> room = rig.goLive(env, false);

        // The room's ivSend button, not the chat panel's, lowers the hand. The test pins the
        // numeric event type the session gets.
        room.get().findViewById(R.id.ivSend).performClick();
        JSONObject event = (JSONObject) rig.next("student_events");
        assertEquals(93, event.getInt("eventType"));
        assertEquals(false, event.getBoolean("isAllowed"));
        room.destroy();
    }

    /** A student's room shows the session's course on its trial card; buying opens the course. */
    @Test
    public void studentSeesTheTrialCourseAndOpensItToBuy() throws Exception {
        // The answer is set up before the room opens, because the room asks for the course detail
        // of session 7 while starting.
        env.server.answer("GET", "v2/course/student/courseDetail/7",
                "{\"data\":{\"course\":{\"id\":77,\"details\":{\"name\":\"Algebra\",\"description\":\"Ten weeks\"}}}}");
        ActivityController<LiveSessionActivity> controller = rig.goLive(env, false);
        LiveSessionActivity room = controller.get();
        // The trial card is only filled in once the answer arrives, so the test waits for its
        // title.
        HomeworkServerEnv.await(() -> room.findViewById(R.id.tvCourseTitle) != null);
        assertEquals("Algebra", ((TextView) room.findViewById(R.id.tvCourseTitle)).getText().toString());

        room.findViewById(R.id.tvBuyCourse).performClick();
        // peek waits without consuming, and the next line then takes the intent off the queue.
        HomeworkServerEnv.await(() -> shadowOf(room).peekNextStartedActivity() != null);
        Intent course = shadowOf(room).getNextStartedActivity();
        assertEquals(OnlineBatchDetailActivity.class.getName(), course.getComponent().getClassName());
        // With -1 as the default, a missing extra fails the comparison instead of passing by
        // chance.
        assertEquals(77, course.getIntExtra("PARAM_COURSE_ID", -1));
        controller.destroy();
    }

    /** A student past the chat intro sends a message from the chat panel and sees it with the tutor's answer. */
    @Test
    public void studentSendsAMessageFromTheChatPanelAndSeesTheAnswer() throws Exception {
        ActivityController<LiveSessionActivity> room = rig.goLive(env, false);
        View chat = room.get().findViewById(R.id.chat_panel);

        // The intro has to be dismissed before the message box is used.
        chat.findViewById(R.id.bGotIt).performClick();
        ((EditText) chat.findViewById(R.id.etEmoji)).setText("Is it on the test?");
        chat.findViewById(R.id.ibSend).performClick();
        JSONObject sent = (JSONObject) rig.next("message");
        assertEquals("Is it on the test?", sent.getJSONObject("messageDetails").getString("messageText"));

        rig.send("message", new JSONObject("{\"messageDetails\":{\"_conversationId\":\"7\",\"userId\":9,\"userName\":\"Tutor\","
                + "\"userType\":3,\"messageText\":\"Yes, chapter two\",\"messageTime\":\"2026-01-01 10:00:00\"}}"));
        RecyclerView rows = chat.findViewById(R.id.rvChat);
        awaitRowsWith(rows, "Is it on the test?", "Yes, chapter two");
        // The loop keeps the last row whose initials are visible, which is the tutor's answer
        // because it follows the student's own message.
        TextView initials = null;
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView row = rows.getChildAt(i).findViewById(R.id.tvParticipantInitials);
            if (row.getVisibility() == View.VISIBLE) initials = row;
        }
        // The name "Tutor" with no picture gives the initial "T".
        assertEquals("the tutor's picture-less row shows the name's initials", "T", initials.getText().toString());
        room.destroy();
    }

    /** Lays the chat rows out until each of the texts shows in them. */
    private static void awaitRowsWith(RecyclerView rows, String... texts) throws InterruptedException {
        ArrayList<View> found = new ArrayList<>();
        HomeworkServerEnv.await(() -> {
            rows.measure(0, 0);
            rows.layout(0, 0, 480, 800);
            found.clear();
            // Android matches each text as a case-insensitive substring, and every match adds a
            // view. The count equals texts.length only when each text shows in exactly one row.
            for (String text : texts) rows.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
            return found.size() == texts.length;
        });
    }
}
