package app.folder.selection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import api.remote.ApiClientImpl;
import app.config.ApplicationHelperFactory;
import app.data.ContextBoundFactory;
import app.data.DelegatingApiService;
import app.mvp.Resource;
import app.prefs.AppPreferences;
import co.classplus.app.data.content.ContentHelper;
import co.classplus.app.data.model.liveClasses.GlobalFolderDataModel;
import co.classplus.app.data.network.NetworkSingleton;
import co.classplus.app.ui.base.BaseDelegate;
import co.classplus.app.ui.base.ResourceStatus;
import filestore.FileStoreImpl;
import io.reactivex.disposables.CompositeDisposable;
import schedulers.SchedulerProviderImpl;
import stubs.server.StandInServer;

/** The folder picker: one searched page of sub-folders of a parent, for the chosen courses. */
@RunWith(RobolectricTestRunner.class)
public class GlobalFolderViewModelTest {

    private StandInServer server;
    private GlobalFolderViewModel viewModel;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(0);
        System.setProperty("app.server", server.url());
        Application app = RuntimeEnvironment.getApplication();
        ApplicationHelperFactory.newInstance(app);
        ContentHelper noContent = (ContentHelper) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{ContentHelper.class}, (p, m, a) -> null);
        DelegatingApiService dataManager = ContextBoundFactory.newInstance(app,
                new AppPreferences(app, "classplus_pref", "classplus_pref_app"),
                new ApiClientImpl(new NetworkSingleton()), new FileStoreImpl(app), noContent);
        SchedulerProviderImpl schedulers = new SchedulerProviderImpl();
        CompositeDisposable disposables = new CompositeDisposable();
        viewModel = new GlobalFolderViewModel(dataManager, disposables, schedulers,
                new BaseDelegate(dataManager, schedulers, app, null, disposables), app);
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty("app.server");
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
