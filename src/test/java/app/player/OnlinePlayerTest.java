/*
 * Starts the online player activity on a video parsed from JSON and checks what it plays after
 * asking the server for the video's signed URL. Each test builds its own HomeworkServerEnv, sets
 * the answer it needs, creates the activity from createIntent and waits until the player holds a
 * media item, or, with the server stopped, until a no-connection toast appears. tearDown destroys
 * the activity if one was built and closes the environment.
 */
package app.player;

import static org.junit.Assert.assertEquals;

import app.homework.HomeworkServerEnv;
import co.classplus.app.ClassplusApplication;
import co.classplus.app.data.model.videostore.content.ContentBaseModel;
import co.classplus.app.ui.common.offline.player.OnlineExoPlayerActivity;
import com.google.android.exoplayer2.MediaItem;
import com.google.gson.Gson;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import stubs.server.StandInServer;

/**
 * The online player, opened on a video as the store opens it and built by the
 * app's graph, asks the server for the video's signed URL and plays it, or its DRM manifest under its licence.
 */
@RunWith(RobolectricTestRunner.class)
public class OnlinePlayerTest {
    private HomeworkServerEnv env;
    private ActivityController<OnlineExoPlayerActivity> controller;

    @After
    public void tearDown() {
        // The controller is still null when a test fails before building the activity.
        if (controller != null) controller.destroy();
        env.close();
    }

    @Test
    public void playsTheSignedUrlOfTheVideo() throws Exception {
        env = new HomeworkServerEnv();
        ((ClassplusApplication) env.app).dataManager.setUserName("student-token");
        env.server.answer("GET", "cams/uploader/video/jw-signed-url",
                "{\"status\":\"success\",\"url\":\"https://cdn.example/v/42.m3u8?sig=abc\"}");
        // Gson fills the model from JSON, giving the video an id and its own URL without building
        // it by hand.
        ContentBaseModel video = new Gson().fromJson("{\"id\":42,\"name\":\"Optics\",\"url\":\"https://media.example/42.m3u8\"}",
                ContentBaseModel.class);

        controller = Robolectric.buildActivity(OnlineExoPlayerActivity.class,
                OnlineExoPlayerActivity.createIntent(env.app, video, 1, false)).setup();
        OnlineExoPlayerActivity activity = controller.get();

        // The player is given its item only after the signed-URL answer arrives, so the test polls
        // until an item is present.
        HomeworkServerEnv.await(() -> activity.player.getCurrentMediaItem() != null);
        assertEquals("https://cdn.example/v/42.m3u8?sig=abc",
                activity.player.getCurrentMediaItem().playbackProperties.uri.toString());
        StandInServer.Request sent = env.server.last("GET", "cams/uploader/video/jw-signed-url");
        assertEquals("student-token", sent.header("x-access-token"));
        // The request sends the video's own URL as the url parameter and its id, 42, as contentId.
        assertEquals("https://media.example/42.m3u8", sent.query.get("url"));
        assertEquals("42", sent.query.get("contentId"));
    }

    @Test
    public void aVideoWithDrmUrlsPlaysItsManifestUnderItsLicence() throws Exception {
        env = new HomeworkServerEnv();
        // The answer holds both a plain url and drmUrls, and the player is expected to take the
        // DRM manifest.
        env.server.answer("GET", "cams/uploader/video/jw-signed-url", "{\"status\":\"success\",\"url\":\"https://cdn.example/plain.m3u8\","
                + "\"drmUrls\":{\"manifestUrl\":\"https://cdn.example/42/drm.m3u8\",\"licenseUrl\":\"https://drm.example/licence\"}}");
        ContentBaseModel video = new Gson().fromJson("{\"id\":42,\"url\":\"https://media.example/42.m3u8\"}", ContentBaseModel.class);
        controller = Robolectric.buildActivity(OnlineExoPlayerActivity.class,
                OnlineExoPlayerActivity.createIntent(env.app, video, 1, false)).setup();
        OnlineExoPlayerActivity activity = controller.get();

        HomeworkServerEnv.await(() -> activity.player.getCurrentMediaItem() != null);
        MediaItem.PlaybackProperties played = activity.player.getCurrentMediaItem().playbackProperties;
        assertEquals("https://cdn.example/42/drm.m3u8", played.uri.toString());
        // The licence URL from drmUrls becomes the media item's DRM licence address.
        assertEquals("https://drm.example/licence", played.drmConfiguration.licenseUri.toString());
    }

    /** Mended: a signed-URL request that got no answer was only logged, and the player waited with nothing to play and no word. */
    @Test
    public void aSignedUrlThatCannotBeFetchedIsReported() throws Exception {
        env = new HomeworkServerEnv();
        // The server is stopped before the activity starts, so the signed-URL request cannot be
        // answered.
        env.server.stop();
        ContentBaseModel video = new Gson().fromJson("{\"id\":42,\"url\":\"https://media.example/42.m3u8\"}", ContentBaseModel.class);
        controller = Robolectric.buildActivity(OnlineExoPlayerActivity.class,
                OnlineExoPlayerActivity.createIntent(env.app, video, 1, false)).setup();

        // Passes once the latest toast shows the app's no-connection string.
        HomeworkServerEnv.await(() -> env.app.getString(co.rios.aeqhq.R.string.no_internet_connection)
                .equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
    }
}
