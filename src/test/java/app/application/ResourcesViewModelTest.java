package app.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertFalse;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.mvp.Resource;
import co.classplus.app.data.model.base.BatchBaseModel;
import co.classplus.app.data.model.resources.FreeResourceV2ApiModel;
import co.classplus.app.data.model.resources.ResourceRenameModel;
import co.classplus.app.ui.base.ResourceStatus;
import stubs.server.StandInServer;
import app.homework.HomeworkServerEnv;

/** A batch's study material as the resources screen loads it through the app's data manager. */
@RunWith(RobolectricTestRunner.class)
public class ResourcesViewModelTest {

    @Rule
    public final HomeworkServerEnv env = new HomeworkServerEnv();
    private final StandInServer server = env.server;
    private ResourcesViewModel viewModel;

    @Before
    public void setUp() throws Exception {
        // The batch and parent folder must be set before any fetch, since the request path is
        // built from them: batch code B42 and folder 7 give v2/resourcesV2/B42/7.
        viewModel = new ResourcesViewModel(env.dataManager, env.disposables, env.schedulers, env.delegate(), env.app);
        BatchBaseModel batch = new BatchBaseModel();
        batch.setBatchCode("B42");
        viewModel.setBatch(batch);
        viewModel.setParentFolderId(7);
    }

    @Test
    public void batchFolderPageLoadsFoldersAndVideos() throws Exception {
        server.answer("POST", "v2/resourcesV2/B42/7", "{\"status\":\"success\",\"data\":{"
                + "\"folders\":[{\"id\":3,\"name\":\"Algebra\"}],"
                + "\"videos\":[{\"id\":9,\"title\":\"Lesson 1\",\"duration\":\"00:10:00\"}]}}");

        viewModel.fetchBatchResources();
        Resource<FreeResourceV2ApiModel> page = HomeworkServerEnv.await(viewModel.getFreeResourcesLiveData());

        assertEquals(ResourceStatus.SUCCESS, page.getStatus());
        assertEquals("Algebra", page.getData().getData().getFolders().get(0).getName());
        assertEquals("Lesson 1", page.getData().getData().getVideos().get(0).getTitle());
        // Two items are less than a page of 20: nothing more to load.
        assertFalse(viewModel.hasMore());
        // The recorded request must carry the tutor token in x-access-token. Its JSON body asks
        // for the first page: offset 0 with a limit of 20, the page size behind hasMore.
        StandInServer.Request sent = server.last("POST", "v2/resourcesV2/B42/7");
        assertEquals("tutor-token", sent.header("x-access-token"));
        JsonObject body = JsonParser.parseString(sent.body).getAsJsonObject();
        assertEquals(20, body.get("limit").getAsInt());
        assertEquals(0, body.get("offset").getAsInt());
    }

    @Test
    public void renamingAResourcePostsTheNewName() throws Exception {
        server.answer("POST", "v2/resource/9", "{\"status\":\"success\",\"message\":\"renamed\"}");

        // The arguments are the resource id, the new name and the row position. Id 9 lands in the
        // path v2/resource/9, and position 4 comes back in the result's item position with the new
        // name as its value.
        viewModel.renameBatchResource(9, "Lesson One", 4);
        Resource<ResourceRenameModel> renamed = HomeworkServerEnv.await(viewModel.getRenameLiveData());

        assertEquals(ResourceStatus.SUCCESS, renamed.getStatus());
        assertEquals("Lesson One", renamed.getData().getValue());
        assertEquals(4, renamed.getData().getItemPosition());
        assertTrue(server.last("POST", "v2/resource/9").body.contains("\"name\":\"Lesson One\""));
    }
}
