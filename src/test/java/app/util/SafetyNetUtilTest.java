package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.data.DelegatingApiService;
import co.classplus.app.data.model.safetynet.DeviceAttestationData;
import stubs.server.StandInServer;
import app.homework.HomeworkServerEnv;

/** Device integrity: with no Play services here, the check reports that to v3/verifyDevice. */
@RunWith(RobolectricTestRunner.class)
public class SafetyNetUtilTest {

    @Rule
    public final HomeworkServerEnv env = new HomeworkServerEnv(HomeworkServerEnv.untouchedContent());
    private StandInServer server;
    private DelegatingApiService dataManager;

    @Before
    public void setUp() throws Exception {
        server = env.server;
        env.prefs.setAccessToken("token-1");
        dataManager = env.dataManager;
    }

    @Test
    public void missingPlayServicesIsReportedAndTheVerdictPublished() throws Exception {
        server.answer("POST", "v3/verifyDevice",
                "{\"status\":\"success\",\"data\":{\"isDeviceVerified\":0,\"message\":\"not verified\"}}");

        // The verdict is the app's, kept for the whole process: an earlier test's check may have left one.
        SafetyNetUtil.INSTANCE.getAttestationData().setValue(null);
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
