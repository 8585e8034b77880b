package app.chat;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import androidx.lifecycle.LiveData;
import api.remote.ApiClientImpl;
import app.config.ApplicationHelperFactory;
import app.data.ContextBoundFactory;
import app.data.InjectedPresenter;
import app.di.zoom.ZoomViewModel;
import app.inject.peerchallenge.SessionViewModel;
import app.prefs.AppPreferences;
import co.classplus.app.data.content.ContentHelper;
import co.classplus.app.data.model.base.BaseResponseModel;
import co.classplus.app.data.network.NetworkSingleton;
import co.classplus.app.data.storage.FileStore;
import co.classplus.app.ui.base.BaseDelegate;
import io.reactivex.disposables.CompositeDisposable;
import java.lang.reflect.Proxy;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import schedulers.SchedulerProviderImpl;
import stubs.server.StandInServer;

/** Job 8: the zoom link is saved to the user's profile; the peer-challenge page refreshes its token. */
@RunWith(RobolectricTestRunner.class)
public class WebLinksTest {
    private StandInServer server;
    private InjectedPresenter dataManager;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(0);
        System.setProperty("app.server", server.url());
        Application context = RuntimeEnvironment.getApplication();
        ApplicationHelperFactory.newInstance(context);
        FileStore files = (FileStore) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{FileStore.class}, (p, m, a) -> null);
        ContentHelper content = (ContentHelper) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{ContentHelper.class}, (p, m, a) -> null);
        dataManager = ContextBoundFactory.newInstance(context,
                new AppPreferences(context, "classplus_pref_app", "classplus_pref_app_kept"),
                new ApiClientImpl(new NetworkSingleton()), files, content);
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty("app.server");
    }

    private static <T> T await(LiveData<T> data) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (data.getValue() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return data.getValue();
    }

    @Test
    public void zoomLinkGoesToTheProfileAndAFailureShowsTheServersMessage() throws Exception {
        dataManager.setRegion("token-5");
        server.answer("POST", "v3/zoom/profile", "{\"status\":\"success\",\"message\":\"saved\"}");
        ZoomViewModel zoom = new ZoomViewModel(dataManager, new CompositeDisposable(), new SchedulerProviderImpl());

        zoom.fetchZoomDetails("https://zoom.example/j/42");

        BaseResponseModel reply = await(zoom.getResponseLiveData());
        assertEquals("saved", reply.getMessage());
        StandInServer.Request sent = server.last("POST", "v3/zoom/profile");
        assertEquals("token-5", sent.header("x-access-token"));
        assertEquals("https://zoom.example/j/42", sent.json().getAsJsonObject().get("zoomUrl").getAsString());

        server.answer("POST", "v3/zoom/profile", 400, "{\"status\":\"failure\",\"message\":\"Invalid zoom link\"}");
        zoom.fetchZoomDetails("nope");
        assertEquals("Invalid zoom link", await(zoom.getErrorLiveData()));
    }

    @Test
    public void peerChallengeRefreshesAndKeepsTheToken() throws Exception {
        dataManager.setRefreshToken("refresh-1");
        server.answer("POST", "users/refreshAccessToken",
                "{\"status\":\"success\",\"data\":{\"token\":\"token-new\",\"tokenExpiryTime\":\"2030-01-01\"}}");
        Application app = RuntimeEnvironment.getApplication();
        SchedulerProviderImpl schedulers = new SchedulerProviderImpl();
        SessionViewModel session = new SessionViewModel(dataManager, new CompositeDisposable(), schedulers,
                new BaseDelegate(dataManager, schedulers, app, null, new CompositeDisposable()));

        session.refreshAuthToken(9);

        assertEquals("token-new", await(session.getTokenLiveData()));
        assertEquals("token-new", dataManager.getUserName());
        StandInServer.Request sent = server.last("POST", "users/refreshAccessToken");
        assertEquals("refresh-1", sent.json().getAsJsonObject().get("refreshToken").getAsString());
        assertEquals(9, sent.json().getAsJsonObject().get("orgId").getAsInt());
    }
}
