package app.startup;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.di.factory.SplashPageFragment;
import co.classplus.app.ui.common.loginV2.LoginLandingActivity;
import co.rios.aeqhq.R;

/** Issue 6, job 2: the onboarding pages of the login screen. */
@RunWith(RobolectricTestRunner.class)
public class SplashPageFragmentTest {

    @Test
    public void firstPageWelcomesAndLaterPagesShowTheirTitles() {
        LoginLandingActivity activity = Robolectric.buildActivity(LoginLandingActivity.class).setup().get();
        SplashPageFragment first = SplashPageFragment.Companion.newInstance(0);
        SplashPageFragment second = SplashPageFragment.Companion.newInstance(1);
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, first).add(android.R.id.content, second).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Welcome to Aeqhq", ((TextView) first.requireView().findViewById(R.id.tv_page_info)).getText().toString());
        assertEquals("Structured content", ((TextView) second.requireView().findViewById(R.id.tv_page_info)).getText().toString());
        assertEquals("Courses, videos and notes arranged by batch and subject",
                ((TextView) second.requireView().findViewById(R.id.tv_page_info_subheading)).getText().toString());
    }
}
