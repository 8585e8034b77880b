/*
 * Covers the test-stats screen as a tutor reaches it and as it handles a refusal. The first test
 * opens the batch screen, switches to the live-classes tab and waits for its one row. It taps that
 * row and builds StoreTestStatsActivity from the intent the tap recorded. The second test builds
 * that screen directly from its extras against a failing answer. In both, the stats answer is
 * registered before the screen's setup, whose request uses the extras as path segments.
 */
package app.injection.store;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.homework.HomeworkServerEnv;
import app.liveclass.presenter.LiveStreamFragment;
import co.classplus.app.ui.common.videostore.teststats.StoreTestStatsActivity;
import co.classplus.app.ui.tutor.batchdetails.BatchDetailsActivity;
import co.rios.aeqhq.R;

/**
 * A tutor taps an attempted test in the batch's live tab; the test stats screen
 * shows the marks and rank the server sends for it, or the server's message when it refuses them.
 */
@RunWith(RobolectricTestRunner.class)
public class StoreTestStatsTest {

    /**
     * tutor() also sets the tutor user type, which the batch screens read.
     */
    @Rule
    public final HomeworkServerEnv env = HomeworkServerEnv.tutor();

    @Test
    public void anAttemptedTestsStatsAreShown() throws Exception {
        // The row's name, testId t-7 and id 33 feed the intent and the stats path checked below.
        env.server.answer("GET", "v2/live/classes/list/videos", "{\"data\":{\"totalCount\":1,\"list\":[{\"id\":33,\"isLocked\":0,"
                + "\"name\":\"Unit test 1\",\"contentType\":4,\"testId\":\"t-7\",\"totalAttempts\":-1,\"scoredMarks\":42,\"maxMarks\":50}]}}");
        Intent intent = new Intent(env.app, BatchDetailsActivity.class).putExtra("PARAM_BATCH_CODE", "B31").putExtra("PARAM_BATCH_ID", 31);
        BatchDetailsActivity batch = Robolectric.buildActivity(BatchDetailsActivity.class, intent).setup().get();
        androidx.viewpager.widget.PagerAdapter tabs = batch.binding.viewPager.getAdapter();
        // The live-classes tab is found by its title, not by a fixed position; setCurrentItem
        // switches to it.
        for (int i = 0; i < tabs.getCount(); i++) {
            if (batch.getString(R.string.live_classes).contentEquals(tabs.getPageTitle(i))) batch.binding.viewPager.setCurrentItem(i);
        }
        RecyclerView[] list = new RecyclerView[1];
        // Waits until a LiveStreamFragment has a view and its list has laid out the one row.
        HomeworkServerEnv.await(() -> {
            for (Object f : batch.getSupportFragmentManager().getFragments()) {
                if (f instanceof LiveStreamFragment && ((LiveStreamFragment) f).getView() != null) list[0] = ((LiveStreamFragment) f).requireView().findViewById(R.id.rv_list);
            }
            return list[0] != null && list[0].getChildCount() == 1;
        });
        list[0].findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent opened = shadowOf(batch).getNextStartedActivity();
        assertEquals("Unit test 1", opened.getStringExtra("PARAM_TEST_NAME"));

        // The path 31/t-7/33 takes the batch id 31 from the batch intent, then the row's testId
        // and id; the second test passes the same three values as extras.
        env.server.answer("GET", "v2/course/content/testStats/31/t-7/33", "{\"data\":{\"scoredMarks\":42,\"maxMarks\":50,\"rank\":3}}");
        StoreTestStatsActivity stats = Robolectric.buildActivity(StoreTestStatsActivity.class, opened).setup().get();
        TextView rank = stats.findViewById(R.id.tv_rank);
        HomeworkServerEnv.await(() -> rank.getText().length() > 0);
        // The rank is shown as "Rank 3", and the marks are split into "42" and "/50".
        assertEquals("Rank 3", rank.getText().toString());
        assertEquals("42", ((TextView) stats.findViewById(R.id.tv_scored_marks)).getText().toString());
        assertEquals("/50", ((TextView) stats.findViewById(R.id.tv_max_marks)).getText().toString());
        assertEquals("tutor-token", env.server.last("GET", "v2/course/content/testStats/31/t-7/33").header("x-access-token"));
    }

    @Test
    public void statsTheServerRefusesShowItsMessage() throws Exception {
        env.server.answer("GET", "v2/course/content/testStats/12/t-8/34", 500, "{\"message\":\"Stats are not ready\"}");
        // Built from the extras alone, without the batch screen: course 12, test t-8 and content
        // 34 make up the refused path.
        Intent intent = new Intent(env.app, StoreTestStatsActivity.class).putExtra("PARAM_COURSE_ID", 12)
                .putExtra("PARAM_BATCH_TEST_ID", "t-8").putExtra("PARAM_CONTENT_ID", 34);
        StoreTestStatsActivity stats = Robolectric.buildActivity(StoreTestStatsActivity.class, intent).setup().get();
        // The server's message reaches the user as a toast; ShadowToast records the latest one.
        HomeworkServerEnv.await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Stats are not ready", ShadowToast.getTextOfLatestToast());
        // Nothing is written into the rank when the stats are refused.
        assertEquals("", ((TextView) stats.findViewById(R.id.tv_rank)).getText().toString());
    }
}
