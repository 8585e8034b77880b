package app.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import java.lang.reflect.Proxy;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import api.remote.ApiClientImpl;
import app.data.ContextBoundFactory;
import app.data.DelegatingApiService;
import app.prefs.AppPreferences;
import co.classplus.app.ClassplusApplication;
import co.classplus.app.data.content.ContentHelper;
import co.classplus.app.data.network.NetworkSingleton;
import co.classplus.app.ui.base.BaseDelegate;
import filestore.FileStoreImpl;
import io.reactivex.disposables.CompositeDisposable;
import schedulers.SchedulerProviderImpl;
import stubs.server.StandInServer;

/** Log out and restart: the device is removed on the server, the session reset, the restart asked for. */
@RunWith(RobolectricTestRunner.class)
public class RestartViewModelTest {

    private StandInServer server;
    private AppPreferences prefs;
    private RestartViewModel viewModel;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(0);
        System.setProperty("app.server", server.url());
        Application app = RuntimeEnvironment.getApplication();
        ApplicationHelperFactory.newInstance(app);
        prefs = new AppPreferences(app, "classplus_pref", "classplus_pref_app");
        ContentHelper noContent = (ContentHelper) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{ContentHelper.class}, (p, m, a) -> null);
        DelegatingApiService dataManager = ContextBoundFactory.newInstance(app, prefs,
                new ApiClientImpl(new NetworkSingleton()), new FileStoreImpl(app), noContent);
        SchedulerProviderImpl schedulers = new SchedulerProviderImpl();
        BaseDelegate base = new BaseDelegate(dataManager, schedulers, app, null, new CompositeDisposable());
        viewModel = TrackerFactory.newInstance(base, dataManager, schedulers, app);
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty("app.server");
    }

    @Test
    public void removesTheDeviceResetsTheSessionAndAsksForARestart() throws Exception {
        server.answer("DELETE", "users/devices", "{\"status\":\"success\",\"message\":\"removed\"}");
        prefs.setAccessToken("token-1");
        prefs.setLanguage("device-1");
        ClassplusApplication.sessionToken = "analytics-session";

        viewModel.removeUserAndRestart("logout");
        StatefulPurpose state = null;
        long deadline = System.currentTimeMillis() + 5000;
        while (state == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            state = viewModel.getRestartState().getValue();
            Thread.sleep(10);
        }

        assertNotNull(state);
        assertTrue(state.getState());
        assertEquals("logout", state.getPurpose());
        StandInServer.Request removal = server.last("DELETE", "users/devices");
        assertEquals("token-1", removal.header("x-access-token"));
        assertEquals("device-1", removal.json().getAsJsonObject().get("language").getAsString());
        assertNull(prefs.getUserName());
        assertNull(ClassplusApplication.sessionToken);
    }
}
