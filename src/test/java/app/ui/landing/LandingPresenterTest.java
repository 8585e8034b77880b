/*
 * Attaches a landing presenter to a recording view from HomeworkServerEnv and calls
 * loadLandingData against a stubbed endpoint. It then checks the sequence of view method names
 * that env.names returns. The env is built in setUp; after each test, the presenter is detached
 * before the env closes.
 */
package app.ui.landing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import io.reactivex.disposables.CompositeDisposable;
import schedulers.SchedulerProviderImpl;
import stubs.server.StandInServer;
import app.homework.HomeworkServerEnv;

/**
 * The notification landing page's presenter on the app's data manager against the stand-in
 * server: the page's content reaches the view and ends its empty state; a 406 only ends the
 * loading, with no error shown.
 */
@RunWith(RobolectricTestRunner.class)
public class LandingPresenterTest {

    private HomeworkServerEnv env;
    private StandInServer server;
    private LandingPresenter<LandingMvpView> presenter;

    @Before
    public void setUp() throws Exception {
        env = new HomeworkServerEnv();
        server = env.server;
        env.dataManager.setUserName("token-5");
        presenter = new LandingPresenter<>(env.dataManager, new SchedulerProviderImpl(), new CompositeDisposable());
        presenter.attachView(env.view(LandingMvpView.class));
    }

    @After
    public void tearDown() {
        presenter.onDetach();
        env.close();
    }

    @Test
    public void landingContentReachesTheView() throws Exception {
        server.answer("GET", "v2/notifications/landingPages", "{\"data\":{}}");

        presenter.loadLandingData();

        // refreshData is recorded at the end of loading in both tests, so waiting for it means the
        // response has been handled.
        env.awaitCall("refreshData");
        // The empty state is shown first, before the content arrives.
        assertEquals("showEmptyState", env.names().get(0));
        assertTrue(env.names().contains("showLandingData"));
        assertEquals("token-5", server.last("GET", "v2/notifications/landingPages").header("x-access-token"));
    }

    @Test
    public void notAcceptableOnlyEndsTheLoading() throws Exception {
        // A 406 answer with a message body.
        server.answer("GET", "v2/notifications/landingPages", 406, "{\"message\":\"none\"}");

        presenter.loadLandingData();

        env.awaitCall("refreshData");
        // The short sleep and looper idle give any late view call time to arrive, so the
        // exact-list check below would catch an extra call.
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(env.names().contains("showLandingData"));
        assertEquals(List.of("showEmptyState", "refreshData"), env.names());
    }
}
