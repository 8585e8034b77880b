package performance;

import static org.junit.Assert.assertEquals;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import app.homework.HomeworkServerEnv;

/**
 * (The tab itself runs in app.studentprofile.ProfileTabsTest.) An empty page of
 * the performance tab, and the chart's choice of the last ten tests.
 */
@RunWith(RobolectricTestRunner.class)
public class PerformancePresenterTest {

    @Rule
    public final HomeworkServerEnv env = new HomeworkServerEnv();
    private PerformancePresenterImpl<PerformanceView> presenter;

    @Before
    public void setUp() throws Exception {
        presenter = new PerformancePresenterImpl<>(env.dataManager, env.schedulers, env.disposables);
        presenter.attachView(env.view(PerformanceView.class));
    }

    @Test
    public void anEmptyPageSaysSo() throws Exception {
        env.server.answer("GET", "v2/profiles/users/data?subTabId=2", "{\"data\":{\"performanceData\":[]}}");
        // The answer is keyed with subTabId=2, which matches the last argument of this call.
        presenter.fetchPerformanceTabs(40, 3, 2);
        env.awaitCall("showEmptyState12");
    }

    @Test
    public void aFailedFilterWithoutTestTypesIsSentAgainOnRetry() throws Exception {
        env.server.answer("GET", "v2/profiles/users/data", "{\"data\":{\"performanceData\":[]}}");
        // The one-shot 500 is served first; after it is used up, the standing empty answer
        // replies.
        env.server.answerOnce("GET", "v2/profiles/users/data", 500, "{\"message\":\"try again\"}");
        presenter.fetchFilteredPerformance(40, 3, 2, new java.util.HashSet<>(java.util.Arrays.asList(7)),
                new java.util.HashSet<>(), null, null, null);
        Object[] error = env.await("showError");

        // Handing the error's Bundle and String back to showDialog reruns the failed filter
        // request.
        presenter.showDialog((android.os.Bundle) error[1], (String) error[2]);

        env.awaitCall("showPerformance");
        assertEquals(2, env.server.count("GET", "v2/profiles/users/data"));
        // The retry still sends batch 7 as batchIdColl, although the test-type set was empty.
        assertEquals("7", env.server.last("GET", "v2/profiles/users/data").query.get("batchIdColl"));
    }

    @Test
    public void theChartShowsTheLastTenTestsOldestFirst() {
        ArrayList<co.classplus.app.data.model.student.dashboard.StudentBatchTest> tests = new ArrayList<>();
        // The twelve tests get percentages of 5 to 60 in steps of 5, so each value shows its
        // position in the list.
        for (int i = 1; i <= 12; i++) {
            co.classplus.app.data.model.student.dashboard.StudentBatchTest t = new co.classplus.app.data.model.student.dashboard.StudentBatchTest();
            t.setTestName("Test " + i);
            t.setPercentage(i * 5f);
            tests.add(t);
        }
        android.view.View row = android.view.LayoutInflater.from(env.app).inflate(co.rios.aeqhq.R.layout.item_graph_layout, null);

        new GraphViewHolder(row).bind(tests);

        com.github.mikephil.charting.charts.LineChart chart = row.findViewById(co.rios.aeqhq.R.id.lcPerformance);
        com.github.mikephil.charting.data.LineDataSet points =
                (com.github.mikephil.charting.data.LineDataSet) chart.getData().getDataSetByIndex(0);
        assertEquals(10, points.getEntryCount());
        // The first plotted point is 50, which is test 10, and the last is 5, which is test 1. So
        // the chart takes the list's first ten entries and plots them in reverse order.
        assertEquals(50f, points.getEntryForIndex(0).getY(), 0.001f);
        assertEquals(5f, points.getEntryForIndex(9).getY(), 0.001f);
        // bind leaves the caller's list at twelve entries and draws its ten points from it without
        // trimming the list itself.
        assertEquals(12, tests.size());
    }
}
