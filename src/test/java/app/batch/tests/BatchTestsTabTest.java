/*
 * Tests a batch's tests list against fixed server answers. The tutor screen opens on batch B31
 * with its pager moved to the tests page, or the student screen opens through a helper. The list
 * is awaited by adapter count, then measured and laid out by hand so that view holders exist for
 * the rows the assertions read. The counts include one header row for each date group. Clicks are
 * checked through the intents the activity starts.
 */
package app.batch.tests;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

import app.batch.BatchPresentersTest;
import app.homework.HomeworkServerEnv;
import co.classplus.app.ui.student.batchdetails.StudentBatchDetailsActivity;
import co.classplus.app.data.model.leaderboard.WhatsAppSharingContent;
import co.classplus.app.ui.tutor.batchdetails.BatchDetailsActivity;
import co.classplus.app.ui.tutor.testdetails.TestPerformanceActivity;
import co.rios.aeqhq.R;

/**
 * On a batch's tests tab the tutor sees the batch's tests under a header for
 * each date group, pages on by scrolling, searches once the typing stops, and a test opens its
 * leaderboard for the batch, whose top rows are drawn for sharing.
 */
@RunWith(RobolectricTestRunner.class)
public class BatchTestsTabTest {

    /**
     * Supplies the app context and the server used by openTestsTab and the tests.
     */
    @Rule
    public final HomeworkServerEnv env = HomeworkServerEnv.tutor();
    /**
     * Set by openTestsTab; the tests read strings and started intents from it.
     */
    private BatchDetailsActivity activity;

    private RecyclerView openTestsTab() {
        Intent intent = new Intent(env.app, BatchDetailsActivity.class)
                .putExtra("PARAM_BATCH_CODE", "B31").putExtra("PARAM_BATCH_ID", 31);
        activity = Robolectric.buildActivity(BatchDetailsActivity.class, intent).setup().get();
        // Finds the tests page by its title, not a fixed index. If no title matches, the pager
        // stays where it was.
        androidx.viewpager.widget.PagerAdapter tabs = activity.binding.viewPager.getAdapter();
        for (int i = 0; i < tabs.getCount(); i++) {
            if (activity.getString(R.string.tests).contentEquals(tabs.getPageTitle(i))) activity.binding.viewPager.setCurrentItem(i);
        }
        // Runs the page switch and the creation of its fragment before rv_tests is looked up.
        ShadowLooper.idleMainLooper();
        return activity.findViewById(R.id.rv_tests);
    }

    private static String tests(int from, int to) {
        StringBuilder s = new StringBuilder();
        // Builds tests from to to inclusive, all of date type 1, each named T plus its id. For
        // example, tests(21, 22) gives ids 21 and 22, and a range with to below from gives an
        // empty list.
        for (int i = from; i <= to; i++) s.append(i > from ? "," : "").append("{\"batchTestId\":").append(i).append(",\"testName\":\"T").append(i).append("\",\"testDateType\":1}");
        return "{\"data\":{\"tests\":[" + s + "]}}";
    }

