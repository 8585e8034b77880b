package app.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

import android.os.Looper;

import app.network.ApiResource;
import co.classplus.app.data.model.splash.OrgSettingsResponse;
import co.classplus.app.data.model.tabs.BottomTabsResponse;
import stubs.server.StandInServer;
import app.homework.HomeworkServerEnv;

/**
 * The data manager as the app builds it: the token it keeps goes out on the screens' calls and the
 * server's answer comes back to them.
 */
@RunWith(RobolectricTestRunner.class)
public class DataManagerTest {

    /** No content store takes part in these calls. */
    @Rule
    public final HomeworkServerEnv env = new HomeworkServerEnv(HomeworkServerEnv.noContent());
    private StandInServer server;
    private InjectedPresenter dataManager;

    @Before
    public void setUp() throws Exception {
        server = env.server;
        dataManager = (InjectedPresenter) env.dataManager;
    }

    @Test
    public void storedTokenGoesOutAndTheAnswerComesBack() {
        // The value stored here is what the request's x-access-token header carries, as the last
        // assertion checks.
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
        // This polls up to 100 times, 50 ms apart (about 5 s). Each round idles the main looper so
        // a posted LiveData value reaches the observer.
        for (int i = 0; i < 100 && seen.get() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertNotNull(seen.get());
        assertTrue(seen.get().isSuccess());
        // The first getData unwraps the ApiResource to the response. The second reaches the
        // response's own data.
        assertEquals("dd MMM", seen.get().getData().getData().getDateTimeStamp());
        // The fourth argument goes out as the orgCode query value.
        assertEquals("clp", server.last("GET", "v2/org/settings/login").query.get("orgCode"));
    }
}
