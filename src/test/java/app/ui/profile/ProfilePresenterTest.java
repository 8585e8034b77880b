package app.ui.profile;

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
 * The profile presenter on the app's data manager against the stand-in server: adding a parent
 * sends the cleaned name and mobile with the view's country code, and the server's message and
 * the success reach the view.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfilePresenterTest {

    private StandInServer server;
    private ProfilePresenter<ProfileMvpView> presenter;
    private final List<String> calls = new ArrayList<>();
    private final List<Object> messages = new ArrayList<>();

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
        dataManager.setUserName("token-6");
        presenter = new ProfilePresenter<>(dataManager, new SchedulerProviderImpl(), new CompositeDisposable());
        presenter.attachView((ProfileMvpView) Proxy.newProxyInstance(ProfileMvpView.class.getClassLoader(),
                new Class<?>[]{ProfileMvpView.class}, (p, m, a) -> {
                    synchronized (calls) {
                        calls.add(m.getName());
                        if (m.getName().equals("showError") && a != null) messages.add(a[0]);
                    }
                    if (m.getName().equals("getCountryCode")) return "91";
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
    public void addedParentReachesTheServerAndTheViewHearsBack() throws Exception {
        server.answer("POST", "tutors/students/42/parents", "{\"message\":\"Parent added\"}");

        presenter.addParentContacts("Ann-Marie ", "+91 98765-43210", "null", 42);

        await("showUpdateSuccess");
        com.google.gson.JsonObject body = server.last("POST", "tutors/students/42/parents").json().getAsJsonObject();
        assertEquals("AnnMarie", body.get("name").getAsString());
        assertEquals("919876543210", body.get("mobile").getAsString());
        assertFalse("the text null is no email", body.has("email"));
        assertEquals("91", body.get("countryCode").getAsString());
        assertTrue(messages.contains("Parent added"));
        assertEquals("token-6", server.last("POST", "tutors/students/42/parents").header("x-access-token"));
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
