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
import co.rios.aeqhq.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Issue 18, job 2: a ready video of my videos opens in the player, which plays it and deletes it. */
@RunWith(RobolectricTestRunner.class)
public class GrowVideoPlayActivityTest extends GrowTestServer {

    @Test
    public void readyVideoPlaysAndIsDeletedFromThePlayer() throws Exception {
        server.answer("GET", "v3/marketingVideoCollateral/video/list", "{\"status\":\"success\",\"data\":{\"list\":["
                + "{\"videoId\":\"v1\",\"status\":1,\"videoTitle\":\"Sale_01\",\"videoUrl\":\"http://x/v1.mp4\"}]}}");
        server.answer("DELETE", "v3/marketingVideoCollateral/video/delete/v1", "{\"status\":\"success\"}");
        MyVideosActivity videos = Robolectric.buildActivity(MyVideosActivity.class).setup().get();
        RecyclerView list = videos.findViewById(R.id.recyclerViewMyVideos);
        HomeworkServerEnv.await(() -> list.getChildCount() == 1);
        list.getChildAt(0).performClick();
        Intent opened = shadowOf(videos).getNextStartedActivity();

        GrowVideoPlayActivity player = Robolectric.buildActivity(GrowVideoPlayActivity.class, opened).setup().get();
        assertEquals("http://x/v1.mp4", player.player.getCurrentMediaItem().playbackProperties.uri.toString());
        assertEquals("Sale_01", ((Toolbar) player.findViewById(R.id.toolbar)).getTitle().toString());
        player.findViewById(R.id.delete).performClick();
        HomeworkServerEnv.until(() -> server.last("DELETE", "v3/marketingVideoCollateral/video/delete/v1") != null,
                "the delete did not reach the server");
        HomeworkServerEnv.await(player::isFinishing);
        assertTrue(player.isFinishing());
    }
}
