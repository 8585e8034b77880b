/*
 * Drives the student home through cards that the test server serves, taps a card's text, and
 * passes the Intent that tap starts through a real DeepLinkActivity to learn which screen the link
 * finally reaches. tap() walks up from the TextView with the given text to the nearest view with a
 * click listener and returns the next started activity. follow() builds DeepLinkActivity with that
 * Intent and returns whatever it starts in turn. find, count and row read the view tree by exact
 * text, and count ignores any subtree that is not VISIBLE. Each test registers its server answers
 * before open(), because the home asks for its tabs and cards while it opens.
 */
package app.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.homework.HomeworkServerEnv;
import app.ui.dialog.RestartBottomSheet;
import co.classplus.app.ui.common.deeplink.DeepLinkActivity;
import co.classplus.app.ui.common.splash.KSplashActivity;
import co.classplus.app.ui.common.videostore.batchdetail.OnlineBatchDetailActivity;
import co.classplus.app.ui.student.home.StudentHomeActivity;
import co.classplus.app.ui.tutor.grow.MarketingCollateralActivity;
import co.classplus.app.ui.tutor.grow.videos.MyVideosActivity;

/** The deep links that DeepLinkActivity opens, followed from where the app sends them. */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkScreensTest extends StudentHomeRig {

    @Test
    public void growTilesOpenMyVideosAndThePosters() throws Exception {
        // The three answers chain together: the tab's query names "homeCards", that answer lists
        // one card whose query names "oneCard", and answerGraph matches each answer by that query
        // name.
        server.answer("GET", "v2/org/home/tabs", "{\"data\":{\"tabs\":[{\"id\":\"home\",\"title\":\"Home\",\"query\":\"query homeCards {x}\"}]}}");
        server.answerGraph("homeCards", "{\"data\":{\"withAuth\":{\"cards\":[{\"type\":\"STATS_TILES_CARD\",\"query\":\"query oneCard {x}\",\"cacheKey\":\"one\"}]}}}");
        // Both tiles name the same screen and differ only in paramOne: the asserts below expect
        // "1" to reach MyVideosActivity and "0" to reach MarketingCollateralActivity.
        server.answerGraph("oneCard", "{\"data\":{\"title\":\"SCREEN_GROW\",\"statsTilesItem\":["
                + "{\"heading\":\"Videos\",\"deeplink\":{\"screen\":\"SCREEN_MARKETING_COLLATERAL\",\"paramOne\":\"1\"}},"
                + "{\"heading\":\"Posters\",\"deeplink\":{\"screen\":\"SCREEN_MARKETING_COLLATERAL\",\"paramOne\":\"0\"}}]}}");
        StudentHomeActivity home = open();
        // The card is bound only after its own graph answer arrives. Tapping before that would
        // give tap() a null from find, and it would throw.
        HomeworkServerEnv.await(() -> find(home.getWindow().getDecorView(), "Posters") != null);
        // tap() consumes the next started activity from the shadow, so each tap's Intent is taken
        // before the next tap runs.
        assertEquals(MyVideosActivity.class.getName(), follow(tap(home, "Videos")).getComponent().getClassName());
        assertEquals(MarketingCollateralActivity.class.getName(), follow(tap(home, "Posters")).getComponent().getClassName());
    }

    /** Mended: a link to a screen it maps to none left the user on a blank screen. */
    @Test
    public void aLinkToNoScreenClosesTheLinkScreen() throws Exception {
        server.answer("GET", "v2/org/home/tabs", "{\"data\":{\"tabs\":[{\"id\":\"home\",\"title\":\"Home\",\"query\":\"query homeCards {x}\"}]}}");
        server.answerGraph("homeCards", "{\"data\":{\"withAuth\":{\"cards\":[{\"type\":\"INFO_1\",\"query\":\"query oneCard {x}\",\"cacheKey\":\"one\"}]}}}");
        server.answerGraph("oneCard", "{\"data\":{\"heading\":\"Fees due\",\"emblem\":{\"text\":\"Pay now\",\"deeplink\":{\"screen\":\"FEES\"}}}}");
        StudentHomeActivity home = open();
        HomeworkServerEnv.await(() -> find(home.getWindow().getDecorView(), "Pay now") != null);
        // For the "FEES" link the expected outcome is that DeepLinkActivity finishes itself during
        // setup, instead of opening a screen.
        assertTrue(Robolectric.buildActivity(DeepLinkActivity.class, tap(home, "Pay now")).setup().get().isFinishing());
    }

    @Test
    public void restartSheetRelaunchesTheApp() throws Exception {
        StudentHomeActivity home = open();
        // show() commits its fragment transaction later on the main looper. Idling the looper lets
        // that commit run, so findFragmentByTag and requireView can find the sheet.
        new RestartBottomSheet().show(home.getSupportFragmentManager(), "restart");
        shadowOf(Looper.getMainLooper()).idle();
        ((RestartBottomSheet) home.getSupportFragmentManager().findFragmentByTag("restart")).requireView()
                .findViewById(co.classplus.app.R.id.bt_restart).performClick();
        // The restart button starts a link from the home. Following that link through
        // DeepLinkActivity should start the splash screen with the kill action.
        Intent launch = follow(shadowOf(home).getNextStartedActivity());
        assertEquals(KSplashActivity.class.getName(), launch.getComponent().getClassName());
        assertEquals("ACTION_KILL", launch.getAction());
    }

    /** A course card opens the course; its upcoming live carousel and "view more" sheet offer to join only a class that has started. */
    @Test
    public void coursesUpcomingLiveCarouselAndSheetOfferToJoinOnlyAStartedClass() throws Exception {
        // Times are relative to now. Class 1, at now − 60 000 ms, started a minute ago. Class 2,
        // at now + 7 200 000 ms, starts in two hours. So only class 1 should offer "Join class".
        long now = System.currentTimeMillis();
        String classes = "[{\"id\":1,\"title\":\"Optics live\",\"scheduleTime\":" + (now - 60_000) + ",\"liveCard\":{\"cta\":{\"text\":\"Join class\"}}},"
                + "{\"id\":2,\"title\":\"Waves live\",\"scheduleTime\":" + (now + 7_200_000) + ",\"liveCard\":{\"cta\":{\"text\":\"Join class\"}}}]";
        server.answer("GET", "v2/org/home/tabs", "{\"data\":{\"tabs\":[{\"id\":\"home\",\"title\":\"Home\",\"query\":\"query homeCards {x}\"}]}}");
        server.answerGraph("homeCards", "{\"data\":{\"withAuth\":{\"cards\":[{\"type\":\"COURSE_LISTING_FILTER_SORT_1\",\"query\":\"query oneCard {x}\",\"cacheKey\":\"one\"}]}}}");
        server.answerGraph("oneCard", "{\"data\":{\"title\":\"Courses\",\"items\":[{\"heading\":\"Physics\",\"deeplink\":{\"screen\":\"COURSE_DETAILS\",\"paramOne\":\"46\"}}]}}");
        // The course answer embeds the same two classes with isViewAllEnabled 1, so the course
        // page shows both the carousel and the view-more control clicked below.
        server.answer("GET", "v2/course/46", "{\"data\":{\"overViewCourseModel\":{\"details\":{\"name\":\"Physics\"},\"metadata\":{\"id\":46,\"showSignUp\":0,\"isPurchased\":0},"
                + "\"installments\":{\"purchasedViaInstallment\":0},\"upcomingLiveClasses\":{\"text\":\"Live soon\",\"isViewAllEnabled\":1,\"upcomingLiveClasses\":" + classes + "}}}}");
        // The view-more sheet asks for its own list from this endpoint; it does not reuse the
        // course's copy.
        server.answer("GET", "v2/course/live/upcoming", "{\"data\":{\"upcomingList\":" + classes + "}}");
        StudentHomeActivity home = open();
        HomeworkServerEnv.await(() -> find(home.getWindow().getDecorView(), "Physics") != null);
        // The course screen is kept as a controller so that destroy() at the end can tear it down.
        org.robolectric.android.controller.ActivityController<OnlineBatchDetailActivity> course =
                Robolectric.buildActivity(OnlineBatchDetailActivity.class, follow(tap(home, "Physics"))).setup();
        View pager = course.get().findViewById(co.classplus.app.R.id.upcoming_view_pager);
        HomeworkServerEnv.await(() -> find(pager, "Optics live") != null);
        // count skips subtrees that are not VISIBLE, so exactly one visible "Join class" means the
        // later class's button is hidden.
        assertEquals(1, count(pager, "Join class"));

        course.get().findViewById(co.classplus.app.R.id.tv_view_more_upcoming).performClick();
        // the sheet, not the latest dialog: the home's failed start-up calls may offer their retry after it
        android.app.Dialog upcoming = ShadowDialog.getShownDialogs().stream()
                .filter(d -> d.findViewById(co.classplus.app.R.id.rv_upcoming_live) != null).findFirst().get();
        androidx.recyclerview.widget.RecyclerView sheet = upcoming.findViewById(co.classplus.app.R.id.rv_upcoming_live);
        // The adapter fills after its own call returns. Reading the rows before both items are in
        // would find too few.
        HomeworkServerEnv.await(() -> sheet.getAdapter().getItemCount() == 2);
        // Mended: the sheet kept its "no class found" row in a field its list never read (an empty toast instead).
        assertEquals(View.GONE, upcoming.findViewById(co.classplus.app.R.id.ll_no_class_found).getVisibility());
        // Rows are fetched through row(), so each holder has been laid out before it is read.
        View started = row(sheet, 0), later = row(sheet, 1);
        assertEquals(Arrays.asList(1, 1), Arrays.asList(count(started, "Optics live"), count(started, "Join class")));
        assertEquals(Arrays.asList(1, 0), Arrays.asList(count(later, "Waves live"), count(later, "Join class")));
        course.destroy();
    }

    /** The list's row at the position, scrolled to. */
    private static View row(androidx.recyclerview.widget.RecyclerView list, int position) throws Exception {
        // scrollToPosition only requests a scroll, and the holder exists only after a layout pass,
        // so the next line polls for it.
        list.scrollToPosition(position);
        HomeworkServerEnv.await(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** How many shown views show the text. */
    private static int count(View view, String text) {
        // A hidden view and everything under it count as zero. This is how the tests tell a hidden
        // button apart from a shown one.
        if (view.getVisibility() != View.VISIBLE) return 0;
        // contentEquals compares with the view's CharSequence as it is, so styled text matches on
        // its characters alone.
        int n = view instanceof TextView && text.contentEquals(((TextView) view).getText()) ? 1 : 0;
        // The loop condition tests instanceof on every pass, so a leaf view never enters the loop.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) n += count(((ViewGroup) view).getChildAt(i), text);
        return n;
    }

    /** Taps the view that shows the text (or its nearest clickable parent); the link it started. */
    private static Intent tap(StudentHomeActivity home, String text) {
        // If no view shows the text, find returns null and the loop below throws. Callers
        // therefore await the text first.
        View v = find(home.getWindow().getDecorView(), text);
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        // Returns null if the click started no activity.
        return shadowOf(home).getNextStartedActivity();
    }

    /** Opens the link's DeepLinkActivity as the app does; the screen it starts. */
    private static Intent follow(Intent link) {
        // setup() runs create, start and resume, so the link is handled and any screen is started
        // before get() returns.
        DeepLinkActivity screen = Robolectric.buildActivity(DeepLinkActivity.class, link).setup().get();
        return shadowOf(screen).getNextStartedActivity();
    }

    /**
     * Searches depth-first and returns the first match in child order. Unlike count, it ignores
     * visibility, so it can also return a hidden view.
     */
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
