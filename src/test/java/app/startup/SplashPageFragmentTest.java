/*
 * Builds the login landing screen and reads texts from the onboarding pages in its ViewPager2.
 * Each page is found by the fragment tag its adapter gives it, so a page can be read only once the
 * pager has created it. The test checks that there are three pages, then reads the first page's
 * welcome and the second page's title and subheading.
 */
package app.startup;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import co.classplus.app.ui.common.loginV2.LoginLandingActivity;
import co.rios.aeqhq.R;
import app.homework.OpenScreens;

/** The onboarding pages (SplashPageFragment) in the login screen's pager. */
@RunWith(RobolectricTestRunner.class)
public class SplashPageFragmentTest {
    @Rule
    public final OpenScreens screens = new OpenScreens();

    @Test
    public void firstPageWelcomesAndLaterPagesShowTheirTitles() {
        LoginLandingActivity activity = Robolectric.buildActivity(LoginLandingActivity.class).setup().get();
        ViewPager2 pages = activity.findViewById(R.id.viewPager2);
        // Idling lets the pager create and attach page 0 before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, pages.getAdapter().getItemCount());
        assertEquals("Welcome to Aeqhq", pageText(activity, 0, R.id.tv_page_info));

        // Jumps without smooth scrolling, then idles so page 1's fragment exists before pageText
        // looks it up.
        pages.setCurrentItem(1, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Structured content", pageText(activity, 1, R.id.tv_page_info));
        assertEquals("Courses, videos and notes arranged by batch and subject", pageText(activity, 1, R.id.tv_page_info_subheading));
    }

    /** A text of the pager's page at position (FragmentStateAdapter tags its pages "f" + position). */
    private static String pageText(LoginLandingActivity activity, int position, int id) {
        // Returns null for a page not yet created, and requireView throws if the page has no view,
        // so reading too early fails here.
        Fragment page = activity.getSupportFragmentManager().findFragmentByTag("f" + position);
        return ((TextView) page.requireView().findViewById(id)).getText().toString();
    }
}
