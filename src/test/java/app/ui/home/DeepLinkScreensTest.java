package app.ui.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.homework.HomeworkServerEnv;
import app.ui.dialog.RestartBottomSheet;
import co.classplus.app.ui.common.deeplink.DeepLinkActivity;
import co.classplus.app.ui.common.splash.KSplashActivity;
import co.classplus.app.ui.student.home.StudentHomeActivity;
import co.classplus.app.ui.tutor.grow.MarketingCollateralActivity;
import co.classplus.app.ui.tutor.grow.videos.MyVideosActivity;

/** The deep links that DeepLinkActivity opens, followed from where the app sends them. */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkScreensTest extends StudentHomeRig {

    @Test
    public void growTilesOpenMyVideosAndThePosters() throws Exception {
        server.answer("GET", "v2/org/home/tabs", "{\"data\":{\"tabs\":[{\"id\":\"home\",\"title\":\"Home\",\"query\":\"query homeCards {x}\"}]}}");
        server.answerGraph("homeCards", "{\"data\":{\"withAuth\":{\"cards\":[{\"type\":\"STATS_TILES_CARD\",\"query\":\"query oneCard {x}\",\"cacheKey\":\"one\"}]}}}");
        server.answerGraph("oneCard", "{\"data\":{\"title\":\"SCREEN_GROW\",\"statsTilesItem\":["
                + "{\"heading\":\"Videos\",\"deeplink\":{\"screen\":\"SCREEN_MARKETING_COLLATERAL\",\"paramOne\":\"1\"}},"
                + "{\"heading\":\"Posters\",\"deeplink\":{\"screen\":\"SCREEN_MARKETING_COLLATERAL\",\"paramOne\":\"0\"}}]}}");
        StudentHomeActivity home = open();
        HomeworkServerEnv.await(() -> find(home.getWindow().getDecorView(), "Posters") != null);
        assertEquals(MyVideosActivity.class.getName(), follow(tap(home, "Videos")).getComponent().getClassName());
        assertEquals(MarketingCollateralActivity.class.getName(), follow(tap(home, "Posters")).getComponent().getClassName());
    }

    @Test
    public void restartSheetRelaunchesTheApp() throws Exception {
        StudentHomeActivity home = open();
        new RestartBottomSheet().show(home.getSupportFragmentManager(), "restart");
        shadowOf(Looper.getMainLooper()).idle();
        ((RestartBottomSheet) home.getSupportFragmentManager().findFragmentByTag("restart")).requireView()
                .findViewById(co.classplus.app.R.id.bt_restart).performClick();
        Intent launch = follow(shadowOf(home).getNextStartedActivity());
        assertEquals(KSplashActivity.class.getName(), launch.getComponent().getClassName());
        assertEquals("ACTION_KILL", launch.getAction());
    }

    /** Taps the view that shows the text (or its nearest clickable parent); the link it started. */
    private static Intent tap(StudentHomeActivity home, String text) {
        View v = find(home.getWindow().getDecorView(), text);
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        return shadowOf(home).getNextStartedActivity();
    }

    /** Opens the link's DeepLinkActivity as the app does; the screen it starts. */
    private static Intent follow(Intent link) {
        DeepLinkActivity screen = Robolectric.buildActivity(DeepLinkActivity.class, link).setup().get();
        return shadowOf(screen).getNextStartedActivity();
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
