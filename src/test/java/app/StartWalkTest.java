/*
 * Walks a student from the launcher through login, the home tabs and a batch join, using real
 * touch events under Robolectric. A local server answers each step with the bodies set up in
 * setUp. Every activity after the splash is built from the intent the one before it started, taken
 * with next, so the steps must run in this order. tap hit-tests its target with taker and within
 * before it sends a down and up pair. look waits for layout and draws two frames, then prints the
 * controls, checks them through checkControls and saves the picture.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import app.homework.OpenScreens;
import app.dialog.InputDialogFragment;
import co.classplus.app.ui.common.loginV2.LoginLandingActivity;
import co.classplus.app.ui.common.splash.KSplashActivity;
import co.classplus.app.ui.student.batchdetails.StudentBatchDetailsActivity;
import co.classplus.app.ui.student.home.StudentHomeActivity;
import co.rios.aeqhq.R;
import stubs.server.StandInServer;

import static app.homework.HomeworkServerEnv.await;

/**
 * The way in by touch on a phone of 360 x 740 dp, from the launcher: the number and Continue, the
 * OTP step's code and Verify, the student's home and its batches tab, the join-a-batch button and
 * its dialog, and a batch's card. Every control a screen shows must have a size and lie on the
 * screen (below the fold only inside a scrolling view), and each control the walk touches must take
 * a touch at its centre. Prints each screen's controls and saves its picture under target/walk/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class StartWalkTest {

    /**
     * A new server for each test, started in setUp and stopped in tearDown. Its url is published
     * under the app.server system property.
     */
    private StandInServer server;
    private final OpenScreens screens = new OpenScreens();

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(0);
        System.setProperty("app.server", server.url());
        // Each answer pairs a method and path with a fixed JSON body. The walk's waits depend on
        // these bodies, so changing one can leave an await unsatisfied rather than fail an
        // assertion.
        server.answer("GET", "v2/org/details", "{\"data\":{\"orgDetails\":{\"orgId\":7,\"orgCode\":\"clp\",\"orgName\":\"Bright Minds\"}}}");
        server.answer("GET", "v2/org/settings/login", "{\"data\":{\"countryISO\":\"91\"}}");
        server.answer("POST", "v2/otp/retry", "{\"status\":\"success\",\"data\":{\"sessionId\":54}}");
        server.answer("POST", "v2/users/verify", "{\"status\":\"success\",\"data\":{\"user\":{\"exists\":1,\"signedUp\":1,"
                + "\"id\":9,\"type\":1,\"name\":\"Ravi\",\"mobile\":\"9876543210\"},\"token\":\"tok-9\"}}");
        server.answer("GET", "v2/users/details", "{\"data\":{\"user\":{\"id\":9,\"type\":1,\"name\":\"Ravi\"}}}");
        // Two tabs in this order. The home await wants exactly two, and the walk taps index 1
        // expecting the batches page.
        server.answer("GET", "v2/org/home/tabs", "{\"data\":{\"tabs\":[{\"id\":\"home\",\"title\":\"Home\",\"query\":\"query homeCards {x}\"},"
                + "{\"id\":\"batches\",\"title\":\"Batches\"}]}}");
        // The home tab's graph query gets an empty card list, so the first page loads with nothing
        // to show.
        server.answerGraph("homeCards", "{\"data\":{\"withAuth\":{\"cards\":[]}}}");
        // Two batches. The walk waits for both rows, and at the end expects the second row's
        // intent to carry batch code B2.
        server.answer("GET", "v2/batches/details", "{\"data\":{\"totalCount\":2,\"batchesList\":["
                + "{\"batchId\":1,\"batchCode\":\"B1\",\"name\":\"Physics\"},{\"batchId\":2,\"batchCode\":\"B2\",\"name\":\"Algebra\"}]}}");
        // This message is the toast awaited after the join dialog's right button.
        server.answer("POST", "students/batches/join7/requests", "{\"status\":\"success\",\"message\":\"Request sent\"}");
    }

    @After
    public void tearDown() {
        // Screens close first, then the server stops, then the property is cleared, so a later
        // test never reads this test's url.
        screens.close();
        server.stop();
        System.clearProperty("app.server");
    }

    @Test
    public void aStudentGoesInByTouchFromTheLauncher() throws Exception {
        // setup() takes the splash through create, start and resume, as a launcher start would.
        KSplashActivity splash = Robolectric.buildActivity(KSplashActivity.class).setup().get();
        look(splash.getWindow().getDecorView(), "01_splash");

        // Built from the intent the splash started, so the login screen gets whatever extras the
        // splash put on it.
        LoginLandingActivity landing = Robolectric.buildActivity(LoginLandingActivity.class, next(splash)).setup().get();
        look(landing.getWindow().getDecorView(), "02_login");
        TextView number = landing.findViewById(R.id.et_mobile);
        tap(number);
        // Focus shows that the touch reached the field itself, not just that some listener ran.
        assertTrue("the number field takes the touch", number.hasFocus());
        // Once focus is proven the text is set directly; no keystrokes are sent.
        number.setText("9876543210");
        tap(landing.findViewById(R.id.btn_continue));
        // Waits for the toast text and for the code field to exist on the same activity, which is
        // why the OTP step is read from landing and not from a new screen.
        await(() -> "OTP sent".equals(ShadowToast.getTextOfLatestToast()) && landing.findViewById(R.id.et_enter_otp) != null);

        look(landing.getWindow().getDecorView(), "03_otp");
        EditText code = landing.findViewById(R.id.et_enter_otp);
        tap(code);
        code.setText("1234");
        // The intent started after Verify is what next(landing) waits for below.
        tap(landing.findViewById(R.id.ll_verify_otp));

        StudentHomeActivity home = Robolectric.buildActivity(StudentHomeActivity.class, next(landing)).setup().get();
        // Waits for both tabs from setUp before drawing, so the picture shows them.
        await(() -> home.getBinding().tabLayoutHome.getTabCount() == 2);
        look(home.getWindow().getDecorView(), "04_home");
        // Index 1 is the batches tab by setUp's order. The tab's own view is tapped, not the
        // TabLayout.
        tap(home.getBinding().tabLayoutHome.getTabAt(1).view);
        await(() -> home.currentPage() instanceof batch2.BatchListFragment && home.currentPage().getView() != null);
        RecyclerView batches = home.currentPage().requireView().findViewById(R.id.batch_recycler_view);
        // Both the adapter count and the laid-out child count must be 2, so getChildAt(1), used
        // for the card tap, exists.
        await(() -> batches.getAdapter().getItemCount() == 2 && batches.getChildCount() == 2);
        look(home.getWindow().getDecorView(), "05_batches");

        tap(home.getBinding().fabHome);
        Fragment page = home.currentPage();
        // The fragment exists before its view does. Waiting for the view as well keeps the
        // dialog's controls from being read before they are created.
        await(() -> page.getChildFragmentManager().findFragmentByTag(InputDialogFragment.TAG) != null
                && ((InputDialogFragment) page.getChildFragmentManager().findFragmentByTag(InputDialogFragment.TAG)).getView() != null);
        InputDialogFragment join = (InputDialogFragment) page.getChildFragmentManager().findFragmentByTag(InputDialogFragment.TAG);
        // The dialog has its own window, so its decor view is checked, not the activity's.
        look(join.requireDialog().getWindow().getDecorView(), "06_join_batch");
        tap(join.inputField);
        join.inputField.setText("JOIN7");
        tap(join.rightButton);
        await(() -> "Request sent".equals(ShadowToast.getTextOfLatestToast()));

        // Child 1 is the second laid-out row, the B2 batch in the server's order.
        tap(batches.getChildAt(1).findViewById(R.id.card_view));
        Intent opened = next(home);
        assertEquals(StudentBatchDetailsActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("B2", opened.getStringExtra("PARAM_BATCH_CODE"));
    }

    /** Prints the screen's controls with their place and size, saves its picture, and checks each one is there to touch. */
    private static void look(View root, String name) throws Exception {
        // Holds the last frame drawn. The loop always runs twice, so picture is set before it is
        // compressed.
        Bitmap picture = null;
        for (int frame = 0; frame < 2; frame++) { // a frame drawn, as the screen draws, moves what slides (a pager's page) on
            // Drawing waits until layout settles, so the sizes are final.
            await(() -> !root.isLayoutRequested());
            // Sized from the root's current size; Bitmap.createBitmap throws if either side is
            // zero.
            picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(picture));
            // Moves the main looper's clock on by a second, so animations and posted work progress
            // before the next frame.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        }
        System.out.println("Screen " + name + " " + root.getWidth() + "x" + root.getHeight());
        // The root serves both as the bounds and as the starting view, with no scroll allowance
        // yet.
        checkControls(root, root, false, false);
        // The path is relative to the working directory. mkdirs creates target/walk the first
        // time, and a rerun overwrites the picture.
        File file = new File("target/walk/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument has no effect.
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** Checks the shown controls below view; across or down a view that scrolls that way, one may lie past the screen's edge. */
    private static void checkControls(View root, View view, boolean acrossScrolls, boolean downScrolls) {
        // A hidden view's whole subtree is skipped, since its children cannot be seen either.
        if (view.getVisibility() != View.VISIBLE) return;
        // Controls are the views that take a touch or text: clickable views and any EditText.
        if (view.isClickable() || view instanceof EditText) {
            int[] at = place(view);
            String what = describe(view) + " [" + at[0] + "," + at[1] + " " + view.getWidth() + "x" + view.getHeight() + "]";
            System.out.println("  " + what);
            assertTrue(what + " has no size", view.getWidth() > 0 && view.getHeight() > 0);
            // Each axis passes if an ancestor scrolls that way or the control lies fully inside
            // the root. For example, left 1000 with width 120 in a root 1080 wide ends at 1120 and
            // fails unless something scrolls across.
            assertTrue(what + " is off the screen", (acrossScrolls || at[0] >= 0 && at[0] + view.getWidth() <= root.getWidth())
                    && (downScrolls || at[1] >= 0 && at[1] + view.getHeight() <= root.getHeight()));
        }
        if (view instanceof ViewGroup) {
            boolean lists = view instanceof RecyclerView;
            // The flags only ever switch on on the way down. A RecyclerView allows both axes, a
            // horizontal scroller or pager allows across, and a vertical scroller allows down.
            // They apply to the scroller's children; the scroller itself is held to its parent's
            // flags.
            boolean across = acrossScrolls || lists || view instanceof android.widget.HorizontalScrollView
                    || view instanceof androidx.viewpager.widget.ViewPager;
            boolean down = downScrolls || lists || view instanceof android.widget.ScrollView
                    || view instanceof androidx.core.widget.NestedScrollView;
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) checkControls(root, ((ViewGroup) view).getChildAt(i), across, down);
        }
    }

    /** Touches the view at its centre, as a finger does: the touch must land on it, not on another view over it. */
    private static void tap(View view) throws InterruptedException {
        // The top of the view's own window, so a dialog's control is tested in the dialog's
        // window.
        View root = view.getRootView();
        int[] at = place(view);
        // The centre in window pixels. For example, a view at (40, 600) of 280x48 is touched at
        // (180, 624).
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        String what = describe(view) + " [" + at[0] + "," + at[1] + " " + view.getWidth() + "x" + view.getHeight() + "]";
        assertTrue(what + " has no size", view.getWidth() > 0 && view.getHeight() > 0);
        // Only the centre must be on the screen, unlike checkControls, which wants the whole
        // control on it.
        assertTrue(what + " is off the screen", x < root.getWidth() && y < root.getHeight() && x >= 0 && y >= 0);
        View taker = taker(root, x, y);
        // Passes when the touch lands on the view or on a control inside it. A control drawn over
        // it, or no taker at all, fails with its description.
        assertTrue(what + " is covered by " + (taker == null ? "nothing that takes it" : describe(taker)),
                taker != null && within(taker, view));
        long now = SystemClock.uptimeMillis();
        // Both events share the point and the down time. The up comes 50 ms later, well short of a
        // long press. Window coordinates serve as the root's own because the root is the window's
        // top view.
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0);
        root.dispatchTouchEvent(down);
        root.dispatchTouchEvent(up);
        // Both events go back to the pool after dispatch and must not be used again.
        down.recycle();
        up.recycle();
        // A view performs its click from a post after ACTION_UP, so the looper must run before tap
        // returns or the listeners would not have fired.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** The view a touch at (x, y) goes to: the topmost one there that takes touches. */
    private static View taker(View view, float x, float y) {
        int[] at = place(view);
        // The bounds test is half-open, so a touch exactly on the right or bottom edge misses this
        // view.
        if (view.getVisibility() != View.VISIBLE || x < at[0] || y < at[1]
                || x >= at[0] + view.getWidth() || y >= at[1] + view.getHeight()) return null;
        if (view instanceof ViewGroup) {
            // Children are tried last first, since later children are drawn over earlier ones, so
            // the first hit found is the topmost.
            for (int i = ((ViewGroup) view).getChildCount() - 1; i >= 0; i--) {
                View child = taker(((ViewGroup) view).getChildAt(i), x, y);
                if (child != null) return child;
            }
        }
        // When no child takes the touch, this view takes it if it is a control; otherwise null
        // lets the parent try.
        return view.isClickable() || view instanceof EditText ? view : null;
    }

    private static boolean within(View view, View ancestor) {
        // Climbs parents while they are Views. The top of a window's hierarchy has a parent that
        // is not a View, which ends the climb.
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v == ancestor) return true;
        }
        return false;
    }

    private static int[] place(View view) {
        int[] at = new int[2];
        // Window coordinates, the same frame that tap and checkControls compare against the root.
        view.getLocationInWindow(at);
        return at;
    }

    private static String describe(View view) {
        // An id is shown by its resource entry name; a view with no id gets no id part.
        String id = view.getId() == View.NO_ID ? "" : " " + view.getResources().getResourceEntryName(view.getId());
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        return view.getClass().getSimpleName() + id + text;
    }

    private static Intent next(Activity activity) throws InterruptedException {
        // Peeking leaves the intent queued until one exists. getNextStartedActivity then removes
        // it, so each call returns a different start.
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }
}
