package app.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.homework.HomeworkServerEnv;
import co.classplus.app.ClassplusApplication;
import co.classplus.app.ui.common.settings.SettingsActivity;
import co.classplus.app.ui.common.splash.KSplashActivity;
import co.rios.aeqhq.R;
import stubs.server.StandInServer;

/** Log out from the settings screen: the device is removed on the server, the session reset, the launcher started again. */
@RunWith(RobolectricTestRunner.class)
public class RestartViewModelTest {

    @Rule
    public final HomeworkServerEnv env = new HomeworkServerEnv();

    @Test
    public void logOutRemovesTheDeviceResetsTheSessionAndRestartsTheLauncher() throws Exception {
        env.server.answer("DELETE", "users/devices", "{\"status\":\"success\",\"message\":\"removed\"}");
        env.prefs.setLanguage("device-1");
        ClassplusApplication.sessionToken = "analytics-session";
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();

        activity.findViewById(R.id.tv_logout).performClick();
        Intent[] started = new Intent[1];
        HomeworkServerEnv.until(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null,
                "the launcher never started again");

        assertEquals(KSplashActivity.class.getName(), started[0].getComponent().getClassName());
        assertEquals("ACTION_KILL", started[0].getAction());
        StandInServer.Request removal = env.server.last("DELETE", "users/devices");
        assertEquals("tutor-token", removal.header("x-access-token"));
        assertEquals("device-1", removal.json().getAsJsonObject().get("language").getAsString());
        assertNull(env.prefs.getUserName());
        assertNull(ClassplusApplication.sessionToken);
    }

    @Test
    public void aRefusedRemovalKeepsTheSessionAndDoesNotRestart() throws Exception {
        env.server.answer("DELETE", "users/devices", 500, "{\"status\":\"failure\",\"message\":\"try later\"}");
        env.prefs.setLanguage("device-1");
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();

        activity.findViewById(R.id.tv_logout).performClick();
        // the refusal's answer is in once the screen says so (mended: it said nothing, so only the request being sent was waited for)
        HomeworkServerEnv.until(() -> activity.getString(R.string.failed_to_remove_user).equals(ShadowToast.getTextOfLatestToast()),
                "the refused removal was never told");
        assertNotNull(env.server.last("DELETE", "users/devices"));

        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("tutor-token", env.prefs.getUserName());
    }
}
