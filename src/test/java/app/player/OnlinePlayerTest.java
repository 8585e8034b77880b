package app.player;

import static org.junit.Assert.assertEquals;

import app.homework.HomeworkServerEnv;
import co.classplus.app.ClassplusApplication;
import co.classplus.app.data.model.videostore.content.ContentBaseModel;
import co.classplus.app.ui.common.offline.player.OnlineExoPlayerActivity;
import com.google.gson.Gson;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import stubs.server.StandInServer;

/**
 * Job 7 of issue 15: the online player, opened on a video as the store opens it and built by the
 * app's graph, asks the server for the video's signed URL and plays it.
 */
@RunWith(RobolectricTestRunner.class)
public class OnlinePlayerTest {
    private HomeworkServerEnv env;
    private ActivityController<OnlineExoPlayerActivity> controller;

    @After
    public void tearDown() {
        if (controller != null) controller.destroy();
        env.close();
    }

    @Test
    public void playsTheSignedUrlOfTheVideo() throws Exception {
        env = new HomeworkServerEnv();
        ((ClassplusApplication) env.app).dataManager.setUserName("student-token");
        env.server.answer("GET", "cams/uploader/video/jw-signed-url",
                "{\"status\":\"success\",\"url\":\"https://cdn.example/v/42.m3u8?sig=abc\"}");
        ContentBaseModel video = new Gson().fromJson("{\"id\":42,\"name\":\"Optics\",\"url\":\"https://media.example/42.m3u8\"}",
                ContentBaseModel.class);

        controller = Robolectric.buildActivity(OnlineExoPlayerActivity.class,
                OnlineExoPlayerActivity.createIntent(env.app, video, 1, false)).setup();
        OnlineExoPlayerActivity activity = controller.get();

        HomeworkServerEnv.await(() -> activity.player.getCurrentMediaItem() != null);
        assertEquals("https://cdn.example/v/42.m3u8?sig=abc",
                activity.player.getCurrentMediaItem().playbackProperties.uri.toString());
        StandInServer.Request sent = env.server.last("GET", "cams/uploader/video/jw-signed-url");
        assertEquals("student-token", sent.header("x-access-token"));
        assertEquals("https://media.example/42.m3u8", sent.query.get("url"));
        assertEquals("42", sent.query.get("contentId"));
    }
}
