/*
 * Checks the video player screen in two ways: opened from a my videos row, and built directly from
 * its createIntent with a model parsed by Gson. The first test follows the row click's intent into
 * the player and checks the loaded media and title. It then deletes the video and waits for the
 * DELETE request and for the screen to finish. The second test serves the video file's bytes from
 * the rig's server, presses download and compares the saved file with them.
 */
package co.classplus.app.ui.tutor.grow.videos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import app.homework.HomeworkServerEnv;
import co.classplus.app.ui.tutor.grow.GrowTestServer;
import co.classplus.app.data.model.grow.videos.MyVideoTemplateModel;
import co.rios.aeqhq.R;
import com.google.gson.Gson;
import java.io.File;
import java.nio.file.Files;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * A ready video of my videos opens in the player, which plays it and deletes it; its
 * download button saves the video through the download dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class GrowVideoPlayActivityTest extends GrowTestServer {

    @Test
    public void readyVideoPlaysAndIsDeletedFromThePlayer() throws Exception {
        // One ready video, status 1, with its url and title.
        server.answer("GET", "v3/marketingVideoCollateral/video/list", "{\"status\":\"success\",\"data\":{\"list\":["
                + "{\"videoId\":\"v1\",\"status\":1,\"videoTitle\":\"Sale_01\",\"videoUrl\":\"http://x/v1.mp4\"}]}}");
        server.answer("DELETE", "v3/marketingVideoCollateral/video/delete/v1", "{\"status\":\"success\"}");
        MyVideosActivity videos = Robolectric.buildActivity(MyVideosActivity.class).setup().get();
        RecyclerView list = videos.findViewById(R.id.recyclerViewMyVideos);
        HomeworkServerEnv.await(() -> list.getChildCount() == 1);
        list.getChildAt(0).performClick();
        Intent opened = shadowOf(videos).getNextStartedActivity();

        // The player is built from the intent the row click started, so the row's video reaches it
        // only through that intent.
        GrowVideoPlayActivity player = Robolectric.buildActivity(GrowVideoPlayActivity.class, opened).setup().get();
        // The player's current media item points at the video's url.
        assertEquals("http://x/v1.mp4", player.player.getCurrentMediaItem().playbackProperties.uri.toString());
        assertEquals("Sale_01", ((Toolbar) player.findViewById(R.id.toolbar)).getTitle().toString());
        player.findViewById(R.id.delete).performClick();
        // until is given a message describing the failure. The delete is first checked at the
        // server, then the screen is waited on to finish.
        HomeworkServerEnv.until(() -> server.last("DELETE", "v3/marketingVideoCollateral/video/delete/v1") != null,
                "the delete did not reach the server");
        HomeworkServerEnv.await(player::isFinishing);
        assertTrue(player.isFinishing());
    }

    @Test
    public void downloadButtonSavesTheVideoThroughTheDownloadDialog() throws Exception {
        // The file path answers with plain bytes, so the saved file can be compared with them.
        server.answer("GET", "videos/v2.mp4", "video bytes");
        // The video url points at the rig's server, so the download fetches the answer above.
        MyVideoTemplateModel video = new Gson().fromJson("{\"videoId\":\"v2\",\"status\":1,\"videoTitle\":\"Sale_02\","
                + "\"videoUrl\":\"" + server.url() + "videos/v2.mp4\"}", MyVideoTemplateModel.class);
        GrowVideoPlayActivity player = Robolectric.buildActivity(GrowVideoPlayActivity.class, GrowVideoPlayActivity.createIntent(
                RuntimeEnvironment.getApplication(), video, "SOURCE_SCREEN_MY_VIDEOS")).setup().get();
        player.findViewById(R.id.download).performClick();
        HomeworkServerEnv.until(() -> "File downloaded".equals(ShadowToast.getTextOfLatestToast()), "the download never ended");
        // The saved file's location comes from the app's file helper, for this video's file name
        // v2.mp4.
        File saved = app.util.AttachmentFiles.INSTANCE.getMarketingVideoFile(player, "v2.mp4");
        assertEquals("video bytes", new String(Files.readAllBytes(saved.toPath())));
        // Once the download ends, the download dialog is no longer showing.
        assertTrue(!org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
    }
}
