package app.homework;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Environment;
import android.os.Looper;

import androidx.core.content.FileProvider;
import androidx.lifecycle.LiveData;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import api.remote.ApiClientImpl;
import app.config.ApplicationHelperFactory;
import app.data.DelegatingApiService;
import app.data.InjectedPresenter;
import app.mvp.Resource;
import app.prefs.AppPreferences;
import co.classplus.app.data.content.ContentHelper;
import co.classplus.app.data.network.NetworkSingleton;
import co.classplus.app.ui.base.BaseDelegate;
import co.classplus.app.ui.base.ResourceStatus;
import co.classplus.app.utils.AppConstants;
import filestore.FileStoreImpl;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.plugins.RxJavaPlugins;
import schedulers.SchedulerProvider;
import schedulers.SchedulerProviderImpl;
import stubs.server.StandInServer;

/**
 * The screens' data layer as the app's graph builds it (preferences, the app's Retrofit client),
 * pointed at the stand-in server; the tests' shared set-up. As a test's {@code @Rule} field it is
 * closed after each test: the screens the test left open are destroyed, then the server stops.
 */
public class HomeworkServerEnv extends ExternalResource implements AutoCloseable {
    public final StandInServer server;
    public final Application app;
    public final AppPreferences prefs;
    public final DelegatingApiService dataManager;
    public final SchedulerProvider schedulers = new SchedulerProviderImpl();
    public final CompositeDisposable disposables = new CompositeDisposable();
    public final OpenScreens screens = new OpenScreens();
    /** What the screens got: the method name, then its arguments. */
    public final List<Object[]> calls = new ArrayList<>();

    /** Signed in as a tutor, with a content store that answers nothing. */
    public HomeworkServerEnv() {
        this(noContent());
        dataManager.setUserName("tutor-token");
    }

    /** Signed in as a tutor, with the tutor's user type (the tutor's screens read it). */
    public static HomeworkServerEnv tutor() {
        HomeworkServerEnv env = new HomeworkServerEnv();
        env.dataManager.setCurrentUserType(AppConstants.UserType.TUTOR.getValue());
        return env;
    }

    /** Signed out, with the given content store. */
    public HomeworkServerEnv(ContentHelper content) {
        try {
            server = StandInServer.start(0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        System.setProperty("app.server", server.url());
        app = RuntimeEnvironment.getApplication();
        forgetTheSharedFolders();
        // as on a device, the public folders (Download) lie in the external storage that the file provider shares
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        ApplicationHelperFactory.newInstance(app);
        prefs = new AppPreferences(app, "classplus_pref", "classplus_pref_app");
        dataManager = new InjectedPresenter(app, prefs, new ApiClientImpl(new NetworkSingleton()),
                new FileStoreImpl(app), content);
    }

    /** FileProvider keeps the folders it resolved for the process: a test that shared before resolved them under its own folders. */
    public static void forgetTheSharedFolders() {
        try {
            Field folders = FileProvider.class.getDeclaredField("sCache");
            folders.setAccessible(true);
            ((Map<?, ?>) folders.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A content store that answers nothing. */
    public static ContentHelper noContent() {
        return (ContentHelper) Proxy.newProxyInstance(ContentHelper.class.getClassLoader(),
                new Class<?>[]{ContentHelper.class}, (p, m, a) -> null);
    }

    /** A content store that the job must not touch: any call to it fails the test. */
    public static ContentHelper untouchedContent() {
        return (ContentHelper) Proxy.newProxyInstance(ContentHelper.class.getClassLoader(),
                new Class<?>[]{ContentHelper.class}, (p, m, a) -> {
                    throw new AssertionError("the job touched the content store: " + m.getName());
                });
    }

    /** The view models' shared delegate, as the graph builds it. */
    public BaseDelegate delegate() {
        return new BaseDelegate(dataManager, schedulers, app, null, disposables);
    }

    @Override
    public void close() {
        try {
            screens.close();
        } finally {
            disposables.clear();
            server.stop();
            System.clearProperty("app.server");
        }
    }

    @Override
    protected void after() {
        close();
    }

    /** Runs the main looper until the condition holds (at most five seconds). */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        until(condition, "the screen never got there");
    }

    /** Runs the main looper until the condition holds; fails with the message otherwise. */
    public static void until(BooleanSupplier condition, String failure) throws InterruptedException {
        if (!idleUntil(condition)) throw new AssertionError(failure);
    }

    /**
     * Runs the main looper until the condition holds (at most five seconds); tells whether it did.
     * A condition that reads what has not come yet (a request not sent, an answer not shown) and so
     * meets a null does not hold yet.
     */
    private static boolean idleUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                if (condition.getAsBoolean()) return true;
            } catch (NullPointerException notYet) {
                // not there yet
            }
            Thread.sleep(10);
        }
        return false;
    }

    /** A test step that may throw, such as opening or closing a screen. */
    public interface Step { void run() throws Exception; }

    /**
     * Runs the step while the server holds back every answer, then lets the answers through and runs
     * the main looper for half a second: fails with the message if one of them crashes the app.
     */
    public void assertNoCrashOnceAnswered(Step step, String failure) throws Exception {
        Throwable[] crash = new Throwable[1];
        RxJavaPlugins.setErrorHandler(e -> crash[0] = e);
        try {
            synchronized (server) { // the server answers no request while this holds it
                step.run();
            }
            for (int i = 0; i < 50 && crash[0] == null; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
            if (crash[0] != null) throw new AssertionError(failure, crash[0]);
        } finally {
            RxJavaPlugins.setErrorHandler(null);
        }
    }

    /** Runs the main looper until the live data holds a finished (not loading) resource. */
    public static <T> Resource<T> await(LiveData<Resource<T>> live) throws InterruptedException {
        until(() -> live.getValue() != null && live.getValue().getStatus() != ResourceStatus.LOADING,
                "no answer reached the screen");
        return live.getValue();
    }

    /** Runs the main looper until the live data holds any value. */
    public static <T> T awaitValue(LiveData<T> live) throws InterruptedException {
        until(() -> live.getValue() != null, "no value reached the screen");
        return live.getValue();
    }

    /** A screen of the given view type that keeps each call it gets in {@link #calls}. */
    public <T> T view(Class<T> type) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (p, m, a) -> {
            if (m.getDeclaringClass() == Object.class) {
                return m.getName().equals("equals") ? p == a[0]
                        : m.getName().equals("hashCode") ? System.identityHashCode(p) : type.getSimpleName();
            }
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
        boolean got = idleUntil(() -> {
            synchronized (calls) {
                for (Object[] c : calls) if (c[0].equals(name)) { found[0] = c; return true; }
            }
            return false;
        });
        if (!got) throw new AssertionError("the view never got " + name + "; it got " + names());
        return found[0];
    }

    /** Waits for the screen to get the named call and gives its arguments alone. */
    public Object[] await(String name) throws InterruptedException {
        Object[] call = awaitCall(name);
        return Arrays.copyOfRange(call, 1, call.length);
    }

    /** The names of the calls the screens got, in order. */
    public List<String> names() {
        List<String> names = new ArrayList<>();
        synchronized (calls) {
            for (Object[] c : calls) names.add((String) c[0]);
        }
        return names;
    }
}
