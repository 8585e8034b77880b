package app.homework;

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
import co.classplus.app.ui.base.BaseDelegate;
import filestore.FileStoreImpl;
import io.reactivex.disposables.CompositeDisposable;
import schedulers.SchedulerProvider;
import schedulers.SchedulerProviderImpl;
import stubs.server.StandInServer;

/**
 * The homework and test screens' data layer as the app's graph builds it (preferences, the app's
 * Retrofit client), signed in as a tutor and pointed at the stand-in server.
 */
public final class HomeworkServerEnv implements AutoCloseable {
    public final StandInServer server;
    public final Application app;
    public final DelegatingApiService dataManager;
    public final SchedulerProvider schedulers = new SchedulerProviderImpl();
    public final CompositeDisposable disposables = new CompositeDisposable();
    /** What the screens got: the method name, then its arguments. */
    public final List<Object[]> calls = new ArrayList<>();

    public HomeworkServerEnv() throws Exception {
        server = StandInServer.start(0);
        System.setProperty("app.server", server.url());
        app = RuntimeEnvironment.getApplication();
        ApplicationHelperFactory.newInstance(app);
        ContentHelper noContent = (ContentHelper) Proxy.newProxyInstance(ContentHelper.class.getClassLoader(),
                new Class<?>[]{ContentHelper.class}, (p, m, a) -> null);
        dataManager = new InjectedPresenter(app, new AppPreferences(app, "classplus_pref", "classplus_pref_app"),
                new ApiClientImpl(new NetworkSingleton()), new FileStoreImpl(app), noContent);
        dataManager.setUserName("tutor-token");
    }

    /** The view models' shared delegate, as the graph builds it. */
    public BaseDelegate delegate() {
        return new BaseDelegate(dataManager, schedulers, app, null, disposables);
    }

    @Override
    public void close() {
        disposables.clear();
        server.stop();
        System.clearProperty("app.server");
    }

    /** Runs the main looper until the condition holds (at most five seconds). */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            Thread.sleep(10);
        }
        throw new AssertionError("the screen never got there");
    }

    /** A screen of the given view type that keeps each call it gets in {@link #calls}. */
    public <T> T view(Class<T> type) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (p, m, a) -> {
            if (m.getDeclaringClass() == Object.class) return m.getName().equals("equals") ? p == a[0] : 0;
            Object[] call = new Object[(a == null ? 0 : a.length) + 1];
            call[0] = m.getName();
            if (a != null) System.arraycopy(a, 0, call, 1, a.length);
            synchronized (calls) { calls.add(call); }
            Class<?> r = m.getReturnType();
            if (r == boolean.class) return false;
            if (r == int.class) return 0;
            if (r == long.class) return 0L;
            return null;
        }));
    }

    /** Waits for the screen to get the named call and gives its arguments (the name first). */
    public Object[] awaitCall(String name) throws InterruptedException {
        Object[][] found = new Object[1][];
        await(() -> {
            synchronized (calls) {
                for (Object[] c : calls) if (c[0].equals(name)) { found[0] = c; return true; }
            }
            return false;
        });
        return found[0];
    }
}