    @Test
    public void testsAreListedUnderDateHeadersAndOneOpensItsLeaderboard() throws Exception {
        // One test of date type 2 and one of type 1. The test expects four rows: the ongoing
        // header, Algebra, the completed header, then Geometry.
        env.server.answer("GET", "v3/batch/tests/B31?offset=0", "{\"data\":{\"tests\":["
                + "{\"batchTestId\":7,\"testName\":\"Algebra\",\"testDateType\":2},"
                + "{\"batchTestId\":8,\"testName\":\"Geometry\",\"testDateType\":1}]}}");
        RecyclerView list = openTestsTab();

        HomeworkServerEnv.await(() -> list.getAdapter().getItemCount() == 4);
        // measure(0, 0) passes UNSPECIFIED both ways. A layout 4000 tall gives every row a holder,
        // since findViewHolderForAdapterPosition finds only rows that are laid out.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        assertEquals(activity.getString(R.string.event_ongoing),
                ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_header_text)).getText().toString());
        assertEquals("Algebra", ((TextView) list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_test_name)).getText().toString());
        assertEquals(activity.getString(R.string.event_completed),
                ((TextView) list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tv_header_text)).getText().toString());

        // Position 3 is Geometry, id 8, the id checked on the leaderboard request below.
        list.findViewHolderForAdapterPosition(3).itemView.performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(TestPerformanceActivity.class.getName(), opened.getComponent().getClassName());

        // Registered after the click but before the leaderboard screen is built, so its first
        // request gets this body. The path ends in a wildcard that takes any test id.
        env.server.answer("GET", "v2/leaderboard/batches/tests/stats/*", "{\"status\":\"success\",\"data\":{"
                + "\"leaderboard\":[{\"name\":\"Asha\",\"rank\":1,\"scoredMarks\":48.5},{\"name\":\"Ravi\",\"rank\":2}],"
                + "\"sharingDialogData\":{\"shareMessage\":\"See who topped the test\"}}}");
        TestPerformanceActivity board = Robolectric.buildActivity(TestPerformanceActivity.class, opened).setup().get();
        RecyclerView rows = board.findViewById(R.id.rv_leaderboard);
        // Both rows and the share control must be ready before the sharing content is read.
        HomeworkServerEnv.await(() -> rows.getAdapter().getItemCount() == 2 && board.shareVisible);
        assertEquals("8", env.server.requests().stream().filter(r -> r.path.startsWith("v2/leaderboard/")).findFirst().get().query.get("batchTestId"));
        assertFalse(board.findViewById(R.id.tv_filters).isShown());
        WhatsAppSharingContent share = board.leaderboard.getSharingContent();
        assertEquals("See who topped the test", share.getShareText());
        // the picture holds both rows (a row without marks has no marks line, so it is the shorter)
        assertEquals(rows.getChildAt(0).getHeight() + rows.getChildAt(1).getHeight(), share.getBitmap().getHeight());
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPageAndASearchWaitsForTheTypingToStop() throws Exception {
        env.server.answer("GET", "v3/batch/tests/B31?offset=0", tests(1, 20));
        env.server.answer("GET", "v3/batch/tests/B31?offset=20", tests(21, 22));
        env.server.answer("GET", "v3/batch/tests/B31?search=algebra", tests(5, 5));
        RecyclerView list = openTestsTab();
        // 21 is the first page's 20 tests plus the one header shared by all type 1 tests.
        HomeworkServerEnv.await(() -> list.getAdapter().getItemCount() == 21);

        // A list exactly 10 px tall shows almost nothing, so one large scroll reaches the end and
        // asks for the page at offset 20.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(10, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 10);
        list.scrollBy(0, 100000);
        // 23 counts the 22 tests and their single header.
        HomeworkServerEnv.await(() -> list.getAdapter().getItemCount() == 23);

        SearchView search = ((View) list.getParent()).findViewById(R.id.search_view);
        // Two queries are set back to back with no time between them, then 600 ms of looper time
        // passes; only the last query may reach the server.
        search.setQuery("alg", false);
        search.setQuery("algebra", false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        // Two rows: one header and test 5.
        HomeworkServerEnv.await(() -> list.getAdapter().getItemCount() == 2);
        java.util.List<String> searched = env.server.requests().stream().filter(r -> r.path.equals("v3/batch/tests/B31") && r.query.containsKey("search"))
                .map(r -> r.query.get("search")).collect(java.util.stream.Collectors.toList());
        assertTrue(searched.toString(), searched.contains("algebra") && !searched.contains("alg")); // the half-typed query is never sent
    }

    /** The student's side (the attempt): from the student home, their batch's tests tab offers an ongoing test again, whose link is fetched and opened. */
    @Test
    public void aStudentReattemptsAnOngoingTestThroughItsLink() throws Exception {
        // Answered on the bare path: one type 2 test with two attempts allowed, already attempted
        // once.
        env.server.answer("GET", "v3/batch/tests/B31", "{\"data\":{\"tests\":[{\"batchTestId\":7,\"testName\":\"Algebra\","
                + "\"testDateType\":2,\"testType\":1,\"numberOfAttempts\":2,\"isAttempted\":1}]}}");
        env.server.answer("GET", "students/tests/7/appear", "{\"data\":{\"url\":\"https://tests.example/7\"}}");
        // Opened through another test class's helper, on the Tests tab.
        StudentBatchDetailsActivity screen = BatchPresentersTest.openStudentBatch31(env, "Tests");
        RecyclerView list = screen.findViewById(R.id.rv_tests);
        // One header plus the test row.
        HomeworkServerEnv.await(() -> list.getAdapter().getItemCount() == 2);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        TextView attempt = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.btnAttemptTest);
        assertEquals(screen.getString(R.string.label_reattempt_test), attempt.getText().toString());
        attempt.performClick();
        // Waits because the link comes from the appear call's answer before anything starts.
        HomeworkServerEnv.await(() -> shadowOf(screen).peekNextStartedActivity() != null);
        // The started intent's data is the url from that answer.
        assertEquals("https://tests.example/7", shadowOf(screen).getNextStartedActivity().getDataString());
    }
}
