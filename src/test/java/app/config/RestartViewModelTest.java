package app.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.prefs.AppPreferences;
import co.classplus.app.ClassplusApplication;
import stubs.server.StandInServer;
import app.homework.HomeworkServerEnv;

/** Log out and restart: the device is removed on the server, the session reset, the restart asked for. */
@RunWith(RobolectricTestRunner.class)
public class RestartViewModelTest {

    private HomeworkServerEnv env;
    private StandInServer server;
    private AppPreferences prefs;
    private RestartViewModel viewModel;

    @Before
    public void setUp() throws Exception {
        env = new HomeworkServerEnv(HomeworkServerEnv.noContent());
        server = env.server;
        prefs = env.prefs;
        viewModel = TrackerFactory.newInstance(env.delegate(), env.dataManager, env.schedulers, env.app);
    }

    @After
    public void tearDown() {
        env.close();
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
