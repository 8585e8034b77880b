package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.google.gson.JsonObject;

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
import app.prefs.AppPreferences;
import co.classplus.app.data.content.ContentHelper;
import co.classplus.app.data.model.safetynet.DeviceAttestationData;
import co.classplus.app.data.network.NetworkSingleton;
import filestore.FileStoreImpl;
import stubs.server.StandInServer;

/** Device integrity: with no Play services here, the check reports that to v3/verifyDevice. */
@RunWith(RobolectricTestRunner.class)
public class SafetyNetUtilTest {

    private StandInServer server;
    private DelegatingApiService dataManager;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(0);
        System.setProperty("app.server", server.url());
        Application app = RuntimeEnvironment.getApplication();
        ApplicationHelperFactory.newInstance(app);
        AppPreferences prefs = new AppPreferences(app, "classplus_pref", "classplus_pref_app");
        prefs.setAccessToken("token-1");
        ContentHelper noContent = (ContentHelper) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{ContentHelper.class}, (p, m, a) -> {
                    throw new UnsupportedOperationException(m.getName());
                });
        dataManager = ContextBoundFactory.newInstance(app, prefs, new ApiClientImpl(new NetworkSingleton()),
                new FileStoreImpl(app), noContent);
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty("app.server");
    }

    @Test
    public void missingPlayServicesIsReportedAndTheVerdictPublished() throws Exception {
        server.answer("POST", "v3/verifyDevice",
                "{\"status\":\"success\",\"data\":{\"isDeviceVerified\":0,\"message\":\"not verified\"}}");

        SafetyNetUtil.INSTANCE.checkForDeviceIntegrity(dataManager, "key", "nonce", 0, "1");

        DeviceAttestationData verdict = null;
        long deadline = System.currentTimeMillis() + 5000;
        while (verdict == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            verdict = SafetyNetUtil.INSTANCE.getAttestationData().getValue();
            Thread.sleep(10);
        }
        assertNotNull(verdict);
        assertEquals("not verified", verdict.getMessage());
        StandInServer.Request report = server.last("POST", "v3/verifyDevice");
        assertEquals("token-1", report.header("x-access-token"));
        JsonObject body = report.json().getAsJsonObject();
        assertEquals(1, body.getAsJsonObject("error").get("code").getAsInt());
        assertNotNull(body.get("packageHashcode"));
    }
}
