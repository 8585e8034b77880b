package app.di.providers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.mvp.Resource;
import co.classplus.app.data.model.base.BaseResponseModel;
import co.classplus.app.data.model.base.NameId;
import co.classplus.app.ui.base.ResourceStatus;
import stubs.server.StandInServer;
import app.homework.HomeworkServerEnv;

/** Creating a batch's study-material folder with its tags. */
@RunWith(RobolectricTestRunner.class)
public class FolderViewModelTest {

    /**
     * JUnit makes a new test-class instance per test, so each test gets a fresh environment, with
     * no canned answers or recorded requests carried over.
     */
    @Rule
    public final HomeworkServerEnv env = new HomeworkServerEnv();
    private StandInServer server;
    private FolderViewModel viewModel;

    @Before
    public void setUp() throws Exception {
        server = env.server;
        viewModel = new FolderViewModel(env.dataManager, env.disposables, env.schedulers, env.delegate());
    }

    @Test
    public void newFolderGoesOutWithItsSelectedTags() throws Exception {
        // The answer is registered before the call, so the POST finds a canned success body
        // waiting.
        server.answer("POST", "v2/resources/B42", "{\"status\":\"success\",\"message\":\"created\"}");
        NameId chosen = new NameId(3, "Algebra");
        chosen.setSelected(true);
        viewModel.setBatchCode("B42");
        viewModel.setFolderName("Chapter 1");
        // Two tags go in, but only Algebra (id 3) is flagged selected; the assertion below expects
        // tagsIdColl to be [3], so the unselected Geometry (id 7) must be left out.
        viewModel.getSelectedTags().add(chosen);
        viewModel.getSelectedTags().add(new NameId(7, "Geometry"));

        viewModel.addBatchVideosFolder();
        Resource<BaseResponseModel> result = null;
        // Polls up to 500 rounds of about 10 ms each, roughly five seconds, and stops once the
        // value is set and no longer LOADING; on timeout result may still be null or LOADING and
        // the assertion below fails.
        for (int i = 0; i < 500 && (result == null || result.getStatus() == ResourceStatus.LOADING); i++) {
            // Runs whatever is queued on the main looper, so a result delivered there is visible
            // before the value is read.
            shadowOf(Looper.getMainLooper()).idle();
            result = viewModel.getFolderResult().getValue();
            Thread.sleep(10);
        }

        assertEquals(ResourceStatus.SUCCESS, result.getStatus());
        JsonObject sent = JsonParser.parseString(server.last("POST", "v2/resources/B42").body).getAsJsonObject();
        assertEquals("Chapter 1", sent.get("name").getAsString());
        assertEquals("[3]", sent.get("tagsIdColl").toString());
    }

    @Test
    public void retryingTheTagsKeepsTheFolderBeingFilledIn() throws Exception {
        server.answer("POST", "v2/resources/B42", "{\"status\":\"success\"}");
        viewModel.setBatchCode("B42");
        viewModel.setFolderName("Chapter 1");
        // Passes null and the tags-API constant, the retry a failed tag load offers; the test
        // expects batch code and folder name to survive it, so the POST still goes to B42 named
        // Chapter 1.
        viewModel.showDialog(null, FolderViewModel.Get_Tags_API); // the retry a failed tag load offers
        viewModel.addBatchVideosFolder();
        HomeworkServerEnv.until(() -> viewModel.getFolderResult().getValue() != null
                && viewModel.getFolderResult().getValue().getStatus() != ResourceStatus.LOADING, "the folder was never sent");

        StandInServer.Request sent = server.last("POST", "v2/resources/B42");
        // A null request means no POST reached the B42 path at all.
        assertNotNull("the retry lost the batch code", sent);
        assertEquals("Chapter 1", JsonParser.parseString(sent.body).getAsJsonObject().get("name").getAsString());
    }
}
