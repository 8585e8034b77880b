package app.obmerel;

import static org.junit.Assert.assertEquals;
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
import co.classplus.app.data.model.resources.YoutubeItem;
import co.classplus.app.data.network.NetworkSingleton;
import co.classplus.app.ui.base.BaseDelegate;
import co.classplus.app.ui.base.ResourceStatus;
import filestore.FileStoreImpl;
import io.reactivex.disposables.CompositeDisposable;
import schedulers.SchedulerProviderImpl;
import stubs.server.StandInServer;

/** Adding a YouTube resource: the server checks the link, then the video is uploaded as a global video. */
@RunWith(RobolectricTestRunner.class)
public class ObmeRelViewModelTest {

    private StandInServer server;
    private ObmeRelViewModel viewModel;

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
        viewModel = new ObmeRelViewModel(dataManager, disposables, schedulers,
                new BaseDelegate(dataManager, schedulers, app, null, disposables));
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty("app.server");
    }

    @Test
    public void checkedLinkIsUploadedAsAGlobalVideo() throws Exception {
        server.answer("POST", "v2/youtubeCheck", "{\"status\":\"success\",\"data\":{\"items\":[{"
                + "\"snippet\":{\"title\":\"Waves\",\"liveBroadcastContent\":\"none\","
                + "\"thumbnails\":{\"medium\":{\"url\":\"https://img/w.jpg\"}}},"
                + "\"contentDetails\":{\"duration\":\"PT4M5S\"}}]}}");
        server.answer("POST", "v2/videos", "{\"status\":\"success\",\"data\":{\"shareabilityData\":{\"id\":5}}}");

        viewModel.fetchYoutubeItem("abcdefghijk");
        Resource<YoutubeItem> checked = await(viewModel.getYoutubeItemResultLiveData());
        assertEquals(ResourceStatus.SUCCESS, checked.getStatus());
        assertEquals("00:04:05", checked.getData().getContentDetails().getDuration());
        assertEquals("abcdefghijk", JsonParser.parseString(server.last("POST", "v2/youtubeCheck").body)
                .getAsJsonObject().get("id").getAsString());

        viewModel.setGlobalUpload(true);
        viewModel.uploadResource("https://youtu.be/abcdefghijk");
        assertEquals(ResourceStatus.SUCCESS, await(viewModel.getShareabilityResultLiveData()).getStatus());

        JsonObject sent = JsonParser.parseString(server.last("POST", "v2/videos").body).getAsJsonObject();
        assertEquals("Waves", sent.get("title").getAsString());
        assertEquals("abcdefghijk", sent.get("key").getAsString());
        assertEquals(1, sent.get("type").getAsInt());
        assertEquals("00:04:05", sent.get("duration").getAsString());
        assertEquals("https://img/w.jpg", sent.get("thumbnailUrl").getAsString());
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
