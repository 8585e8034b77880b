package analytics.webengage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;

import co.classplus.app.ClassplusApplication;
import stubs.server.StandInServer;

/** The backend queue posts with the session token; a 401 fetches a new one and posts again. */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsBackendQueueTest {

    private static final String CAPTURE = "analytics-api/v1/event/capture";
    private static final String TOKEN = "analytics-api/v1/session/token";

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        // Port 0 leaves the choice of port to the server; its address goes out through app.server
        // for the code under test to post to.
        server = StandInServer.start(0);
        System.setProperty("app.server", server.url());
        // The queue is process-wide: events queued and a send or token fetch left running by an earlier
        // test (against its stopped server) must not hold this one up or race with its re-post.
        java.lang.reflect.Field queue = WebEngageCentralizedEvents.class.getDeclaredField("eventQueue");
        queue.setAccessible(true);
        ((java.util.List<?>) queue.get(null)).clear();
        // Clears the token-fetch and sending flags and marks the queue active, so the first fire
        // here starts a send at once.
        for (String[] f : new String[][] {{"tokenFetchInProgress", "false"}, {"queueSending", "false"}, {"queueActive", "true"}}) {
            java.lang.reflect.Field field = WebEngageCentralizedEvents.class.getDeclaredField(f[0]);
            field.setAccessible(true);
            field.setBoolean(null, Boolean.parseBoolean(f[1]));
        }
    }

    @After
    public void tearDown() {
        server.stop();
        // Cleared so that a later test never posts to this stopped server.
        System.clearProperty("app.server");
    }

    @Test
    public void unauthorisedPostFetchesNewTokenAndPostsAgain() throws Exception {
        // The Application from the manifest: its graph injected the data manager the queue posts with.
        ClassplusApplication app = (ClassplusApplication) RuntimeEnvironment.getApplication();
        ClassplusApplication.sessionToken = "expired";
        server.answer("POST", CAPTURE, "{\"status\":\"success\"}");
        // Registered after the lasting answer: only the first capture post gets the 401, and later
        // ones get success.
        server.answerOnce("POST", CAPTURE, 401, "{\"status\":\"failure\"}");
        server.answer("POST", TOKEN, "{\"status\":\"success\",\"data\":{\"token\":\"fresh\"}}");

        WebEngageCentralizedEvents.INSTANCE.fireWebEngageEvent("queue_probe", new HashMap<>(), app);

        // The first post is refused (events left queued earlier in this process may go before this one):
        // that same payload is posted again with the new token, and this event goes out after it if not before.
        StandInServer.Request refused = null, posted = null;
        // Polls for up to 500 × 10 ms, about five seconds. It stops once the re-post is seen and
        // the probe event has gone out.
        for (int i = 0; i < 500 && (posted == null || server.requests().stream()
                .noneMatch(r -> r.path.equals(CAPTURE) && r.body.contains("queue_probe"))); i++) {
            Thread.sleep(10);
            for (StandInServer.Request r : server.requests()) {
                if (!r.path.equals(CAPTURE)) continue;
                // The first capture request counts as the refused one. A later request with the
                // same body and the fresh token is its re-post.
                if (refused == null) refused = r;
                else if (r.body.equals(refused.body) && "fresh".equals(r.header("x-session-token"))) posted = r;
            }
        }
        assertTrue("nothing was posted", refused != null);
        assertEquals("expired", refused.header("x-session-token"));
        assertTrue("the refused event was not posted again with a new token", posted != null);
        assertTrue(server.last("POST", TOKEN) != null);
        assertTrue(server.requests().stream().anyMatch(r -> r.path.equals(CAPTURE) && r.body.contains("queue_probe")));
    }
}
