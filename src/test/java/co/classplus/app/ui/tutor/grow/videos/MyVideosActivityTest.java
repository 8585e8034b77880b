package co.classplus.app.ui.tutor.grow.videos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import bottomsheets.VideoOptionsBottomSheet;
import co.classplus.app.ui.tutor.grow.GrowTestServer;
import co.rios.aeqhq.R;
import stubs.server.StandInServer;

/** Issue 18, job 2: my videos lists ready and processing videos, and deletes one from its options. */
@RunWith(RobolectricTestRunner.class)
public class MyVideosActivityTest extends GrowTestServer {

    private static final String LIST = "v3/marketingVideoCollateral/video/list";

    @Test
    public void listsVideosByProcessingStateAndDeletesFromOptions() throws Exception {
        server.answer("GET", LIST, "{\"status\":\"success\",\"data\":{\"list\":["
                + "{\"videoId\":\"v1\",\"status\":1,\"videoTitle\":\"Sale_01\",\"videoUrl\":\"http://x/v1.mp4\"},"
                + "{\"videoId\":\"v2\",\"status\":0,\"videoTitle\":\"Admissions_02\"}]}}");
        server.answer("DELETE", "v3/marketingVideoCollateral/video/delete/v1", "{\"status\":\"success\"}");
        MyVideosActivity activity = Robolectric.buildActivity(MyVideosActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerViewMyVideos);
        for (int i = 0; i < 500 && list.getChildCount() < 2; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("token-1", server.last("GET", LIST).header("x-access-token"));
        assertEquals("20", server.last("GET", LIST).query.get("limit"));
        View ready = list.findViewHolderForAdapterPosition(0).itemView;
        // The title shows up to its first underscore; the processing video gets no options.
        assertEquals("Sale", ((TextView) ready.findViewById(R.id.tv_video_desc)).getText().toString());
        assertEquals(null, list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.videoOptionsImg));

        ready.findViewById(R.id.videoOptionsImg).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        VideoOptionsBottomSheet sheet = (VideoOptionsBottomSheet) activity.getSupportFragmentManager()
                .findFragmentByTag("VIDEO_OPTIONS_BOTTOM_SHEET");
        assertNotNull(sheet);
        sheet.requireView().findViewById(R.id.delete_video).performClick();
        StandInServer.Request delete = null;
        for (int i = 0; i < 500 && delete == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            delete = server.last("DELETE", "v3/marketingVideoCollateral/video/delete/v1");
            Thread.sleep(10);
        }
        assertNotNull("the delete did not reach the server", delete);
    }
}
