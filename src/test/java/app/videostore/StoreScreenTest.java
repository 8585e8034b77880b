/*
 * Drives the store screen end to end through the rig's server. Each test registers canned answers
 * for the tab list and the courses request, opens the store by its SCREEN_STORE deep link, then
 * reads the visible texts and the requests the screen sent. openStore and storeLink share the
 * opening path. openStore also answers the courses request with two cards and waits for the first
 * to show; the empty, paging and error tests set their own answers and call storeLink directly.
 * Assertions check both the shown UI and the query parameters of the last courses request, so each
 * user action is traced to what the screen asked the server for.
 */
package app.videostore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import java.lang.reflect.Field;
import java.util.Arrays;

import app.course.CourseScreenRig;
import app.util.DeeplinkNavigator;
import co.classplus.app.data.model.common.deeplink.DeeplinkModel;
import co.classplus.app.ui.common.deeplink.DeepLinkActivity;
import co.classplus.app.ui.common.videostore.batchdetail.OnlineBatchDetailActivity;
import co.rios.aeqhq.R;

/**
 * The store as the app opens it, by its deep link (SCREEN_STORE, as the profile's empty courses tab
 * does), injected by the activity graph and pointed at the stand-in server: a
 * course card shows its price, discount or bought state and opens the course screen; the courses
 * tab pages as it scrolls, sorts, filters from its sheet and refreshes.
 */
@RunWith(RobolectricTestRunner.class)
public class StoreScreenTest extends CourseScreenRig {

    @Test
    public void storeLinkShowsTheTabsWithTheirCoursesAndSearchesTheShownTab() throws Exception {
        // Two tabs whose tabCategory values become the tabCategoryId of the courses request; the
        // first tab, all, is the one shown on open.
        server.answer("GET", "v2/course/coursesTabList", "{\"data\":{\"tabs\":["
                + "{\"tabName\":\"All\",\"tabCategory\":\"all\",\"filters\":[],\"categories\":[]},"
                + "{\"tabName\":\"Maths\",\"tabCategory\":\"maths\",\"filters\":[],\"categories\":[]}]}}");
        DeepLinkActivity activity = openStore();
        View screen = activity.getWindow().getDecorView();
        TabLayout tabs = activity.findViewById(R.id.tab_layout_video_store);
        assertEquals(2, tabs.getTabCount());
        assertEquals("Maths", String.valueOf(tabs.getTabAt(1).getText()));
        // These come from openStore's answer. totalCount 2 gives the count label. Price 1000 with
        // discount 250 shows the full price, 750 to pay (1000 - 250) and 25% off (250 / 1000).
        // Continue learning must also be on screen.
        assertTrue(texts(screen).toString(), texts(screen).containsAll(Arrays.asList("2 COURSES", "\u20B91,000", "\u20B9750", "25% off", "Continue learning")));
        assertFalse(texts(screen).contains("\u20B9500")); // a bought course shows no price
        // The tab list request carries the rig's session token, token-10, in the x-access-token
        // header.
        assertEquals("token-10", server.last("GET", "v2/course/coursesTabList").header("x-access-token"));
        // Any courses request sent for the first tab's category, all, satisfies this check.
        assertTrue(server.requests().stream().anyMatch(r -> r.path.equals("v2/courses") && "all".equals(r.query.get("tabCategoryId"))));

        ((SearchView) activity.findViewById(R.id.search_view)).setQuery("alg", false);
        // Typing into the search box without submitting sends a new courses request with
        // search=alg; the test waits until the last courses request carries it.
        await(() -> "alg".equals(server.last("GET", "v2/courses").query.get("search")));
        // The search stays within the shown tab's category.
        assertEquals("all", server.last("GET", "v2/courses").query.get("tabCategoryId"));

        // A course card opens the course screen through its link.
        RecyclerView courses = activity.findViewById(R.id.rv_courses);
        // Position 0 is Algebra I, id 7. The click starts DeepLinkActivity, which is then opened
        // in turn so it can forward to the course screen.
        courses.findViewHolderForAdapterPosition(0).itemView.performClick();
        DeepLinkActivity courseLink = open(DeepLinkActivity.class, shadowOf(activity).getNextStartedActivity());
        Intent course = shadowOf(courseLink).getNextStartedActivity();
        assertEquals(OnlineBatchDetailActivity.class.getName(), course.getComponent().getClassName());
        // The course id reaches the course screen as PARAM_COURSE_ID; the default of -1 would mean
        // the extra is absent.
        assertEquals(7, course.getIntExtra("PARAM_COURSE_ID", -1));
    }

