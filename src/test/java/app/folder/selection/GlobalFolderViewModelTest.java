package app.folder.selection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.mvp.Resource;
import co.classplus.app.data.model.liveClasses.GlobalFolderDataModel;
import co.classplus.app.ui.base.ResourceStatus;
import stubs.server.StandInServer;
import app.homework.HomeworkServerEnv;

/** The folder picker: one searched page of sub-folders of a parent, for the chosen courses. */
@RunWith(RobolectricTestRunner.class)
public class GlobalFolderViewModelTest {

    private HomeworkServerEnv env;
    private StandInServer server;
    private GlobalFolderViewModel viewModel;

    @Before
    public void setUp() throws Exception {
        env = new HomeworkServerEnv(HomeworkServerEnv.noContent());
        server = env.server;
        viewModel = new GlobalFolderViewModel(env.dataManager, env.disposables, env.schedulers, env.delegate(), env.app);
    }

    @After
    public void tearDown() {
        env.close();
    }

    @Test
    public void searchedPageOfSubFoldersArrives() throws Exception {
        server.answer("GET", "v3/course/globalFolder/live/folder/list", "{\"status\":\"success\",\"data\":"
                + "{\"folderDetailsResult\":[{\"folderId\":11,\"folderName\":\"Week 1\",\"hasSubFolders\":1}]}}");

        viewModel.fetchFolders(true, new ArrayList<>(Arrays.asList(3, 7)), 5, "Week");
        Resource<GlobalFolderDataModel> page = null;
        for (int i = 0; i < 500 && (page == null || page.getStatus() == ResourceStatus.LOADING); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            page = viewModel.getFolders().getValue();
            Thread.sleep(10);
        }

        assertEquals(ResourceStatus.SUCCESS, page.getStatus());
        assertEquals("Week 1", page.getData().getFolderDetailsResult().get(0).getFolderName());
        // One folder is less than a page: the picker stops paging.
        assertFalse(viewModel.getHasMore());
        StandInServer.Request sent = server.last("GET", "v3/course/globalFolder/live/folder/list");
        assertEquals("[3,7]", sent.query.get("courseIds"));
        assertEquals("5", sent.query.get("parentFolderId"));
        assertEquals("Week", sent.query.get("search"));
    }
}
