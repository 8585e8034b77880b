package performance;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import app.homework.HomeworkServerEnv;
import co.classplus.app.data.model.studentprofile.batch.BatchProgressModel;
import co.classplus.app.data.model.studentprofile.performance.PerformanceResponseModel;
import co.classplus.app.ui.common.bottomSheet.MyBottomSheetDTO;
import stubs.server.StandInServer;

/**
 * Issue 12, job 9: a student's performance tab: batch progress and its filter, the tests' scores,
 * an empty tab, and the performance filtered by batch and dates.
 */
@RunWith(RobolectricTestRunner.class)
public class PerformancePresenterTest {

    private HomeworkServerEnv env;
    private PerformancePresenterImpl<PerformanceView> presenter;

    @Before
    public void setUp() throws Exception {
        env = new HomeworkServerEnv();
        presenter = new PerformancePresenterImpl<>(env.dataManager, env.schedulers, env.disposables);
        presenter.attachView(env.view(PerformanceView.class));
    }

    @After
    public void tearDown() {
        env.close();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void batchProgressBecomesTheBatchFilter() throws Exception {
        env.server.answer("GET", "v2/profiles/users/data?tabCategoryId=2",
                "{\"data\":{\"responseData\":[{\"batchId\":11,\"name\":\"Morning\"},{\"batchId\":12,\"name\":\"Evening\"}]}}");

        presenter.fetchBatchesData(40, 2);

        ArrayList<BatchProgressModel> batches = (ArrayList<BatchProgressModel>) env.awaitCall("showBatchProgress")[1];
        assertEquals("40", env.server.last("GET", "v2/profiles/users/data").query.get("userId"));
        presenter.showBatchFilters(batches);
        List<MyBottomSheetDTO> filter = (List<MyBottomSheetDTO>) env.awaitCall("showBatchFilter")[1];
        assertEquals(2, filter.size());
    }

    @Test
    public void testScoresShowAndAnEmptyTabSaysSo() throws Exception {
        env.server.answer("GET", "v2/profiles/users/data?subTabId=1",
                "{\"data\":{\"performanceData\":[{\"testName\":\"Unit 1\",\"maxMarks\":50,\"percentage\":72.5}]}}");
        env.server.answer("GET", "v2/profiles/users/data?subTabId=2", "{\"data\":{\"performanceData\":[]}}");

        presenter.fetchPerformanceTabs(40, 3, 1);
        PerformanceResponseModel shown = (PerformanceResponseModel) env.awaitCall("showPerformance")[1];
        assertEquals("Unit 1", shown.getData().getPerformanceData().get(0).getTestName());
        assertEquals(72.5f, shown.getData().getPerformanceData().get(0).getPercentage(), 0.001f);

        presenter.fetchPerformanceTabs(40, 3, 2);
        env.awaitCall("showEmptyState12");
    }

    @Test
    public void performanceIsFilteredByBatchesAndDates() throws Exception {
        env.server.answer("GET", "v2/profiles/users/data", "{\"data\":{\"performanceData\":[]}}");

        presenter.fetchFilteredPerformance(40, 3, 1, new HashSet<>(Arrays.asList(11)), null, "2026-01-01", "2026-02-01", null);

        env.awaitCall("showPerformance");
        StandInServer.Request sent = env.server.last("GET", "v2/profiles/users/data");
        assertEquals("11", sent.query.get("batchIdColl"));
        assertEquals("2026-01-01", sent.query.get("startDate"));
        assertEquals(false, sent.query.containsKey("courses"));
    }

    @Test
    public void theChartShowsTheLastTenTestsOldestFirst() {
        ArrayList<co.classplus.app.data.model.student.dashboard.StudentBatchTest> tests = new ArrayList<>();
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
        assertEquals(50f, points.getEntryForIndex(0).getY(), 0.001f);
        assertEquals(5f, points.getEntryForIndex(9).getY(), 0.001f);
        assertEquals(12, tests.size());
    }
}
