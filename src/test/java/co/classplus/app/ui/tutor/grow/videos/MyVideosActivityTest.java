/*
 * Covers the my videos screen as the grow tile's deep link opens it: the list of ready and
 * processing videos, deleting from the options sheet, reloading after the player returns, paging
 * and downloading. Each test sets the list answer, opens the screen through openFromTile and waits
 * on the RecyclerView. Tests that expect a reload replace the list answer before the action that
 * causes it. The options bottom sheet is found by its fragment tag, and its buttons are clicked in
 * its view.
 */
package co.classplus.app.ui.tutor.grow.videos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import app.homework.HomeworkServerEnv;
import app.util.DeeplinkNavigator;
import bottomsheets.VideoOptionsBottomSheet;
import co.classplus.app.data.model.common.deeplink.DeeplinkModel;
import co.classplus.app.ui.common.deeplink.DeepLinkActivity;
import co.classplus.app.ui.tutor.grow.GrowTestServer;
import co.rios.aeqhq.R;

/** My videos, opened by the grow tile's link: processing states, paging and delete. */
@RunWith(RobolectricTestRunner.class)
public class MyVideosActivityTest extends GrowTestServer {

    /**
     * Path of the videos list, which the screen pages with offset and limit.
     */
    private static final String LIST = "v3/marketingVideoCollateral/video/list";

    private static String videos(int from, int count) {
        StringBuilder b = new StringBuilder("{\"status\":\"success\",\"data\":{\"list\":[");
        for (int i = from; i < from + count; i++) {
            // A comma goes before every video but the first, keeping the array valid.
            b.append(i == from ? "" : ",").append("{\"videoId\":\"v").append(i).append("\",\"status\":1,\"videoTitle\":\"Sale_")
                    .append(i).append("\",\"videoUrl\":\"http://x/v").append(i).append(".mp4\"}");
        }
        return b.append("]}}").toString();
    }

    /** The videos screen as the grow tile's link (paramOne "1") opens it through DeepLinkActivity. */
    private MyVideosActivity openFromTile() {
        DeeplinkModel link = new DeeplinkModel();
        link.setScreen("SCREEN_MARKETING_COLLATERAL");
        link.setParamOne("1");
        // DeepLinkActivity is opened first, and the activity it starts next is then opened as
        // MyVideosActivity.
        return open(MyVideosActivity.class, shadowOf(open(DeepLinkActivity.class,
                DeeplinkNavigator.buildDeeplinkIntent(app(), link, null))).getNextStartedActivity());
    }

    @Test
    public void listsVideosByProcessingStateAndDeletingTheLastEmptiesTheList() throws Exception {
        // v1 is ready, with status 1 and a url; v2 is still processing, with status 0 and no url.
        server.answer("GET", LIST, "{\"status\":\"success\",\"data\":{\"list\":["
                + "{\"videoId\":\"v1\",\"status\":1,\"videoTitle\":\"Sale_01\",\"videoUrl\":\"http://x/v1.mp4\"},"
                + "{\"videoId\":\"v2\",\"status\":0,\"videoTitle\":\"Admissions_02\"}]}}");
        server.answer("DELETE", "v3/marketingVideoCollateral/video/delete/v1", "{\"status\":\"success\"}");
        MyVideosActivity activity = openFromTile();
        RecyclerView list = activity.findViewById(R.id.recyclerViewMyVideos);
        HomeworkServerEnv.await(() -> list.getChildCount() == 2);
        // The list request carries this rig's token, token-1.
        assertEquals("token-1", server.last("GET", LIST).header("x-access-token"));
        View ready = list.findViewHolderForAdapterPosition(0).itemView;
        // The title shows up to its first underscore; the processing video gets no options.
        assertEquals("Sale", ((TextView) ready.findViewById(R.id.tv_video_desc)).getText().toString());
        // A processing video's row has no options view at all.
        assertEquals(null, list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.videoOptionsImg));

