package app.ui.landing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import api.remote.ApiClientImpl;
import app.config.ApplicationHelperFactory;
import app.data.DelegatingApiService;
import app.data.InjectedPresenter;
import app.prefs.AppPreferences;
import co.classplus.app.data.content.ContentHelper;
import co.classplus.app.data.network.NetworkSingleton;
import filestore.FileStoreImpl;
import io.reactivex.disposables.CompositeDisposable;
import schedulers.SchedulerProviderImpl;
import stubs.server.StandInServer;

/**
 * The notification landing page's presenter on the app's data manager against the stand-in
 * server: the page's content reaches the view and ends its empty state; a 406 only ends the
 * loading, with no error shown.
 */
@RunWith(RobolectricTestRunner.class)
public class LandingPresenterTest {

    private StandInServer server;
    private LandingPresenter<LandingMvpView> presenter;
    private final List<String> calls = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(0);
        System.setProperty("app.server", server.url());
        Application app = RuntimeEnvironment.getApplication();
        ApplicationHelperFactory.newInstance(app);
        ContentHelper noContent = (ContentHelper) Proxy.newProxyInstance(ContentHelper.class.getClassLoader(),
                new Class<?>[]{ContentHelper.class}, (p, m, a) -> null);
        DelegatingApiService dataManager = new InjectedPresenter(app,
                new AppPreferences(app, "classplus_pref", "classplus_pref_app"),
                new ApiClientImpl(new NetworkSingleton()), new FileStoreImpl(app), noContent);
        dataManager.setUserName("token-5");
        presenter = new LandingPresenter<>(dataManager, new SchedulerProviderImpl(), new CompositeDisposable());
        presenter.attachView((LandingMvpView) Proxy.newProxyInstance(LandingMvpView.class.getClassLoader(),
                new Class<?>[]{LandingMvpView.class}, (p, m, a) -> {
                    synchronized (calls) {
                        calls.add(m.getName());
                    }
                    Class<?> r = m.getReturnType();
                    if (r == boolean.class) return false;
                    if (r == int.class) return 0;
                    return null;
                }));
    }

    @After
    public void tearDown() {
        presenter.onDetach();
        server.stop();
        System.clearProperty("app.server");
    }

    @Test
    public void landingContentReachesTheView() throws Exception {
        server.answer("GET", "v2/notifications/landingPages", "{\"data\":{}}");

        presenter.loadLandingData();

        await("refreshData");
        assertEquals("showEmptyState", names().get(0));
        assertTrue(names().contains("showLandingData"));
        assertEquals("token-5", server.last("GET", "v2/notifications/landingPages").header("x-access-token"));
    }

    @Test
    public void notAcceptableOnlyEndsTheLoading() throws Exception {
        server.answer("GET", "v2/notifications/landingPages", 406, "{\"message\":\"none\"}");

        presenter.loadLandingData();

        await("refreshData");
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(names().contains("showLandingData"));
        assertEquals(List.of("showEmptyState", "refreshData"), names());
    }

    private void await(String method) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (names().contains(method)) return;
            Thread.sleep(10);
        }
        throw new AssertionError("the view never got " + method + "; it got " + names());
    }

    private List<String> names() {
        synchronized (calls) {
            return new ArrayList<>(calls);
        }
    }
}