    @Test
    public void coursesTabSortsFiltersAndRefreshesBackToThePlainList() throws Exception {
        // The tab brings two sort options and one filter, and their ids are what later courses
        // requests carry.
        server.answer("GET", "v2/course/coursesTabList", "{\"data\":{\"tabs\":[{\"tabName\":\"All\","
                + "\"sortData\":[{\"id\":1,\"name\":\"Latest\"},{\"id\":2,\"name\":\"Lowest price\"}],"
                + "\"filters\":[{\"id\":3,\"name\":\"Free\"}],\"categories\":[]}]}}");
        DeepLinkActivity activity = openStore();

        // The sort icon opens a popup menu whose item ids follow the sortData ids, so item 2 is
        // Lowest price.
        activity.findViewById(R.id.iv_sortType).performClick();
        PopupMenu sort = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(sort).getOnMenuItemClickListener().onMenuItemClick(sort.getMenu().findItem(2));
        // Choosing it asks for the courses again with sortId 2, and the sort label takes the
        // option's name.
        await(() -> "2".equals(server.last("GET", "v2/courses").query.get("sortId")));
        assertEquals("Lowest price", ((TextView) activity.findViewById(R.id.tv_sort_type)).getText().toString());

        activity.findViewById(R.id.iv_filter).performClick();
        // The filter sheet is the latest dialog, and its list holds the tab's filters.
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(texts(sheet.findViewById(R.id.ll_filters)).contains("Free"));
        ((CheckBox) sheet.findViewById(R.id.cb_filter)).setChecked(true);
        sheet.findViewById(R.id.btn_apply_filter).performClick();
        // Applying the checked Free filter sends its id as a bracketed list, [3]. The chosen sort
        // is kept as sortId 2, and the dot view turns visible.
        await(() -> "[3]".equals(server.last("GET", "v2/courses").query.get("filterId")));
        assertEquals("2", server.last("GET", "v2/courses").query.get("sortId"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.dot_view).getVisibility());

        SwipeRefreshLayout refresh = activity.findViewById(R.id.swipe_refresh_layout);
        // SwipeRefreshLayout keeps its listener in a private field. Reading it by reflection lets
        // the test call the screen's refresh as a pull gesture would.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
        // Refresh drops both filter and sort from the next courses request and hides the dot
        // again.
        await(() -> server.last("GET", "v2/courses").query.get("filterId") == null);
        assertEquals(null, server.last("GET", "v2/courses").query.get("sortId"));
        assertEquals(View.GONE, activity.findViewById(R.id.dot_view).getVisibility());
    }

    @Test
    public void tabWithNoCoursesSaysSoAndASearchTheServerRefusesShowsItsMessage() throws Exception {
        // One tab with no tabCategory and an empty course list, so the tab shows the no-courses
        // text.
        server.answer("GET", "v2/course/coursesTabList", "{\"data\":{\"tabs\":[{\"tabName\":\"All\",\"filters\":[],\"categories\":[]}]}}");
        server.answer("GET", "v2/courses", "{\"data\":{\"courses\":[],\"totalCount\":0}}");
        DeepLinkActivity activity = storeLink();
        View screen = activity.getWindow().getDecorView();
        String none = activity.getString(R.string.no_courses_found);
        await(() -> texts(screen).contains(none));

        // A 406 with a message body replaces the answer. The next search shows that message in
        // place of the no-courses text.
        server.answer("GET", "v2/courses", 406, "{\"message\":\"Store closed\"}");
        ((SearchView) activity.findViewById(R.id.search_view)).setQuery("alg", false);
        await(() -> texts(screen).contains("Store closed"));
        assertFalse(texts(screen).contains(none));
    }

    @Test
    public void coursesTabPagesByTwentyAsItScrolls() throws Exception {
        server.answer("GET", "v2/course/coursesTabList", "{\"data\":{\"tabs\":[{\"tabName\":\"All\",\"tabCategory\":\"all\",\"filters\":[],\"categories\":[]}]}}");
        StringBuilder page = new StringBuilder();
        // Twenty courses, ids 100 to 119, against a totalCount of 25, so one more page is due.
        for (int i = 0; i < 20; i++) page.append(i == 0 ? "" : ",").append("{\"id\":").append(100 + i).append(",\"name\":\"C").append(i).append("\",\"price\":100}");
        server.answer("GET", "v2/courses", "{\"data\":{\"courses\":[" + page + "],\"totalCount\":25}}");
        DeepLinkActivity activity = storeLink();
        await(() -> activity.findViewById(R.id.rv_courses) != null); // the tab and its list come with the store's tabs
        RecyclerView courses = activity.findViewById(R.id.rv_courses);
        await(() -> courses.getAdapter() != null && courses.getAdapter().getItemCount() == 20);

        // Measuring and laying the list out at 500 by 800 gives it bounds, so scrolling to row 19
        // acts on a laid-out list.
        courses.measure(0, 0);
        courses.layout(0, 0, 500, 800);
        courses.scrollToPosition(19);
        // Reaching row 19 of 20 asks for the next page at offset 20, the count already loaded,
        // within the same tab.
        await(() -> "20".equals(server.last("GET", "v2/courses").query.get("offset")));
        assertEquals("all", server.last("GET", "v2/courses").query.get("tabCategoryId"));
    }

    /** Opens the store by its link (SCREEN_STORE) once its first tab shows its course. */
    private DeepLinkActivity openStore() throws Exception {
        server.answer("GET", "v2/courses", "{\"data\":{\"courses\":[{\"id\":7,\"name\":\"Algebra I\",\"price\":1000,\"discount\":250},"
                + "{\"id\":8,\"name\":\"Botany\",\"price\":500,\"isPurchased\":1}],\"totalCount\":2}}");
        DeepLinkActivity activity = storeLink();
        await(() -> texts(activity.getWindow().getDecorView()).contains("Algebra I"));
        return activity;
    }

    /**
     * Builds the same intent the app's navigator makes for a SCREEN_STORE link and opens
     * DeepLinkActivity with it. It waits for no content, so callers wait on what their own answers
     * should show.
     */
    private DeepLinkActivity storeLink() {
        DeeplinkModel link = new DeeplinkModel();
        link.setScreen("SCREEN_STORE");
        return open(DeepLinkActivity.class, DeeplinkNavigator.buildDeeplinkIntent(app(), link, null));
    }
}
