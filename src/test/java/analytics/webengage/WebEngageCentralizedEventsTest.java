/*
 * Fires events through WebEngageCentralizedEvents.INSTANCE, then reads back the newest event
 * WebEngage's analytics recorded and the events FirebaseAnalytics logged. Before each test, setUp
 * runs ApplicationHelperFactory.newInstance on the Robolectric application, so every firing meets
 * an environment that has already been built. The Firebase list is never checked by absolute size.
 * Each check compares it against a count taken before firing, so only this test's events are
 * counted.
 */
package analytics.webengage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.webengage.sdk.android.Analytics;
import com.webengage.sdk.android.WebEngage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.config.ApplicationHelperFactory;
import co.classplus.app.ClassplusApplication;
import co.classplus.app.data.model.common.deeplink.DeeplinkModel;
import co.classplus.app.data.model.dynamiccards.CTAModel;

/** The centralized event pipeline: events reach the analytics SDK, and the named ones Firebase. */
@RunWith(RobolectricTestRunner.class)
public class WebEngageCentralizedEventsTest {

    private ClassplusApplication application;

    @Before
    public void setUp() {
        // The cast holds only because Robolectric builds the app's own application class for these
        // tests.
        application = (ClassplusApplication) RuntimeEnvironment.getApplication();
        // The app's injector builds the environment this way at start.
        ApplicationHelperFactory.newInstance(application);
    }

    /**
     * Returns the newest event the SDK tracked. An empty list makes get(-1) throw, so call it only
     * after something was fired.
     */
    private static Analytics.Event lastTracked() {
        List<Analytics.Event> events = WebEngage.get().analytics().getTrackedEvents();
        return events.get(events.size() - 1);
    }

    @Test
    public void eventReachesSdkWithPropertiesAndNamedOnesReachFirebase() {
        FirebaseAnalytics firebase = FirebaseAnalytics.getInstance(application);
        // Baseline for the Firebase count, used later to show how many events this test adds.
        int firebaseBefore = firebase.getLoggedEvents().size();

        HashMap<String, Object> props = new HashMap<>();
        // Stored as an Integer, so the boxed assertEquals against 42 and the Bundle's getInt below
        // both match.
        props.put("course_id", 42);
        WebEngageCentralizedEvents.INSTANCE.fireWebEngageEvent("course_overview", props, application);

        Analytics.Event tracked = lastTracked();
        assertEquals("course_overview", tracked.name);
        assertEquals(42, tracked.attributes.get("course_id"));
        // The event carries org_id and cp_sdk_source even though props never set them, so the
        // pipeline adds them itself.
        assertEquals(1, tracked.attributes.get("org_id"));
        assertEquals("android", tracked.attributes.get("cp_sdk_source"));

        List<FirebaseAnalytics.Event> logged = firebase.getLoggedEvents();
        assertEquals(firebaseBefore + 1, logged.size());
        FirebaseAnalytics.Event fe = logged.get(logged.size() - 1);
        assertEquals("course_overview", fe.name);
        // Firebase receives the same property as an int inside its params Bundle.
        assertEquals(42, fe.params.getInt("course_id"));

        // An event not on Firebase's list reaches the SDK only, and carries the previous action.
        WebEngageCentralizedEvents.INSTANCE.fireWebEngageEvent("store_search_click", new HashMap<>(), application);
        assertEquals("store_search_click", lastTracked().name);
        assertEquals("course_overview", lastTracked().attributes.get("last_action"));
        // The Firebase count is still baseline + 1, so store_search_click was not logged there.
        assertEquals(firebaseBefore + 1, firebase.getLoggedEvents().size());
    }

    @Test
    public void cardClickCarriesPositionsCacheKeyAndDeeplink() {
        CTAModel cta = new CTAModel();
        cta.setText("View all");
        cta.setType("button");
        DeeplinkModel deeplink = new DeeplinkModel();
        deeplink.setScreen("COURSE_DETAILS");
        deeplink.setParamOne("42");
        deeplink.setParamTracking("home_banner");

        // Horizontal position 2 and vertical -1; the -1 yields no vertical_position key at all
        // (asserted below), and the screen name "Home" arrives as "home".
        WebEngageCentralizedEvents.INSTANCE.trackCardClick(application, 2, -1, "banner_card", cta,
                deeplink, "Home", "New courses", "cards-v1", new HashMap<>());

        Analytics.Event tracked = lastTracked();
        Map<String, Object> a = tracked.attributes;
        assertEquals("banner_card", tracked.name);
        assertEquals(2, a.get("horizontal_position"));
        assertFalse(a.containsKey("vertical_position"));
        assertEquals("home", a.get("screen_name"));
        assertEquals("New courses", a.get("title"));
        assertEquals("cards-v1", a.get("cache_key"));
        assertEquals("View all", a.get("cta_text"));
        assertEquals("button", a.get("cta_type"));
        assertEquals("COURSE_DETAILS", a.get("deeplink_screen"));
        assertEquals("42", a.get("deeplink_param_one"));
        assertEquals("home_banner", a.get("deeplink_param_tracking"));
    }
}
