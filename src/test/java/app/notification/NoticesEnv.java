package app.notification;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import api.remote.ApiClientImpl;
import app.config.ApplicationHelperFactory;
import app.data.DelegatingApiService;
import app.data.InjectedPresenter;
import app.prefs.AppPreferences;
import co.classplus.app.data.content.ContentHelper;
import co.classplus.app.data.network.NetworkSingleton;
import filestore.FileStoreImpl;
import stubs.server.StandInServer;

/**
 * The notices tests' set-up: the stand-in server, the app's own data manager pointed at it, and
 * views that record the calls their presenter makes.
 */
public final class NoticesEnv {

    public final StandInServer server;
    public final DelegatingApiService dataManager;
    public final List<Object[]> calls = new ArrayList<>();

    public NoticesEnv() throws Exception {
        server = StandInServer.start(0);
        System.setProperty("app.server", server.url());
        Application app = RuntimeEnvironment.getApplication();
        ApplicationHelperFactory.newInstance(app);
        ContentHelper noContent = (ContentHelper) Proxy.newProxyInstance(ContentHelper.class.getClassLoader(),
                new Class<?>[]{ContentHelper.class}, (p, m, a) -> null);
        dataManager = new InjectedPresenter(app,
                new AppPreferences(app, "classplus_pref", "classplus_pref_app"),
                new ApiClientImpl(new NetworkSingleton()), new FileStoreImpl(app), noContent);
        dataManager.setUserName("token-14");
    }

    public void stop() {
        server.stop();
        System.clearProperty("app.server");
    }

    /** A view of this type that records each call with its arguments. */
    @SuppressWarnings("unchecked")
    public <T> T view(Class<T> type) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (p, m, a) -> {
            synchronized (calls) {
                calls.add(new Object[]{m.getName(), a});
            }
            Class<?> r = m.getReturnType();
            if (r == boolean.class) return false;
            if (r == int.class) return 0;
            return null;
        });
    }

    /** Runs the main looper until the view got this call; gives the call's arguments. */
    public Object[] await(String method) throws InterruptedException {
        Object[][] found = new Object[1][];
        until(() -> {
            synchronized (calls) {
                for (Object[] c : calls) {
                    if (c[0].equals(method)) {
                        found[0] = c[1] == null ? new Object[0] : (Object[]) c[1];
                        return true;
                    }
                }
            }
            return false;
        }, "the view never got " + method);
        return found[0];
    }

    /** Runs the main looper until the condition holds. */
    public static void until(BooleanSupplier condition, String failure) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            Thread.sleep(10);
        }
        throw new AssertionError(failure);
    }
}
