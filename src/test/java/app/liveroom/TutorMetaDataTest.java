/*
 * The test drives the LiveChatNEvents singleton with an HMSSDK double that records each call in
 * its sent list. It sets the tutor's metadata, flips the video switch off, and checks three
 * things: the republished metadata carries all four statuses, a video-disabled message follows it,
 * and the local video track is muted. The @After reset clears the singleton, so its sdk and state
 * do not leak into other tests.
 */
package app.liveroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.livechat.events.LiveChatNEvents;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import live.hms.video.sdk.HMSSDK;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * In-session messaging (LiveChatNEvents): every change of one of the tutor's switches republishes
 * the whole room metadata (mic, video, chat, hand raise) and announces the change to the room.
 */
@RunWith(RobolectricTestRunner.class)
public class TutorMetaDataTest {
    private final HMSSDK sdk = new HMSSDK();

    @After
    public void reset() {
        LiveChatNEvents.INSTANCE.reset();
    }

    @Test
    public void aSwitchChangeRepublishesAllTheTutorsStates() {
        LiveChatNEvents.INSTANCE.setSdk(sdk);
        LiveChatNEvents.INSTANCE.setUserMetaData(true, false, true, true, false);
        LiveChatNEvents.INSTANCE.postTutorVideoStatus(false);

        // Entry 1 of sent is the metadata publish, whose element 1 is the JSON string. Entry 2 is
        // the room message, whose element 2 is its text.
        JsonObject meta = JsonParser.parseString((String) sdk.sent.get(1)[1]).getAsJsonObject();
        assertEquals("TUTOR_MIC_MUTED", meta.get("tutorMicStatus").getAsString());
        assertEquals("TUTOR_VIDEO_DISABLED", meta.get("tutorVideoStatus").getAsString());
        assertEquals("CHAT_DISABLED", meta.get("chatStatus").getAsString());
        assertEquals("HANDRAISE_ENABLED", meta.get("handRaiseStatus").getAsString());
        assertEquals("TUTOR_VIDEO_DISABLED", sdk.sent.get(2)[2]);
        assertTrue(sdk.getLocalPeer().getVideoTrack().isMute());
    }
}
