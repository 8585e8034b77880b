package app.homework;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Looper;

import co.classplus.app.ClassplusApplication;
import io.socket.client.Socket;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * The screens a test opened and has not destroyed: closed after it, the last opened first, each
 * the way leaving it goes (paused, stopped, destroyed, from the state it is in), so that no delayed
 * work of theirs (a debounced search, a retry, the chat socket) reaches a later test. The test servers' rigs close
 * them before their servers stop; as a test's {@code @Rule} field it is closed after each test.
 */
public final class OpenScreens extends ExternalResource implements Application.ActivityLifecycleCallbacks, AutoCloseable {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Insertion order is creation order, so reversing the copy closes the last opened screen
     * first; as a set, a screen is listed once.
     */
    private final Set<Activity> open = new LinkedHashSet<>();

    public OpenScreens() {
        // Registered when the rule is built, so only screens created after that are tracked and
        // closed.
        app.registerActivityLifecycleCallbacks(this);
    }

    @Override
    public void close() {
        // Copied first, because each close destroys its screen and onActivityDestroyed then
        // removes it from open.
        List<Activity> left = new ArrayList<>(open);
        Collections.reverse(left);
        for (Activity screen : left) {
            // The controller that built the screen, which knows the state the test left it in.
            ActivityController<?> controller = ReflectionHelpers.getField(shadowOf(screen), "controller");
            controller.close();
        }
        open.clear();
        // The app's chat socket, which the home screens connect, is closed, connected or still
        // connecting: each one left open keeps a long poll on the socket client's one shared OkHttp
        // client (5 requests per host), and a later test's socket waits behind them.
        Socket socket = ReflectionHelpers.getField(((ClassplusApplication) app).getSocketManager(), "socket");
        // Null when no home screen built the socket during the test.
        if (socket != null) socket.close();
        // Runs the main-looper work that the closes posted, so it runs now and not in the next
        // test.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Override
    protected void after() {
        close();
    }

    @Override public void onActivityCreated(Activity screen, Bundle saved) { open.add(screen); }
    @Override public void onActivityDestroyed(Activity screen) { open.remove(screen); }
    @Override public void onActivityStarted(Activity screen) { }
    @Override public void onActivityResumed(Activity screen) { }
    @Override public void onActivityPaused(Activity screen) { }
    @Override public void onActivityStopped(Activity screen) { }
    @Override public void onActivitySaveInstanceState(Activity screen, Bundle out) { }
}
