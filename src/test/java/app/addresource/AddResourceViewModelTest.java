/*
 * Runs AddResourceViewModel against HomeworkServerEnv's server in two steps that share the view
 * model's state. First fetchYoutubeItem posts the video id to the link check and publishes the
 * parsed item. Then uploadResource, with global upload on, posts a video built from that checked
 * item. Each step's LiveData is awaited before the server's recorded request body is parsed and
 * checked.
 */
package app.addresource;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.mvp.Resource;
import co.classplus.app.data.model.resources.YoutubeItem;
import co.classplus.app.ui.base.ResourceStatus;
import stubs.server.StandInServer;
import app.homework.HomeworkServerEnv;

/** Adding a YouTube resource: the server checks the link, then the video is uploaded as a global video. */
@RunWith(RobolectricTestRunner.class)
public class AddResourceViewModelTest {

    @Rule
    public final HomeworkServerEnv env = new HomeworkServerEnv();
    private StandInServer server;
    private AddResourceViewModel viewModel;

    @Before
    public void setUp() throws Exception {
        server = env.server;
        viewModel = new AddResourceViewModel(env.dataManager, env.disposables, env.schedulers, env.delegate());
    }

    @Test
    public void checkedLinkIsUploadedAsAGlobalVideo() throws Exception {
        // The check's answer gives an ISO-8601 duration, PT4M5S, plus the title and medium
        // thumbnail that the upload reuses.
        server.answer("POST", "v2/youtubeCheck", "{\"status\":\"success\",\"data\":{\"items\":[{"
                + "\"snippet\":{\"title\":\"Waves\",\"liveBroadcastContent\":\"none\","
                + "\"thumbnails\":{\"medium\":{\"url\":\"https://img/w.jpg\"}}},"
                + "\"contentDetails\":{\"duration\":\"PT4M5S\"}}]}}");
        server.answer("POST", "v2/videos", "{\"status\":\"success\",\"data\":{\"shareabilityData\":{\"id\":5}}}");

        // The 11-character id goes in the check's body under "id".
        viewModel.fetchYoutubeItem("abcdefghijk");
        Resource<YoutubeItem> checked = HomeworkServerEnv.await(viewModel.getYoutubeItemResultLiveData());
        assertEquals(ResourceStatus.SUCCESS, checked.getStatus());
        // PT4M5S is converted to "00:04:05" before it reaches the LiveData.
        assertEquals("00:04:05", checked.getData().getContentDetails().getDuration());
        assertEquals("abcdefghijk", JsonParser.parseString(server.last("POST", "v2/youtubeCheck").body)
                .getAsJsonObject().get("id").getAsString());

        // Global upload is set before uploading, which sends the request to v2/videos.
        viewModel.setGlobalUpload(true);
        // Passes the full youtu.be link, but the body's key is the bare id, the same one that was
        // checked.
        viewModel.uploadResource("https://youtu.be/abcdefghijk");
        assertEquals(ResourceStatus.SUCCESS, HomeworkServerEnv.await(viewModel.getShareabilityResultLiveData()).getStatus());

        // Title, duration and thumbnail in the body all come from the earlier checked item, not
        // from this call's argument.
        JsonObject sent = JsonParser.parseString(server.last("POST", "v2/videos").body).getAsJsonObject();
        assertEquals("Waves", sent.get("title").getAsString());
        assertEquals("abcdefghijk", sent.get("key").getAsString());
        assertEquals(1, sent.get("type").getAsInt());
        assertEquals("00:04:05", sent.get("duration").getAsString());
        assertEquals("https://img/w.jpg", sent.get("thumbnailUrl").getAsString());
    }
}
