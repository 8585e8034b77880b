/*
 * Exercises the tutor's and the student's batch lists inside the home screens against the test
 * server, whose answers each test sets before building the activity. Every test goes through the
 * tab helper, which waits for the list fragment to be attached with a view, and then waits on the
 * server's recorded requests or on the list's item count instead of sleeping. The page builder
 * produces a batch list of any length under a fixed total of 42, so a page of 30 followed by one
 * of 12 fills the list exactly. The recorded requests' query strings and access-token header show
 * which offset, search and sort each load used.
 */
package app.batch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import app.data.DelegatingApiService;
import app.dialog.InputDialogFragment;
import co.classplus.app.ClassplusApplication;
import co.classplus.app.ui.common.deeplink.DeepLinkActivity;
import co.classplus.app.ui.common.loginV2.LoginLandingActivity;
import co.classplus.app.ui.student.batchdetails.StudentBatchDetailsActivity;
import co.classplus.app.ui.student.home.StudentHomeActivity;
import co.classplus.app.ui.tutor.createbatch.CreateBatchActivity;
import co.classplus.app.ui.tutor.home.HomeActivity;
import co.classplus.app.ui.tutor.upgradepro.UpgradeProTutorFragment;
import co.classplus.app.utils.AppConstants;
import co.rios.aeqhq.R;
import events.RefreshEvent;
import stubs.server.StandInServer;
import app.homework.HomeworkServerEnv;

/**
 * The tutor's and the student's batch lists as the home screens' batches
 * tab, against the stand-in server: pages of 30, search and sort, the guest prompt, the reload on
 * the app's event bus, opening a batch; the home button creates (tutor) or joins by code (student).
 */
@RunWith(RobolectricTestRunner.class)
public class BatchListsTest {

    @Rule
    public final HomeworkServerEnv env = new HomeworkServerEnv();
    private StandInServer server;
    private DelegatingApiService dataManager;

    @Before
    public void setUp() throws Exception {
        server = env.server;
        dataManager = env.dataManager;
        // Tests compare this value with the x-access-token header of later requests, so it is what
        // the data manager sends as the access token.
        dataManager.setUserName("token-11");
    }

    /**
     * A home-tabs answer with a single batches tab, so that tab's fragment is the only pager page.
     */
    private static final String BATCHES_TAB = "{\"data\":{\"tabs\":[{\"id\":\"batches\",\"title\":\"Batches\"}]}}";

    /**
     * Builds a batch-list answer with count batches numbered from 0, each with code "B" plus its
     * number and name "Batch " plus its number; page(2) gives batches 0 and 1 with codes B0 and
     * B1. totalCount is always 42, whatever count is, so a page of 30 and a page of 12 add up to
     * it.
     */
    private static String page(int count) {
        StringBuilder list = new StringBuilder();
        for (int i = 0; i < count; i++) {
            // Each entry but the first is preceded by a comma; only batch 0 also gets a student
            // count of 5 and two student names, which the card assertions read.
            list.append(i == 0 ? "" : ",").append("{\"batchId\":").append(i).append(",\"batchCode\":\"B").append(i).append("\",\"name\":\"Batch ").append(i).append(i == 0 ? "\",\"currentStudentsCount\":5,\"students\":[{\"name\":\"Asha\"},{\"name\":\"Ravi\"}]}" : "\"}");
        }
        return "{\"data\":{\"totalCount\":42,\"batchesList\":[" + list + "]}}";
    }

