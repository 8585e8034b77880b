package app.di.providers;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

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
import co.classplus.app.data.model.base.BaseResponseModel;
import co.classplus.app.data.model.base.NameId;
import co.classplus.app.data.network.NetworkSingleton;
import co.classplus.app.ui.base.BaseDelegate;
import co.classplus.app.ui.base.ResourceStatus;
import filestore.FileStoreImpl;
import io.reactivex.disposables.CompositeDisposable;
import schedulers.SchedulerProviderImpl;
import stubs.server.StandInServer;

/** Creating a batch's study-material folder with its tags. */
@RunWith(RobolectricTestRunner.class)
public class FolderViewModelTest {

    private StandInServer server;
    private FolderViewModel viewModel;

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
        dataManager.setUserName("tutor-token");
        SchedulerProviderImpl schedulers = new SchedulerProviderImpl();
        CompositeDisposable disposables = new CompositeDisposable();
        viewModel = new FolderViewModel(dataManager, disposables, schedulers,
                new BaseDelegate(dataManager, schedulers, app, null, disposables));
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty("app.server");
    }

    @Test
    public void newFolderGoesOutWithItsSelectedTags() throws Exception {
        server.answer("POST", "v2/resources/B42", "{\"status\":\"success\",\"message\":\"created\"}");
        NameId chosen = new NameId(3, "Algebra");
        chosen.setSelected(true);
        viewModel.setBatchCode("B42");
        viewModel.setFolderName("Chapter 1");
        viewModel.getSelectedTags().add(chosen);
        viewModel.getSelectedTags().add(new NameId(7, "Geometry"));

        viewModel.addBatchVideosFolder();
        Resource<BaseResponseModel> result = null;
        for (int i = 0; i < 500 && (result == null || result.getStatus() == ResourceStatus.LOADING); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            result = viewModel.getFolderResult().getValue();
            Thread.sleep(10);
        }

        assertEquals(ResourceStatus.SUCCESS, result.getStatus());
        JsonObject sent = JsonParser.parseString(server.last("POST", "v2/resources/B42").body).getAsJsonObject();
        assertEquals("Chapter 1", sent.get("name").getAsString());
        assertEquals("[3]", sent.get("tagsIdColl").toString());
    }
}