        ready.findViewById(R.id.videoOptionsImg).performClick();
        // The options sheet is added under a fixed tag, which is how the test reaches its delete
        // button.
        HomeworkServerEnv.await(() -> activity.getSupportFragmentManager().findFragmentByTag("VIDEO_OPTIONS_BOTTOM_SHEET") != null);
        // The list answer is emptied before the delete, so the reload it triggers finds nothing.
        server.answer("GET", LIST, "{\"status\":\"success\",\"data\":{\"list\":[]}}");
        ((VideoOptionsBottomSheet) activity.getSupportFragmentManager().findFragmentByTag("VIDEO_OPTIONS_BOTTOM_SHEET"))
                .requireView().findViewById(R.id.delete_video).performClick();
        // The reload after the delete finds no video: the list empties (the rows were never cleared) and says so.
        HomeworkServerEnv.await(() -> list.getAdapter().getItemCount() == 0 && activity.findViewById(R.id.grow_empty_state).isShown());
        // The delete itself reached the server for v1.
        assertNotNull(server.last("DELETE", "v3/marketingVideoCollateral/video/delete/v1"));
    }

    /** A video deleted in its player is gone from the list the player returns to. */
    @Test
    public void aVideoDeletedInItsPlayerLeavesTheList() throws Exception {
        server.answer("GET", LIST, videos(0, 1));
        MyVideosActivity activity = openFromTile();
        RecyclerView list = activity.findViewById(R.id.recyclerViewMyVideos);
        HomeworkServerEnv.await(() -> list.getChildCount() == 1);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        android.content.Intent play = shadowOf(activity).getNextStartedActivity();
        // The empty answer is set before the result, so the reload the result causes returns no
        // videos.
        server.answer("GET", LIST, "{\"status\":\"success\",\"data\":{\"list\":[]}}");
        // The player's OK result, with no data, is what makes the list reload.
        shadowOf(activity).receiveResult(play, android.app.Activity.RESULT_OK, null);
        HomeworkServerEnv.await(() -> list.getAdapter().getItemCount() == 0);
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPage() throws Exception {
        server.answer("GET", LIST, videos(0, 20));
        MyVideosActivity activity = openFromTile();
        RecyclerView list = activity.findViewById(R.id.recyclerViewMyVideos);
        HomeworkServerEnv.await(() -> list.getAdapter().getItemCount() == 20);
        // The first page asks for 20 videos from offset 0.
        assertEquals("0", server.last("GET", LIST).query.get("offset"));
        assertEquals("20", server.last("GET", LIST).query.get("limit"));

        // The next page holds one video, v20.
        server.answer("GET", LIST, videos(20, 1));
        // Scrolling to the last of the 20 rows asks for the page at offset 20; its one video is
        // appended, giving 21 rows.
        list.scrollToPosition(19);
        HomeworkServerEnv.await(() -> list.getAdapter().getItemCount() == 21);
        assertEquals("20", server.last("GET", LIST).query.get("offset"));
    }

    /** The options sheet's download saves the video, as the player's download does (it opened a share of the video's link). */
    @Test
    public void theOptionsDownloadSavesTheVideo() throws Exception {
        server.answer("GET", LIST, "{\"status\":\"success\",\"data\":{\"list\":[{\"videoId\":\"v3\",\"status\":1,"
                + "\"videoTitle\":\"Sale_03\",\"videoUrl\":\"" + server.url() + "videos/v3.mp4\"}]}}");
        // The video url points here, so the download fetches these bytes.
        server.answer("GET", "videos/v3.mp4", "video bytes");
        MyVideosActivity activity = openFromTile();
        RecyclerView list = activity.findViewById(R.id.recyclerViewMyVideos);
        HomeworkServerEnv.await(() -> list.getChildCount() == 1);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.videoOptionsImg).performClick();
        HomeworkServerEnv.await(() -> activity.getSupportFragmentManager().findFragmentByTag("VIDEO_OPTIONS_BOTTOM_SHEET") != null);
        ((VideoOptionsBottomSheet) activity.getSupportFragmentManager().findFragmentByTag("VIDEO_OPTIONS_BOTTOM_SHEET"))
                .requireView().findViewById(R.id.download_video).performClick();
        HomeworkServerEnv.until(() -> "File downloaded".equals(ShadowToast.getTextOfLatestToast()), "the download never ended");
        // This is the same file location the player's download uses, for file name v3.mp4.
        File saved = app.util.AttachmentFiles.INSTANCE.getMarketingVideoFile(activity, "v3.mp4");
        assertEquals("video bytes", new String(Files.readAllBytes(saved.toPath())));
    }
}
