package app.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import co.classplus.app.data.model.leaderboard.WhatsAppSharingContent;
import co.classplus.app.ui.tutor.testdetails.TestPerformanceActivity;
import co.rios.aeqhq.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;

import app.homework.HomeworkServerEnv;
import co.classplus.app.data.model.base.NameId;
import co.classplus.app.data.model.leaderboard.Leaderboard;
import stubs.server.StandInServer;

/**
 * Issue 12, job 8: a test's leaderboard for the institute on the test's performance screen, filtered
 * to a batch, its top rows drawn for sharing, and a course
 * test's leaderboard, with the text shared beside its picture.
 */
@RunWith(RobolectricTestRunner.class)
public class LeaderboardPresenterTest {

    @Rule
    public final HomeworkServerEnv env = new HomeworkServerEnv();
    private LeaderboardPresenter2<LeaderboardView> presenter;

    @Before
    public void setUp() throws Exception {
        presenter = new LeaderboardPresenter2<>(env.dataManager, env.schedulers, env.disposables);
        presenter.attachView(env.view(LeaderboardView.class));
    }

    @Test
    public void instituteRankingIsShownFilteredToABatchAndItsTopRowsDrawnForSharing() throws Exception {
        env.server.answer("GET", "v2/leaderboard/batches/tests/stats/5", "{\"status\":\"success\",\"data\":{"
                + "\"leaderboard\":[{\"name\":\"Asha\",\"rank\":1,\"scoredMarks\":48.5},{\"name\":\"Ravi\",\"rank\":2}],"
                + "\"batches\":[{\"id\":11,\"name\":\"Morning\"},{\"id\":12,\"name\":\"Evening\"}],"
                + "\"sharingDialogData\":{\"shareMessage\":\"See who topped the test\"}}}");
        Intent intent = new Intent(env.app, TestPerformanceActivity.class)
                .putExtra(TestPerformanceActivity.PARAM_TEST_ID, 5).putExtra(TestPerformanceActivity.PARAM_TYPE_VIEW, "INSTITUTE");
        TestPerformanceActivity activity = Robolectric.buildActivity(TestPerformanceActivity.class, intent).setup().get();
        RecyclerView rows = activity.findViewById(R.id.rv_leaderboard);
        HomeworkServerEnv.await(() -> rows.getAdapter().getItemCount() == 2 && activity.shareVisible);
        assertTrue(activity.findViewById(R.id.tv_filters).isShown());
        assertEquals("tutor-token", env.server.last("GET", "v2/leaderboard/batches/tests/stats/5").header("x-access-token"));

        activity.findViewById(R.id.tv_filters).performClick();
        android.app.Dialog sheet = ShadowDialog.getLatestDialog();
        RecyclerView batches = sheet.findViewById(R.id.rv_batches);
        batches.measure(0, 0);
        batches.layout(0, 0, 480, 400);
        ((TextView) batches.getChildAt(1).findViewById(R.id.tv_batch_name)).performClick();
        sheet.findViewById(R.id.btn_apply_payment_filter).performClick();
        HomeworkServerEnv.await(() -> "12".equals(env.server.last("GET", "v2/leaderboard/batches/tests/stats/5").query.get("batchIdArray")));
        HomeworkServerEnv.await(() -> rows.getAdapter().getItemCount() == 2);

        WhatsAppSharingContent share = activity.leaderboard.getSharingContent();
        assertEquals("See who topped the test", share.getShareText());
        assertEquals(rows.getWidth(), share.getBitmap().getWidth());
        assertEquals(2 * rows.getChildAt(0).getHeight(), share.getBitmap().getHeight());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void courseTestRankingIsPaged() throws Exception {
        StringBuilder page = new StringBuilder();
        for (int i = 1; i <= 20; i++) page.append(i > 1 ? "," : "").append("{\"name\":\"S").append(i).append("\",\"rank\":").append(i).append('}');
        env.server.answer("GET", "v2/course/content/leaderboard/31", "{\"status\":\"success\",\"data\":{\"leaderboard\":[" + page + "]}}");

        presenter.fetchCourseLeaderboard(true, 7, 31);

        assertEquals(20, ((ArrayList<Leaderboard>) env.awaitCall("showLeaderboard")[2]).size());
        assertEquals("7", env.server.last("GET", "v2/course/content/leaderboard/31").query.get("courseId"));
        assertTrue(presenter.hasMorePages());
        assertNull(env.server.last("GET", "v2/leaderboard/batches/tests/stats/5"));
    }

    @Test
    public void rowsShowMedalsForTheTopThreeAndTheRankOtherwise() throws Exception {
        ArrayList<Leaderboard> rows = new com.google.gson.Gson().fromJson("[{\"name\":\"Asha\",\"rank\":1,\"scoredMarks\":7.5,\"duration\":\"3725\"},"
                + "{\"name\":\"Ravi\",\"rank\":12,\"accuracy\":85.5}]",
                new com.google.gson.reflect.TypeToken<ArrayList<Leaderboard>>() {}.getType());
        LeaderboardAdapter adapter = new LeaderboardAdapter(env.app, rows);
        android.widget.FrameLayout parent = new android.widget.FrameLayout(env.app);

        LeaderboardAdapter.LeaderboardViewHolder first = adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder(first, 0);
        assertEquals(android.view.View.VISIBLE, first.getRankIcon().getVisibility());
        assertEquals(android.view.View.GONE, first.getRankView().getVisibility());
        assertEquals(String.format(java.util.Locale.getDefault(), "%.2f", 7.5), first.getMarksView().getText().toString());
        assertEquals("  1h 2m 5s", first.getTimeView().getText().toString());

        LeaderboardAdapter.LeaderboardViewHolder twelfth = adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder(twelfth, 1);
        assertEquals("#12", twelfth.getRankView().getText().toString());
        assertEquals(" 85.5 %", twelfth.getPercentileView().getText().toString());
        assertEquals(android.view.View.GONE, twelfth.getMarksView().getVisibility());
    }
}
