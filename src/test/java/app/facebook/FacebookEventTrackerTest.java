package app.facebook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.facebook.FacebookSdk;
import com.facebook.LoggingBehavior;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

import app.config.ApplicationHelperFactory;
import co.classplus.app.ClassplusApplication;
import co.classplus.app.ClassplusApplication_MembersInjector;

/** Facebook app events: logged through the Facebook SDK, with the user's fields, only when enabled. */
@RunWith(RobolectricTestRunner.class)
public class FacebookEventTrackerTest {

    @After
    public void disable() {
        ClassplusApplication.isFacebookLoggingEnabled = false;
    }

    private static List<String> logs(String tag) {
        List<String> out = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) out.add(item.msg);
        return out;
    }

    @Test
    public void eventLoggedOnlyWhenEnabled() {
        ClassplusApplication application = (ClassplusApplication) RuntimeEnvironment.getApplication();
        // What the application's graph provides: the environment and the injected tracker.
        ApplicationHelperFactory.newInstance(application);
        ClassplusApplication_MembersInjector.injectAnalyticsTracker(application, new AnalyticsTracker());
        // The organisation's Facebook app id and client token, as its settings give them.
        FacebookSdk.setApplicationId("1234567890");
        FacebookSdk.setClientToken("client-token");
        FacebookSdk.sdkInitialize(application);
        FacebookSdk.setIsDebugEnabled(true);
        FacebookSdk.addLoggingBehavior(LoggingBehavior.APP_EVENTS);
        Bundle params = new Bundle();
        params.putString("course_id", "42");

        FacebookEventTracker.INSTANCE.logEvent(application, "course_viewed", params);
        assertTrue(logs("FacebookAnalyticEvent").isEmpty());

        ClassplusApplication.isFacebookLoggingEnabled = true;
        FacebookEventTracker.INSTANCE.logEvent(application, "course_viewed", params);
        assertEquals(1, logs("FacebookAnalyticEvent").size());
        String created = null;
        for (String msg : logs("FacebookSDK.AppEvents")) {
            if (msg.startsWith("Created app event") && msg.contains("course_viewed")) created = msg;
        }
        assertTrue(String.valueOf(created), created != null && created.contains("\"course_id\":\"42\"")
                && created.contains("\"orgId\":\"1\"") && created.contains("\"userId\":\"-1\""));
    }
}
