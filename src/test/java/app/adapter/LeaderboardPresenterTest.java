/*
 * Drives LeaderboardPresenterImpl against HomeworkServerEnv, which supplies its data manager,
 * schedulers and disposables, plus a view whose calls are awaited by name with env.awaitCall. Each
 * server answer is registered before the fetch that requests it. The adapter test skips the
 * presenter and binds rows parsed with Gson straight into LeaderboardAdapter view holders.
 */
package app.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import app.homework.HomeworkServerEnv;
import co.classplus.app.data.model.leaderboard.Leaderboard;

/**
 * A course test's leaderboard, paged, and the rows' rank marks (the batch's board,
 * as the tests tab opens it, is in {@code app.batch.tests.BatchTestsTabTest}).
 */
@RunWith(RobolectricTestRunner.class)
public class LeaderboardPresenterTest {

    /**
     * A rule, so every test gets a fresh server, view and disposables from HomeworkServerEnv.
     */
    @Rule
    public final HomeworkServerEnv env = new HomeworkServerEnv();
    private LeaderboardPresenterImpl<LeaderboardView> presenter;

    @Before
    public void setUp() throws Exception {
        presenter = new LeaderboardPresenterImpl<>(env.dataManager, env.schedulers, env.disposables);
        // The view must be attached before any fetch, or the presenter's calls have nowhere to
        // land for awaitCall.
        presenter.attachView(env.view(LeaderboardView.class));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void courseTestRankingIsPaged() throws Exception {
        StringBuilder page = new StringBuilder();
        // Builds 20 comma-separated rows, S1 rank 1 through S20 rank 20, with the comma left off
        // before the first.
        for (int i = 1; i <= 20; i++) page.append(i > 1 ? "," : "").append("{\"name\":\"S").append(i).append("\",\"rank\":").append(i).append('}');
        env.server.answer("GET", "v2/course/content/leaderboard/31", "{\"status\":\"success\",\"data\":{\"leaderboard\":[" + page + "]}}");

        presenter.fetchCourseLeaderboard(true, 7, 31);

        // Index 2 of showLeaderboard's arguments is the row list. All 20 rows arrive, and
        // hasMorePages stays true after this full page.
        assertEquals(20, ((ArrayList<Leaderboard>) env.awaitCall("showLeaderboard")[2]).size());
        // 31 travels in the path and 7 as the courseId query parameter.
        assertEquals("7", env.server.last("GET", "v2/course/content/leaderboard/31").query.get("courseId"));
        assertTrue(presenter.hasMorePages());
        // A course leaderboard never touches the batch test stats endpoint, so no such request was
        // recorded.
        assertNull(env.server.last("GET", "v2/leaderboard/batches/tests/stats/5"));
    }

    /** A page the server fails ends the load, so the list's scroll may ask for it again. */
    @Test
    public void aFailedPageEndsTheLoadSoTheListCanAskAgain() throws Exception {
        // Status 500 with a message body, so this page fails.
        env.server.answer("GET", "v2/course/content/leaderboard/31", 500, "{\"message\":\"Try again\"}");

        presenter.fetchCourseLeaderboard(true, 7, 31);

        // refreshData is still called on failure, and isLoading is false afterwards, so the next
        // scroll can fetch again.
        env.awaitCall("refreshData");
        assertFalse(presenter.isLoading());
    }

    @Test
    public void rowsShowMedalsForTheTopThreeAndTheRankOtherwise() throws Exception {
        // Asha has rank 1, marks 7.5 and a duration of "3725" seconds. Ravi has rank 12 and
        // accuracy 85.5 but no scoredMarks.
        ArrayList<Leaderboard> rows = new com.google.gson.Gson().fromJson("[{\"name\":\"Asha\",\"rank\":1,\"scoredMarks\":7.5,\"duration\":\"3725\"},"
                + "{\"name\":\"Ravi\",\"rank\":12,\"accuracy\":85.5}]",
                new com.google.gson.reflect.TypeToken<ArrayList<Leaderboard>>() {}.getType());
        LeaderboardAdapter adapter = new LeaderboardAdapter(env.app, rows);
        android.widget.FrameLayout parent = new android.widget.FrameLayout(env.app);

        LeaderboardAdapter.LeaderboardViewHolder first = adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder(first, 0);
        assertEquals(android.view.View.VISIBLE, first.getRankIcon().getVisibility());
        assertEquals(android.view.View.GONE, first.getRankView().getVisibility());
        // The expectation uses the same default-locale "%.2f" format, so the check holds under any
        // locale's decimal mark.
        assertEquals(String.format(java.util.Locale.getDefault(), "%.2f", 7.5), first.getMarksView().getText().toString());
        // 3725 s = 3600 + 120 + 5, shown with two leading spaces as "1h 2m 5s".
        assertEquals("  1h 2m 5s", first.getTimeView().getText().toString());

        LeaderboardAdapter.LeaderboardViewHolder twelfth = adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder(twelfth, 1);
        assertEquals("#12", twelfth.getRankView().getText().toString());
        // Accuracy shows as " 85.5 %", and the marks view is gone for this row without
        // scoredMarks.
        assertEquals(" 85.5 %", twelfth.getPercentileView().getText().toString());
        assertEquals(android.view.View.GONE, twelfth.getMarksView().getVisibility());
    }
}
