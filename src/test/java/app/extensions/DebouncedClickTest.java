package app.extensions;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.View;

import app.homework.OpenScreens;
import co.classplus.app.ui.common.splash.KSplashActivity;

import java.time.Duration;

import kotlin.Unit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

/**
 * The debounced click: a view given a block through setOnClick runs it once for a burst of taps
 * within a second, and again once a second has passed.
 */
@RunWith(RobolectricTestRunner.class)
public class DebouncedClickTest {

    @Rule
    public final OpenScreens screens = new OpenScreens();

    @Test
    public void tapsWithinASecondRunTheBlockOnce() {
        KSplashActivity activity = Robolectric.buildActivity(KSplashActivity.class).setup().get();
        View view = activity.findViewById(android.R.id.content);
        int[] clicks = {0};
        ViewClickKtKt.setOnClick(view, () -> {
            clicks[0]++;
            return Unit.INSTANCE;
        });
        ShadowSystemClock.advanceBy(Duration.ofSeconds(5));

        view.performClick();
        ShadowSystemClock.advanceBy(Duration.ofMillis(300));
        view.performClick();
        ShadowSystemClock.advanceBy(Duration.ofMillis(300));
        view.performClick();
        assertEquals(1, clicks[0]);

        ShadowSystemClock.advanceBy(Duration.ofMillis(1000));
        view.performClick();
        assertEquals(2, clicks[0]);
    }
}
