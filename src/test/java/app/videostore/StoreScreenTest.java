package app.videostore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.course.CourseScreenRig;
import app.util.DeeplinkNavigator;
import co.classplus.app.data.model.common.deeplink.DeeplinkModel;
import co.classplus.app.ui.common.deeplink.DeepLinkActivity;
import co.classplus.app.ui.common.videostore.batchdetail.OnlineBatchDetailActivity;
import co.rios.aeqhq.R;

/**
 * The store as the app opens it, by its deep link (SCREEN_STORE, as the profile's empty courses tab
 * does), injected by the activity graph and pointed at the stand-in server (issue 10, jobs 1 and 2): a
 * course card opens the course screen.
 */
@RunWith(RobolectricTestRunner.class)
public class StoreScreenTest extends CourseScreenRig {

    @Test
    public void storeLinkShowsTheTabsWithTheirCoursesAndSearchesTheShownTab() throws Exception {
        server.answer("GET", "v2/course/coursesTabList", "{\"data\":{\"tabs\":["
                + "{\"tabName\":\"All\",\"tabCategory\":\"all\",\"filters\":[],\"categories\":[]},"
                + "{\"tabName\":\"Maths\",\"tabCategory\":\"maths\",\"filters\":[],\"categories\":[]}]}}");
        server.answer("GET", "v2/courses", "{\"data\":{\"courses\":[{\"id\":7,\"name\":\"Algebra I\",\"price\":1000}],\"totalCount\":1}}");
        DeeplinkModel link = new DeeplinkModel();
        link.setScreen("SCREEN_STORE");
        DeepLinkActivity activity = open(DeepLinkActivity.class, DeeplinkNavigator.buildDeeplinkIntent(app(), link, null));
        View screen = activity.getWindow().getDecorView();

        await(() -> texts(screen).contains("Algebra I"));
        TabLayout tabs = activity.findViewById(R.id.tab_layout_video_store);
        assertEquals(2, tabs.getTabCount());
        assertEquals("Maths", String.valueOf(tabs.getTabAt(1).getText()));
        assertTrue(texts(screen).toString(), texts(screen).contains("1 COURSES"));
        assertEquals("token-10", server.last("GET", "v2/course/coursesTabList").header("x-access-token"));
        assertTrue(server.requests().stream().anyMatch(r -> "all".equals(r.query.get("tabCategoryId"))));

        ((SearchView) activity.findViewById(R.id.search_view)).setQuery("alg", false);
        await(() -> "alg".equals(server.last("GET", "v2/courses").query.get("search")));
        assertEquals("all", server.last("GET", "v2/courses").query.get("tabCategoryId"));

        // A course card opens the course screen through its link.
        RecyclerView courses = activity.findViewById(R.id.rv_courses);
        courses.findViewHolderForAdapterPosition(0).itemView.performClick();
        DeepLinkActivity courseLink = open(DeepLinkActivity.class, shadowOf(activity).getNextStartedActivity());
        Intent course = shadowOf(courseLink).getNextStartedActivity();
        assertEquals(OnlineBatchDetailActivity.class.getName(), course.getComponent().getClassName());
        assertEquals(7, course.getIntExtra("PARAM_COURSE_ID", -1));
    }
}
