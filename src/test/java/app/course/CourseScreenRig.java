package app.course;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.homework.OpenScreens;
import co.classplus.app.ClassplusApplication;
import stubs.server.StandInServer;

/**
 * The course and store screen tests' shared set-up: the stand-in server, the app pointed at it and
 * signed in with the test's token; every screen a test opens is destroyed after it, before the server stops.
 */
public abstract class CourseScreenRig {
    /**
     * A new server is started for each test by startServer().
     */
    protected StandInServer server;
    private final String token;
    private final List<ActivityController<?>> screens = new ArrayList<>();
    private final OpenScreens open = new OpenScreens();

    /** Signed in with "token-10". */
    protected CourseScreenRig() {
        this("token-10");
    }

    protected CourseScreenRig(String token) {
        this.token = token;
    }

    @Before
    public void startServer() throws Exception {
        server = StandInServer.start(0);
        // The property is set only after the server has started, so that its URL is known.
        System.setProperty("app.server", server.url());
        // Every test's requests carry the token given to the constructor.
        app().dataManager.setAccessToken(token);
    }

    @After
    public void closeScreenAndServer() {
        // The finally block stops the server and clears the property even when closing the screens
        // throws.
        try {
            open.close();
        } finally {
            server.stop();
            System.clearProperty("app.server");
        }
    }

    protected static ClassplusApplication app() {
        return (ClassplusApplication) RuntimeEnvironment.getApplication();
    }

    /** Starts the screen with the intent's extras, as the app starts it. */
    protected <A extends Activity> A open(Class<A> screen, Intent intent) {
        // setClass changes the caller's intent, so callers can pass a bare Intent with only its
        // extras.
        ActivityController<A> c = Robolectric.buildActivity(screen, intent.setClass(app(), screen));
        // The controller is kept so that turn() can find it again.
        screens.add(c);
        return c.setup().get();
    }

    /** Turns the device with a screen this test opened: the screen is made again, and the new one is returned. */
    @SuppressWarnings("unchecked")
    protected <A extends Activity> A turn(A screen) {
        // Screens are matched by identity. The old activity is finished after recreate, so callers
        // must use the one returned.
        for (ActivityController<?> c : screens) if (c.get() == screen) return (A) c.recreate().get();
        throw new IllegalArgumentException("not opened by this test");
    }

    /** The texts shown under the view. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        // A null view, or one that is INVISIBLE or GONE, adds nothing and hides its whole subtree.
        if (view == null || view.getVisibility() != View.VISIBLE) return out;
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }

    /** Runs the main looper until the condition holds (at most five seconds). */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        // 500 tries of 10 ms each gives about five seconds, plus the time spent idling.
        for (int i = 0; i < 500; i++) {
            // The looper is idled before each check so that work posted to the main thread can
            // change the condition.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            Thread.sleep(10);
        }
        throw new AssertionError("the screen never showed it");
    }
}
