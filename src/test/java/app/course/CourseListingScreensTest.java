package app.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

import app.util.DeeplinkNavigator;
import co.classplus.app.ui.common.deeplink.DeepLinkActivity;
import co.classplus.app.ui.common.videostore.categoryListing.CategoryListingActivity;
import co.classplus.app.ui.common.videostore.courseListing.CourseListingActivity;
import co.rios.aeqhq.R;
import stubs.server.StandInServer;

/**
 * The store's category listing as its link opens it, and the course listing its categories open:
 * the categories under the linked one, a category's courses with its category
 * cards, a card adding its category to the list's filter, a course opening the course screen; the
 * list pages by twenty as it scrolls.
 */
@RunWith(RobolectricTestRunner.class)
public class CourseListingScreensTest extends CourseScreenRig {

    @Test
    public void categoryLinkListsCategoriesAndACategoryListsItsCourses() throws Exception {
        server.answer("GET", "v2/course/category/get", "{\"data\":{\"categories\":[{\"id\":11,\"name\":\"Physics\"},{\"id\":12,\"name\":\"Chemistry\"}]}}");
        // The link's paramOne is checked further down: it reaches the category request as
        // tabCategoryId.
        DeepLinkActivity link = open(DeepLinkActivity.class, new Intent().putExtra(DeeplinkNavigator.PARAM_DEEPLINK,
                "{\"screen\":\"SCREEN_CATEGORY_LISTING\",\"paramOne\":\"6\",\"paramTwo\":\"Science\"}"));
        // The deep-link screen only forwards, so the category screen is built from the intent it
        // started.
        CategoryListingActivity categories = open(CategoryListingActivity.class, shadowOf(link).getNextStartedActivity());

        ViewGroup rows = categories.findViewById(R.id.rv_category_listing);
        // Chemistry is the second category in the answer, so its presence means the whole answer
        // is bound.
        await(() -> texts(rows).contains("Chemistry"));
        assertEquals("6", server.last("GET", "v2/course/category/get").query.get("tabCategoryId"));
        // Both answers must exist before the click, because the course screen requests them as
        // soon as it opens.
        server.answer("GET", "v2/course/categoryList/get", "{\"data\":{\"categories\":[{\"id\":11,\"name\":\"Physics\"},{\"id\":12,\"name\":\"Chemistry\"}]}}");
        server.answer("GET", "v2/courses", "{\"data\":{\"courses\":[{\"id\":5,\"name\":\"Optics\",\"price\":1000}],\"totalCount\":1}}");
        // The first row is Physics, id 11, so both later requests carry categoryId [11] and the
        // list starts at offset 0.
        rows.getChildAt(0).findViewById(R.id.tv_title_category).performClick();
        CourseListingActivity courses = open(CourseListingActivity.class, shadowOf(categories).getNextStartedActivity());

        ViewGroup list = courses.findViewById(R.id.rv_listing_courses);
        ViewGroup cards = courses.findViewById(R.id.rv_listing_categories);
        await(() -> texts(list).contains("Optics") && texts(cards).contains("Chemistry"));
        StandInServer.Request request = server.last("GET", "v2/courses");
        assertEquals("[11]", request.query.get("categoryId"));
        assertEquals("0", request.query.get("offset"));
        assertEquals("[11]", server.last("GET", "v2/course/categoryList/get").query.get("categoryId"));

        cards.getChildAt(1).performClick();
        // The value "[11]" is four characters long, so a longer value means a second id joined the
        // filter.
        await(() -> server.last("GET", "v2/courses").query.get("categoryId").length() > 4);
        String picked = server.last("GET", "v2/courses").query.get("categoryId");
        // Clicking the second card adds Chemistry, id 12, to the filter while the starting 11
        // stays in it.
        assertTrue(picked, picked.contains("11") && picked.contains("12"));

        await(() -> list.getChildCount() > 0);
        list.getChildAt(0).performClick();
        Intent course = shadowOf(courses).getNextStartedActivity();
        assertEquals(DeepLinkActivity.class.getName(), course.getComponent().getClassName());
        // The course row hands off to the deep-link screen, whose paramOne carries the clicked
        // course's id, here 5.
        assertTrue(course.getStringExtra(DeeplinkNavigator.PARAM_DEEPLINK).contains("\"paramOne\":\"5\""));
    }

    @Test
    public void aFreeCourseIsListed() throws Exception {
        // A price of 0 must still produce a row.
        server.answer("GET", "v2/courses", "{\"data\":{\"courses\":[{\"id\":7,\"name\":\"Intro\",\"price\":0}],\"totalCount\":1}}");
        CourseListingActivity courses = open(CourseListingActivity.class, new Intent()
                .putStringArrayListExtra("PARAM_CATEGORY_IDS", new ArrayList<>(Arrays.asList("11"))));
        ViewGroup list = courses.findViewById(R.id.rv_listing_courses);
        await(() -> texts(list).contains("Intro"));
    }

    @Test
    public void courseListingPagesByTwentyAsItScrolls() throws Exception {
        StringBuilder page = new StringBuilder();
        // Builds twenty courses with ids 100 to 119, and only the first gets a tag: i=0 gives
        // {"id":100,"name":"C0","courseTags":[{"text":"Bestseller"}],"price":100}, i=1 gives
        // ,{"id":101,"name":"C1","price":100}.
        for (int i = 0; i < 20; i++) page.append(i == 0 ? "" : ",").append("{\"id\":").append(100 + i).append(",\"name\":\"C").append(i).append(i == 0 ? "\",\"courseTags\":[{\"text\":\"Bestseller\"}]" : "\"").append(",\"price\":100}");
        // A totalCount of 25 is larger than the twenty rows sent, so the list must ask for more.
        server.answer("GET", "v2/courses", "{\"data\":{\"courses\":[" + page + "],\"totalCount\":25}}");
        CourseListingActivity courses = open(CourseListingActivity.class, new Intent()
                .putStringArrayListExtra("PARAM_CATEGORY_IDS", new ArrayList<>(Arrays.asList("11"))));
        RecyclerView list = courses.findViewById(R.id.rv_listing_courses);
        await(() -> list.getAdapter().getItemCount() == 20);

        // Without a measure and layout pass the RecyclerView creates no child views, so scrolling
        // could neither reach the end nor reuse rows.
        list.measure(0, 0);
        list.layout(0, 0, 500, 800);
        list.scrollToPosition(19);
        // The next page starts where the first ended: offset 20, one page of twenty.
        await(() -> "20".equals(server.last("GET", "v2/courses").query.get("offset")));
        assertEquals("[11]", server.last("GET", "v2/courses").query.get("categoryId"));
        // a row shows its own course's tags only: C0's "Bestseller" stays off the rows reusing its view
        for (int i = 0; i < list.getChildCount(); i++) {
            ViewGroup row = (ViewGroup) list.getChildAt(i);
            RecyclerView tags = row.findViewById(R.id.rv_tags);
            // A row with no tag adapter at all counts as showing no tags.
            if (!texts(row).contains("C0")) assertTrue(texts(row).toString(), tags.getAdapter() == null || tags.getAdapter().getItemCount() == 0);
        }
    }
}
