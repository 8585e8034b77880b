package app.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.lifecycle.LiveData;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.lang.reflect.Proxy;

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
import co.classplus.app.data.model.base.BatchBaseModel;
import co.classplus.app.data.model.resources.FreeResourceV2ApiModel;
import co.classplus.app.data.model.resources.ResourceRenameModel;
import co.classplus.app.data.network.NetworkSingleton;
import co.classplus.app.ui.base.BaseDelegate;
import co.classplus.app.ui.base.ResourceStatus;
import filestore.FileStoreImpl;
import io.reactivex.disposables.CompositeDisposable;
import schedulers.SchedulerProviderImpl;
import stubs.server.StandInServer;

/** A batch's study material as the resources screen loads it through the app's data manager. */
@RunWith(RobolectricTestRunner.class)
public class ResourcesViewModelTest {

    private StandInServer server;
    private ResourcesViewModel viewModel;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(0);
        System.setProperty("app.server", server.url());
        Application app = RuntimeEnvironment.getApplication();
        ApplicationHelperFactory.newInstance(app);
        AppPreferences prefs = new AppPreferences(app, "classplus_pref", "classplus_pref_app");
        ContentHelper noContent = (ContentHelper) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{ContentHelper.class}, (p, m, a) -> null);
        DelegatingApiService dataManager = ContextBoundFactory.newInstance(app, prefs,
                new ApiClientImpl(new NetworkSingleton()), new FileStoreImpl(app), noContent);
        dataManager.setUserName("tutor-token");
        SchedulerProviderImpl schedulers = new SchedulerProviderImpl();
        CompositeDisposable disposables = new CompositeDisposable();
        BaseDelegate base = new BaseDelegate(dataManager, schedulers, app, null, disposables);
        viewModel = new ResourcesViewModel(dataManager, disposables, schedulers, base, app);
        BatchBaseModel batch = new BatchBaseModel();
        batch.setBatchCode("B42");
        viewModel.setBatch(batch);
        viewModel.setParentFolderId(7);
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty("app.server");
    }

    @Test
    public void batchFolderPageLoadsFoldersAndVideos() throws Exception {
        server.answer("POST", "v2/resourcesV2/B42/7", "{\"status\":\"success\",\"data\":{"
                + "\"folders\":[{\"id\":3,\"name\":\"Algebra\"}],"
                + "\"videos\":[{\"id\":9,\"title\":\"Lesson 1\",\"duration\":\"00:10:00\"}]}}");

        viewModel.fetchBatchResources();
        Resource<FreeResourceV2ApiModel> page = await(viewModel.getFreeResourcesLiveData());

        assertEquals(ResourceStatus.SUCCESS, page.getStatus());
        assertEquals("Algebra", page.getData().getData().getFolders().get(0).getName());
        assertEquals("Lesson 1", page.getData().getData().getVideos().get(0).getTitle());
        // Two items are less than a page of 20: nothing more to load.
        assertFalse(viewModel.hasMore());
        StandInServer.Request sent = server.last("POST", "v2/resourcesV2/B42/7");
        assertEquals("tutor-token", sent.header("x-access-token"));
        JsonObject body = JsonParser.parseString(sent.body).getAsJsonObject();
        assertEquals(20, body.get("limit").getAsInt());
        assertEquals(0, body.get("offset").getAsInt());
    }

    @Test
    public void renamingAResourcePostsTheNewName() throws Exception {
        server.answer("POST", "v2/resource/9", "{\"status\":\"success\",\"message\":\"renamed\"}");

        viewModel.renameBatchResource(9, "Lesson One", 4);
        Resource<ResourceRenameModel> renamed = await(viewModel.getRenameLiveData());

        assertEquals(ResourceStatus.SUCCESS, renamed.getStatus());
        assertEquals("Lesson One", renamed.getData().getValue());
        assertEquals(4, renamed.getData().getItemPosition());
        assertTrue(server.last("POST", "v2/resource/9").body.contains("\"name\":\"Lesson One\""));
    }

    private static <T> Resource<T> await(LiveData<Resource<T>> live) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Resource<T> value = live.getValue();
            if (value != null && value.getStatus() != ResourceStatus.LOADING) return value;
            Thread.sleep(10);
        }
        throw new AssertionError("no answer reached the screen");
    }
}
