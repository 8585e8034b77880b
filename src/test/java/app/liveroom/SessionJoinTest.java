/*
 * Robolectric tests of the session preview's start button, using HomeworkServerEnv's recording
 * HTTP server. The first two tests build the preview directly from an intent carrying session key
 * "key-7". One checks the started room intent and the join request's body and token header; the
 * other checks that a refused join shows the server's message and starts nothing. The third goes
 * through LiveSocketRig.goLive from the batch's live card and checks a different join endpoint's
 * body and the socket query.
 */
package app.liveroom;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import app.homework.HomeworkServerEnv;
import co.classplus.app.ui.livesession.ui.session.activities.LiveSessionActivity;
import co.classplus.app.ui.livesession.ui.session.activities.SessionPreviewActivity;
import co.rios.aeqhq.R;
import com.google.gson.JsonObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Joining: the session preview's start button joins the session on the stand-in server as
 * the signed-in user (a tutor, as the join says) and opens the live room on it; a refused join shows the server's message.
 */
@RunWith(RobolectricTestRunner.class)
public class SessionJoinTest {

    @Test
    public void startJoinsTheSessionAndOpensTheRoom() throws Exception {
        // The tutor's sign-in is what the header assertion below expects as "tutor-token".
        try (HomeworkServerEnv env = HomeworkServerEnv.tutor()) {
            env.server.answer("POST", "v1/100ms/joinSession", "{\"data\":{}}");
            SessionPreviewActivity preview = Robolectric.buildActivity(SessionPreviewActivity.class,
                    new Intent(env.app, SessionPreviewActivity.class).putExtra(SessionPreviewActivity.PARAM_SESSION_KEY, "key-7")).setup().get();
            preview.findViewById(R.id.startSession).performClick();
            // The join runs asynchronously, so the test waits until an activity has been started
            // before taking its intent.
            HomeworkServerEnv.await(() -> shadowOf(preview).peekNextStartedActivity() != null);

            Intent room = shadowOf(preview).getNextStartedActivity();
            assertEquals(LiveSessionActivity.class.getName(), room.getComponent().getClassName());
            // The room receives the preview's session key as its session id.
            assertEquals("key-7", room.getStringExtra(LiveSessionActivity.PARAM_SESSION_ID));
            JsonObject body = env.server.last("POST", "v1/100ms/joinSession").json().getAsJsonObject();
            assertEquals("key-7", body.get("sessionKey").getAsString());
            // isTutor is true because the signed-in user is a tutor.
            assertEquals(true, body.get("isTutor").getAsBoolean());
            assertEquals("tutor-token", env.server.last("POST", "v1/100ms/joinSession").header("x-access-token"));
        }
    }

    @Test
    public void aRefusedJoinShowsTheServersMessage() throws Exception {
        try (HomeworkServerEnv env = new HomeworkServerEnv()) {
            // A 403 whose body holds a message. The preview is expected to toast that message and
            // start no room.
            env.server.answer("POST", "v1/100ms/joinSession", 403, "{\"message\":\"Session is full\"}");
            SessionPreviewActivity preview = Robolectric.buildActivity(SessionPreviewActivity.class,
                    new Intent(env.app, SessionPreviewActivity.class).putExtra(SessionPreviewActivity.PARAM_SESSION_KEY, "key-7")).setup().get();
            preview.findViewById(R.id.startSession).performClick();
            HomeworkServerEnv.await(() -> ShadowToast.getTextOfLatestToast() != null);

            assertEquals("Session is full", ShadowToast.getTextOfLatestToast());
            // null here means the refused join started no activity at all.
            assertEquals(null, shadowOf(preview).getNextStartedActivity());
        }
    }

    /** The batch overview's GO LIVE on a live card whose link names an hms session opens the session preview through the link; start joins the link's session and opens the room on it, as the tutor. */
    @Test
    public void goLiveOnTheBatchsHmsLiveCardJoinsTheLinksSession() throws Exception {
        // try-with-resources closes in reverse order: the rig first, which clears the socket
        // factory and closes the env's screens, then the env.
        try (HomeworkServerEnv env = new HomeworkServerEnv(); LiveSocketRig rig = new LiveSocketRig()) {
            // The room is destroyed at once. Only the recorded join request and socket query are
            // checked.
            rig.goLive(env, true).destroy();
            JsonObject body = env.server.last("POST", "v3/mm/session/join").json().getAsJsonObject();
            assertEquals("Algebra 9", body.get("entityName").getAsString());
            assertEquals(true, body.get("rejoin").getAsBoolean());
            // The socket query carries the deeplink's sessionId 7 as the string "7".
            assertEquals("7", rig.joined.get("liveConversationId"));
            assertEquals("the tutor's join sends the tutor's video state", "1", rig.joined.get("isTutorVideoEnabled"));
        }
    }
}
