package app.ui.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.CompositeDisposable;
import schedulers.SchedulerProviderImpl;
import stubs.server.StandInServer;
import app.homework.HomeworkServerEnv;

/**
 * The profile presenter on the app's data manager against the stand-in server: adding a parent
 * sends the cleaned name and mobile with the view's country code, and the server's message and
 * the success reach the view.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfilePresenterTest {

    private HomeworkServerEnv env;
    private StandInServer server;
    private ProfilePresenter<ProfileMvpView> presenter;
    /**
     * Written by the proxy and read through names; both sides synchronize on this list.
     */
    private final List<String> calls = new ArrayList<>();
    /**
     * First arguments of the showError calls.
     */
    private final List<Object> messages = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        env = new HomeworkServerEnv();
        server = env.server;
        env.dataManager.setUserName("token-6");
        presenter = new ProfilePresenter<>(env.dataManager, new SchedulerProviderImpl(), new CompositeDisposable());
        presenter.attachView((ProfileMvpView) Proxy.newProxyInstance(ProfileMvpView.class.getClassLoader(),
                new Class<?>[]{ProfileMvpView.class}, (p, m, a) -> {
                    synchronized (calls) {
                        calls.add(m.getName());
                        // A showError call's first argument is kept as the message the view was
                        // given.
                        if (m.getName().equals("showError") && a != null) messages.add(a[0]);
                    }
                    if (m.getName().equals("getCountryCode")) return "91";
                    Class<?> r = m.getReturnType();
                    // Primitive return types need non-null defaults, since returning null from a
                    // proxied boolean or int method throws when the result is unboxed.
                    if (r == boolean.class) return false;
                    if (r == int.class) return 0;
                    return null;
                }));
    }

    @After
    public void tearDown() {
        presenter.onDetach();
        env.close();
    }

    @Test
    public void addedParentReachesTheServerAndTheViewHearsBack() throws Exception {
        server.answer("POST", "tutors/students/42/parents", "{\"message\":\"Parent added\"}");

        // Raw inputs: a name with a hyphen and trailing space, a mobile with a plus sign, space
        // and hyphen, the text null as the email, and student id 42 in the path. The body checks
        // expect those characters stripped and the null text dropped.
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
        // Polls the recorded names until the method appears.
        HomeworkServerEnv.until(() -> names().contains(method), "the view never got " + method);
    }

    private List<String> names() {
        synchronized (calls) {
            // Returns a copy taken under the lock, so callers can iterate while the proxy keeps
            // appending.
            return new ArrayList<>(calls);
        }
    }
}
