package app.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.concurrent.atomic.AtomicReference;

import android.os.Looper;

import api.remote.ApiClientImpl;
import app.config.ApplicationHelperFactory;
import app.network.ApiResource;
import app.prefs.AppPreferences;
import co.classplus.app.data.content.ContentHelper;
import co.classplus.app.data.model.splash.OrgSettingsResponse;
import co.classplus.app.data.model.tabs.BottomTabsResponse;
import co.classplus.app.data.network.NetworkSingleton;
import co.classplus.app.data.storage.FileStore;
import stubs.server.StandInServer;

/**
 * The data manager as the app builds it: the token it keeps goes out on the screens' calls and the
 * server's answer comes back to them.
 */
@RunWith(RobolectricTestRunner.class)
public class DataManagerTest {

    private StandInServer server;
    private InjectedPresenter dataManager;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(0);
        System.setProperty("app.server", server.url());
        android.app.Application context = RuntimeEnvironment.getApplication();
        ApplicationHelperFactory.newInstance(context);
        // No file or content store takes part in these calls.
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

    @Test
    public void storedTokenGoesOutAndTheAnswerComesBack() {
        dataManager.setUserName("token-7");
        server.answer("GET", "v2/org/home/tabs", "{\"status\":\"success\",\"message\":\"tabs\"}");

        BottomTabsResponse reply = dataManager.getBottomTabs(dataManager.getUserName()).blockingFirst();

        assertEquals("success", reply.getStatus());
        assertEquals("tabs", reply.getMessage());
        assertEquals("token-7", server.last("GET", "v2/org/home/tabs").header("x-access-token"));
    }

    @Test
    public void orgSettingsArriveAsLiveData() throws Exception {
        server.answer("GET", "v2/org/settings/login",
                "{\"status\":\"success\",\"data\":{\"dateTimeStamp\":\"dd MMM\"}}");
        AtomicReference<ApiResource<OrgSettingsResponse>> seen = new AtomicReference<>();

        dataManager.getOrgSettingsLive("IN", "Asia/Kolkata", 1, "clp").observeForever(seen::set);
        for (int i = 0; i < 100 && seen.get() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertNotNull(seen.get());
        assertTrue(seen.get().isSuccess());
        assertEquals("dd MMM", seen.get().getData().getData().getDateTimeStamp());
        assertEquals("clp", server.last("GET", "v2/org/settings/login").query.get("orgCode"));
    }
}
