package youtube.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;
import app.homework.HomeworkServerEnv;
import co.classplus.app.ClassplusApplication;
import co.classplus.app.ui.tutor.batchdetails.resources.ytcustom.YTPlayerActivity;
import co.rios.aeqhq.R;
import com.google.gson.JsonObject;
import java.time.Duration;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import player.PlayerState;

/**
 * Job 7 of issue 15: the YouTube player, opened on a video as the resources list opens it, plays it under the app's
 * controls (pause, fullscreen) and on leaving tells the server how long it was watched.
 */
@RunWith(RobolectricTestRunner.class)
public class YTPlayerTest {
    @Rule
    public final HomeworkServerEnv env = new HomeworkServerEnv();

    @Test
    public void controlsDriveThePlayerAndWatchTimeReachesTheServer() throws Exception {
        ((ClassplusApplication) env.app).dataManager.setUserName("student-token");
        env.server.answer("POST", "v2/users/youtube/subscriberActivity", "{\"status\":\"success\"}");
        ActivityController<YTPlayerActivity> controller = Robolectric.buildActivity(YTPlayerActivity.class,
                YTPlayerActivity.Companion.getStartIntent(env.app, false, true, "dQw4w9", "42", "Course", 7, null)).setup();
        YTPlayerActivity activity = controller.get();
        assertEquals("dQw4w9", activity.youTubePlayerView.getPlayer().getVideoId());
        assertEquals(PlayerState.PLAYING, activity.youTubePlayerView.getPlayer().getState());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        activity.findViewById(R.id.play_pause_button).performClick();
        assertEquals(PlayerState.PAUSED, activity.youTubePlayerView.getPlayer().getState());
        activity.findViewById(R.id.iv_fullscreen).performClick();
        assertTrue(activity.youTubePlayerView.isFullScreen());
        assertEquals(activity.getString(R.string.exit_fullscreen),
                ((TextView) activity.findViewById(R.id.tv_fullscreen_state)).getText().toString());

        controller.pause().stop().destroy();
        HomeworkServerEnv.until(() -> env.server.last("POST", "v2/users/youtube/subscriberActivity") != null,
                "the watch time did not reach the server");
        String body = env.server.last("POST", "v2/users/youtube/subscriberActivity").body;
        assertTrue(body, body.contains("\"duration\":\"30\"") && body.contains("dQw4w9") && body.contains("\"sourceId\":\"42\""));
    }
}