    @Test
    public void tutorListOnTheHomeTabPagesByThirtySearchesAndSorts() throws Exception {
        dataManager.setCurrentUserType(AppConstants.UserType.TUTOR.getValue());
        // Three tabs put a page two away from the batches tab at index 0, which the pager switch
        // below relies on.
        server.answer("GET", "v2/org/home/tabs", "{\"data\":{\"tabs\":[{\"id\":\"batches\",\"title\":\"Batches\"},{\"id\":\"home\",\"title\":\"Home\"},{\"id\":\"store\",\"title\":\"Store\"}]}}");
        server.answer("GET", "v2/batches/details", page(30));
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class)).setup().get();
        View tab = tab(activity, app.batches.BatchListFragment.class);
        RecyclerView list = tab.findViewById(R.id.batch_recycler_view);

        // The first page's 30 rows come in asynchronously, so later assertions wait for the
        // adapter to hold all of them.
        HomeworkServerEnv.await(() -> list.getAdapter().getItemCount() == 30);
        // The count text comes from totalCount, 42, not from the 30 rows loaded.
        assertEquals("42 batches", ((TextView) tab.findViewById(R.id.batch_count_text)).getText().toString());
        // the first page: 30 from 0, newest first (a list screen left by an earlier test may ask too, under its own sort)
        assertTrue(server.requests().stream().anyMatch(r -> r.path.equals("v2/batches/details") && "token-11".equals(r.header("x-access-token"))
                && "30".equals(r.query.get("limit")) && "0".equals(r.query.get("offset")) && "createdAt".equals(r.query.get("sortBy"))));

        // The recycler creates no child views until it is measured and laid out, so the card
        // lookups and clicks below need this 480 by 800 layout first.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        View card = list.getChildAt(0); // the batch card's avatars, one per student given, and the count
        // Batch 0 lists two students, so the second avatar is shown and the third is gone.
        assertEquals(View.VISIBLE, card.findViewById(R.id.iv_student_2).getVisibility());
        assertEquals(View.GONE, card.findViewById(R.id.iv_student_3).getVisibility());
        // The count text follows currentStudentsCount, 5, not the two names given.
        assertEquals("5 students", ((TextView) card.findViewById(R.id.tv_students_count)).getText().toString());
        assertTrue(card.findViewById(R.id.card_view).getHeight() > 0); // the tapped card holds the row's texts
        card.findViewById(R.id.card_view).performClick(); // the card opens the tutor's batch screen on its batch
        // The card starts the details screen for a result, so it is read from the for-result
        // queue.
        Intent batch = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(co.classplus.app.ui.tutor.batchdetails.BatchDetailsActivity.class.getName(), batch.getComponent().getClassName());
        assertEquals("B0", batch.getStringExtra("PARAM_BATCH_CODE"));
        // The next answer is a page of 12, served to the load that scrolling to the end sets off,
        // giving 30 plus 12 rows.
        server.answer("GET", "v2/batches/details", page(12));
        list.scrollBy(0, 100000);
        HomeworkServerEnv.await(() -> list.getAdapter().getItemCount() == 42);
        // shown again after a tab two away, the tab keeps both pages (mended: the pager dropped its view, and the new one showed the last page only)
        activity.getBinding().viewPagerHome.setCurrentItem(2, false);
        activity.getBinding().viewPagerHome.setCurrentItem(0, false);
        // Idling the main looper lets the pager finish its page changes before the count is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(42, ((RecyclerView) tab(activity, app.batches.BatchListFragment.class).findViewById(R.id.batch_recycler_view)).getAdapter().getItemCount());
        // the next page asked from offset 30 (the search box's debounced first load may come later, from 0)
        assertTrue(server.requests().stream().anyMatch(r -> r.path.equals("v2/batches/details") && "30".equals(r.query.get("offset"))));

        ((SearchView) tab.findViewById(R.id.search_view)).setQuery("phy", false);
        HomeworkServerEnv.await(() -> "phy".equals(server.last("GET", "v2/batches/details").query.get("search")));
        // A new search starts from the first row again, so its offset is 0 even after the second
        // page was loaded.
        assertEquals("0", server.last("GET", "v2/batches/details").query.get("offset"));

        tab.findViewById(R.id.sort_button).performClick();
        PopupMenu sort = ShadowPopupMenu.getLatestPopupMenu();
        // The popup's listener is called directly with the batch-name item, as a user's tap on
        // that item would.
        shadowOf(sort).getOnMenuItemClickListener().onMenuItemClick(sort.getMenu().findItem(R.id.sort_option_batch_name));
        HomeworkServerEnv.await(() -> "batchName".equals(server.last("GET", "v2/batches/details").query.get("sortBy")));
        // Changing the sort keeps the search typed before.
        assertEquals("phy", server.last("GET", "v2/batches/details").query.get("search"));
        assertEquals("Batch name", ((TextView) tab.findViewById(R.id.sort_label)).getText().toString());

        // The upgrade sheet and the join dialog are shown in the list fragment's child fragment
        // manager, so the fragment is captured before the button is pressed.
        Fragment page = page(activity, app.batches.BatchListFragment.class);
        activity.getBinding().fabHome.performClick(); // creating a batch: without the pro plan, the upgrade sheet
        HomeworkServerEnv.await(() -> page.getChildFragmentManager().findFragmentByTag(UpgradeProTutorFragment.TAG) != null);

        // The flag is written straight into shared preferences and committed synchronously, so the
        // next press already sees the pro plan.
        RuntimeEnvironment.getApplication().getSharedPreferences("classplus_pref", 0).edit().putBoolean("PREF_KEY_PREMIUM_USER", true).commit();
        activity.getBinding().fabHome.performClick(); // with the pro plan, the create-batch screen
        Intent create = shadowOf(activity).getNextStartedActivity();
        assertEquals(CreateBatchActivity.class.getName(), create.getComponent().getClassName());
        // The create path ends with the batch code typed below, PHY1.
        server.answer("POST", "v2/batches/create/PHY1", "{\"status\":\"success\"}");
        // The form is built from the intent the home screen started, so it gets whatever extras
        // the home screen passed.
        CreateBatchActivity form = Robolectric.buildActivity(CreateBatchActivity.class, create).setup().get();
        ((EditText) form.findViewById(R.id.et_batch_name)).setText("Physics 12");
        ((EditText) form.findViewById(R.id.et_batch_code)).setText("PHY1");
        form.findViewById(R.id.btn_create_batch).performClick();
        // The form finishes once the server accepts the batch; only after that are the sent name
        // and the result code read.
        HomeworkServerEnv.await(form::isFinishing);
        assertEquals("Physics 12", server.last("POST", "v2/batches/create/PHY1").json().getAsJsonObject().get("name").getAsString());
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
    }

    /** Mended: a page without the total count showed "0 batches" over its batches; the count is hidden instead. */
    @Test
    public void tutorListWithoutATotalShowsNoBatchCount() throws Exception {
        dataManager.setCurrentUserType(AppConstants.UserType.TUTOR.getValue());
        server.answer("GET", "v2/org/home/tabs", BATCHES_TAB);
        // The same three batches with totalCount removed from the answer.
        server.answer("GET", "v2/batches/details", page(3).replace("\"totalCount\":42,", ""));
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class)).setup().get();
        View tab = tab(activity, app.batches.BatchListFragment.class);
        RecyclerView list = tab.findViewById(R.id.batch_recycler_view);
        HomeworkServerEnv.await(() -> list.getAdapter().getItemCount() == 3);
        // With no total in the answer the count text is hidden rather than showing a number.
        assertEquals(View.GONE, tab.findViewById(R.id.batch_count_text).getVisibility());
        // mended: a search that finds nothing hid its "No batch found" with the empty state's view, and showed the student's inert "Enter the batch code"
        server.answer("GET", "v2/batches/details", "{\"data\":{\"totalCount\":0,\"batchesList\":[]}}");
        ((SearchView) tab.findViewById(R.id.search_view)).setQuery("xylophone", false);
        // Both conditions are needed: the earlier three rows stay until this search's empty answer
        // has been applied.
        HomeworkServerEnv.await(() -> "xylophone".equals(server.last("GET", "v2/batches/details").query.get("search")) && list.getAdapter().getItemCount() == 0);
        assertTrue(tab.findViewById(R.id.empty_state_text).isShown());
        assertEquals("No batch found", ((TextView) tab.findViewById(R.id.empty_state_text)).getText().toString());
        // The search's empty state shows its text but not the action button.
        assertFalse(tab.findViewById(R.id.empty_action_button).isShown());
    }

    @Test
    public void tutorHomeButtonActsOnTheShownBatchesTabAfterTheScreenIsRecreated() throws Exception {
        dataManager.setCurrentUserType(AppConstants.UserType.TUTOR.getValue());
        server.answer("GET", "v2/org/home/tabs", BATCHES_TAB);
        server.answer("GET", "v2/batches/details", page(3));
        // The controller is kept so the activity can be recreated and the new instance read back
        // from it.
        org.robolectric.android.controller.ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class)).setup();
        tab(home.get(), app.batches.BatchListFragment.class);
        // recreate() replaces the activity instance, so every later lookup goes through home.get()
        // and the new fragments.
        home.recreate(); // the device is turned
        HomeActivity activity = home.get();
        tab(activity, app.batches.BatchListFragment.class);
        // BATCHES_TAB has one tab, so a count of 1 means the recreated screen has its tabs back.
        HomeworkServerEnv.await(() -> activity.getBinding().tabLayoutHome.getTabCount() == 1);

        activity.getBinding().fabHome.performClick();
        Fragment page = page(activity, app.batches.BatchListFragment.class);
        // The upgrade sheet appearing in the rebuilt list fragment shows the button acts on the
        // fragment that is on screen now.
        HomeworkServerEnv.await(() -> page.getChildFragmentManager().findFragmentByTag(UpgradeProTutorFragment.TAG) != null);
    }

    /** Mended: the list's container was bound to a spinner under the list, which the loaded list showed for good. */
    @Test
    public void tutorBatchesTabShowsNoSpinnerOnceItsBatchesAreIn() throws Exception {
        dataManager.setCurrentUserType(AppConstants.UserType.TUTOR.getValue());
        server.answer("GET", "v2/org/home/tabs", BATCHES_TAB);
        server.answer("GET", "v2/batches/details", page(3));
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class)).setup().get();
        View tab = tab(activity, app.batches.BatchListFragment.class);
        RecyclerView list = tab.findViewById(R.id.batch_recycler_view);
        HomeworkServerEnv.await(() -> list.getAdapter().getItemCount() == 3);
        // Idling the main looper runs any pending visibility changes before the view tree is
        // checked.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(list.isShown());
        // Walks the whole tab view tree with the deque used as a stack, failing on any progress
        // bar that is still shown.
        java.util.ArrayDeque<View> views = new java.util.ArrayDeque<>(java.util.List.of(tab));
        while (!views.isEmpty()) {
            View view = views.pop();
            assertTrue(!(view instanceof android.widget.ProgressBar) || !view.isShown());
            if (view instanceof android.view.ViewGroup) {
                for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) views.push(((android.view.ViewGroup) view).getChildAt(i));
            }
        }
    }

    @Test
    public void aGuestGetsTheLoginPromptInsteadOfBatches() throws Exception {
        // Signed in but as a guest user type, with its own token to tell its requests apart.
        dataManager.setLoggedInMode(AppConstants.LoginMode.MODE_LOGGED_IN);
        dataManager.setCurrentUserType(AppConstants.UserType.GUEST.getValue());
        dataManager.setUserName("guest-token");
        server.answer("GET", "v2/org/home/tabs", BATCHES_TAB);
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class)).setup().get();
        View tab = tab(activity, app.batches.BatchListFragment.class);

        assertEquals(View.VISIBLE, tab.findViewById(R.id.login_button).getVisibility());
        // its login button's link opens the login screen
        while (shadowOf(activity).getNextStartedActivity() != null) { }
        tab.findViewById(R.id.login_button).performClick();
        // The login button starts the deep-link screen, which is built from that intent to see
        // that it opens the login landing screen.
        DeepLinkActivity link = Robolectric.buildActivity(DeepLinkActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        assertEquals(LoginLandingActivity.class.getName(), shadowOf(link).getNextStartedActivity().getComponent().getClassName());
        // (a list screen left by an earlier test may still ask, under its own sign-in)
        assertTrue(server.requests().stream().noneMatch(r -> r.path.equals("v2/batches/details") && "guest-token".equals(r.header("x-access-token"))));
    }

    @Test
    public void studentListOnTheHomeTabSearchesSortsReloadsOnTheBusOpensAndJoinsABatch() throws Exception {
        dataManager.setCurrentUserType(AppConstants.UserType.STUDENT.getValue());
        server.answer("GET", "v2/org/home/tabs", BATCHES_TAB);
        server.answer("GET", "v2/batches/details", page(3));
        StudentHomeActivity activity = Robolectric.buildActivity(StudentHomeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), StudentHomeActivity.class)).setup().get();
        // The student's home hosts a different list fragment class from the tutor's.
        View tab = tab(activity, batch2.BatchListFragment.class);
        RecyclerView list = tab.findViewById(R.id.batch_recycler_view);

        HomeworkServerEnv.await(() -> list.getAdapter().getItemCount() == 3);
        // The student's first load is sorted by creation date, as the tutor's is.
        assertEquals("createdAt", server.last("GET", "v2/batches/details").query.get("sortBy"));
        ((SearchView) tab.findViewById(R.id.search_view)).setQuery("math", false);
        HomeworkServerEnv.await(() -> "math".equals(server.last("GET", "v2/batches/details").query.get("search")));
        tab.findViewById(R.id.sort_button).performClick();
        PopupMenu sort = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(sort).getOnMenuItemClickListener().onMenuItemClick(sort.getMenu().findItem(R.id.sort_option_batch_name));
        HomeworkServerEnv.await(() -> "batchName".equals(server.last("GET", "v2/batches/details").query.get("sortBy")));
        assertEquals("math", server.last("GET", "v2/batches/details").query.get("search"));
        // pulling the list down reloads it under the search still shown in the box
        SwipeRefreshLayout pull = (SwipeRefreshLayout) tab;
        pull.setRefreshing(true);
        // The load count is taken before the refresh, so the wait below sees only the load it sets
        // off.
        long loads = server.count("GET", "v2/batches/details");
        // The layout's refresh listener is read from its private field by reflection and called
        // directly, in place of a drag gesture.
        Field refresh = SwipeRefreshLayout.class.getDeclaredField("mListener");
        refresh.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) refresh.get(pull)).onRefresh();
        HomeworkServerEnv.await(() -> server.count("GET", "v2/batches/details") > loads);
        assertEquals("math", server.last("GET", "v2/batches/details").query.get("search"));

        long asked = server.count("GET", "v2/batches/details");
        ((ClassplusApplication) RuntimeEnvironment.getApplication()).getRxBus().send(new RefreshEvent());
        // A bus refresh event reloads the list with an empty search; waiting for both conditions
        // keeps an older load from ending the wait.
        HomeworkServerEnv.await(() -> server.count("GET", "v2/batches/details") > asked && "".equals(server.last("GET", "v2/batches/details").query.get("search")));

        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        // The count before the card tap is what the last wait in this test compares with.
        long opened = server.count("GET", "v2/batches/details");
        // The third card belongs to batch 2, so the student details screen gets code B2.
        list.getChildAt(2).findViewById(R.id.card_view).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(StudentBatchDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("B2", next.getStringExtra("PARAM_BATCH_CODE"));

        // The dialog gets JOIN7 while the answered path holds join7, so the code is expected
        // lower-cased in the path.
        server.answer("POST", "students/batches/join7/requests", "{\"status\":\"success\",\"message\":\"Request sent\"}");
        activity.getBinding().fabHome.performClick(); // joining a batch by its code
        Fragment page = page(activity, batch2.BatchListFragment.class);
        // The join dialog is found by tag in the list fragment's child fragment manager.
        HomeworkServerEnv.await(() -> page.getChildFragmentManager().findFragmentByTag(InputDialogFragment.TAG) != null);
        InputDialogFragment dialog = (InputDialogFragment) page.getChildFragmentManager().findFragmentByTag(InputDialogFragment.TAG);
        dialog.inputField.setText("JOIN7");
        dialog.rightButton.performClick();
        HomeworkServerEnv.await(() -> "Request sent".equals(ShadowToast.getTextOfLatestToast()));
        // The join request carries the user's token set in setUp.
        assertEquals("token-11", server.last("POST", "students/batches/join7/requests").header("x-access-token"));

        // A code the server refuses: the student sees its message.
        server.answer("POST", "students/batches/nope/requests", 400, "{\"message\":\"No batch has this code\"}");
        // The dialog must be dismissed before the button is pressed again, so its view being null
        // is awaited; the same instance shows again.
        HomeworkServerEnv.await(() -> dialog.getView() == null);
        activity.getBinding().fabHome.performClick();
        HomeworkServerEnv.await(() -> dialog.getView() != null);
        dialog.inputField.setText("NOPE");
        dialog.rightButton.performClick();
        // On a 400 the server's message is what the student sees in the toast.
        HomeworkServerEnv.await(() -> "No batch has this code".equals(ShadowToast.getTextOfLatestToast()));
        // The card's tap emptied the search box, which reloads the list once its 750 ms debounce ends: awaited, so no load outlives the test.
        HomeworkServerEnv.await(() -> server.count("GET", "v2/batches/details") > opened && !pull.isRefreshing());
    }

    /** The student's list asks for its next 30 once scrolled to its end. */
    @Test
    public void studentListAsksForTheNextThirtyAtItsEnd() throws Exception {
        dataManager.setCurrentUserType(AppConstants.UserType.STUDENT.getValue());
        server.answer("GET", "v2/org/home/tabs", BATCHES_TAB);
        server.answer("GET", "v2/batches/details", page(30));
        StudentHomeActivity activity = Robolectric.buildActivity(StudentHomeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), StudentHomeActivity.class)).setup().get();
        RecyclerView list = tab(activity, batch2.BatchListFragment.class).findViewById(R.id.batch_recycler_view);
        // The first page of 30 must be in before the next answer is set, so that answer goes only
        // to the paging load.
        HomeworkServerEnv.await(() -> list.getAdapter().getItemCount() == 30);
        server.answer("GET", "v2/batches/details", page(12));
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        // Scrolling far past the end reaches the last row whatever the row height is, which sets
        // off the next-page load.
        list.scrollBy(0, 100000);
        HomeworkServerEnv.await(() -> list.getAdapter().getItemCount() == 42);
        // The last load asked from offset 30, right after the 30 rows already held.
        assertEquals("30", server.last("GET", "v2/batches/details").query.get("offset"));
    }

    /** The home screen's page that is the given fragment, once the home tabs have come in. */
    private static View tab(FragmentActivity activity, Class<? extends Fragment> type) throws InterruptedException {
        // Waits until the fragment is attached and has a view, since the home tabs arrive
        // asynchronously.
        HomeworkServerEnv.await(() -> page(activity, type) != null && page(activity, type).getView() != null);
        return page(activity, type).requireView();
    }

    /**
     * Returns the first fragment of the given type in the activity's fragment manager, or null
     * when none is attached yet.
     */
    private static Fragment page(FragmentActivity activity, Class<? extends Fragment> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) return fragment;
        }
        return null;
    }
}
