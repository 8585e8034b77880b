package app.batch.tests;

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
import org.robolectric.shadows.ShadowLooper;

import app.homework.HomeworkServerEnv;
import co.classplus.app.ui.tutor.batchdetails.BatchDetailsActivity;
import co.classplus.app.ui.tutor.testdetails.TestPerformanceActivity;
import co.rios.aeqhq.R;

/**
 * Issue 12, job 5: on a batch's tests tab the tutor sees the batch's tests under a header for each
 * date group, and a test opens its leaderboard for the batch.
 */
@RunWith(RobolectricTestRunner.class)
public class BatchTestsTabTest {

    @Rule
    public final HomeworkServerEnv env = HomeworkServerEnv.tutor();

    @Test
    public void testsAreListedUnderDateHeadersAndOneOpensItsLeaderboard() throws Exception {
        env.server.answer("GET", "v3/batch/tests/B31?offset=0", "{\"data\":{\"tests\":["
                + "{\"batchTestId\":7,\"testName\":\"Algebra\",\"testDateType\":2},"
                + "{\"batchTestId\":8,\"testName\":\"Geometry\",\"testDateType\":1}]}}");
        Intent intent = new Intent(env.app, BatchDetailsActivity.class)
                .putExtra("PARAM_BATCH_CODE", "B31").putExtra("PARAM_BATCH_ID", 31);
        BatchDetailsActivity activity = Robolectric.buildActivity(BatchDetailsActivity.class, intent).setup().get();
        androidx.viewpager.widget.PagerAdapter tabs = activity.binding.viewPager.getAdapter();
        for (int i = 0; i < tabs.getCount(); i++) {
            if (activity.getString(R.string.tests).contentEquals(tabs.getPageTitle(i))) activity.binding.viewPager.setCurrentItem(i);
        }
        ShadowLooper.idleMainLooper();
        RecyclerView list = activity.findViewById(R.id.rv_tests);

        HomeworkServerEnv.await(() -> list.getAdapter().getItemCount() == 4);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        assertEquals(activity.getString(R.string.event_ongoing),
                ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_header_text)).getText().toString());
        assertEquals("Algebra", ((TextView) list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_test_name)).getText().toString());
        assertEquals(activity.getString(R.string.event_completed),
                ((TextView) list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tv_header_text)).getText().toString());

        list.findViewHolderForAdapterPosition(3).itemView.performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(TestPerformanceActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(8, opened.getIntExtra(TestPerformanceActivity.PARAM_BATCH_TEST_ID, -1));
    }
}
