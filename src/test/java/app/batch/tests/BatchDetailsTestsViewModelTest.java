package app.batch.tests;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;

import app.homework.HomeworkServerEnv;
import app.mvp.Resource;
import co.classplus.app.ui.base.ResourceStatus;

/**
 * Issue 12, job 5: a batch's tests under date headers, paged, searched after the typing stops,
 * and a test's link to attempt it.
 */
@RunWith(RobolectricTestRunner.class)
public class BatchDetailsTestsViewModelTest {

    @Rule
    public final HomeworkServerEnv env = new HomeworkServerEnv();
    private BatchDetailsTestsViewModel viewModel;

    @Before
    public void setUp() throws Exception {
        viewModel = new BatchDetailsTestsViewModel(env.dataManager, env.disposables, env.schedulers, env.delegate());
    }

    private static String tests(int from, int to, int dateType) {
        StringBuilder s = new StringBuilder();
        for (int i = from; i <= to; i++) {
            s.append(s.length() > 0 ? "," : "").append("{\"batchTestId\":").append(i)
                    .append(",\"testName\":\"T").append(i).append("\",\"testDateType\":").append(dateType).append('}');
        }
        return s.toString();
    }

    private static <T> Resource<T> finished(androidx.lifecycle.LiveData<Resource<T>> live) throws InterruptedException {
        Resource<?>[] out = new Resource<?>[1];
        HomeworkServerEnv.await(() -> {
            Resource<T> v = live.getValue();
            out[0] = v;
            return v != null && v.getStatus() != ResourceStatus.LOADING;
        });
        @SuppressWarnings("unchecked") Resource<T> r = (Resource<T>) out[0];
        return r;
    }

    @Test
    public void firstPageIsGroupedByDateAndTheNextPageContinuesIt() throws Exception {
        env.server.answer("GET", "v3/batch/tests/B1?offset=0",
                "{\"data\":{\"tests\":[" + tests(1, 10, 0) + "," + tests(11, 20, 1) + "],\"studentCount\":34}}");

        viewModel.getBatchTestsData("B1");

        BatchTestDataFetched first = finished(viewModel.getBatchTestsLiveData()).getData();
        assertEquals(34, first.getStudentCount());
        List<TestListUiModel> rows = first.getTestList();
        assertEquals(22, rows.size());
        assertEquals(new TestListHeaderModel(0), rows.get(0));
        assertEquals(new TestListHeaderModel(1), rows.get(11));

        env.server.answer("GET", "v3/batch/tests/B1?offset=20", "{\"data\":{\"tests\":[" + tests(21, 22, 1) + "]}}");
        viewModel.getNextTestSet("B1", null, null);
        TestsWithSummary next = finished(viewModel.getNextTestSetLiveData()).getData();
        assertEquals(24, next.getTestList().size());
        assertEquals("T22", ((TestListContentModel) next.getTestList().get(23)).getData().getTestName());
    }

    @Test
    public void searchWaitsForTheTypingToStop() throws Exception {
        env.server.answer("GET", "v3/batch/tests/B1", "{\"data\":{\"tests\":[" + tests(5, 5, 2) + "]}}");

        viewModel.onTestSearchQueryChanged("B1", "alg");
        viewModel.onTestSearchQueryChanged("B1", "algebra");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));

        TestsWithSummary found = finished(viewModel.getNextTestSetLiveData()).getData();
        assertEquals("algebra", found.getQuery());
        assertEquals(2, found.getTestList().size());
        long searches = env.server.requests().stream().filter(r -> r.path.equals("v3/batch/tests/B1")).count();
        assertEquals(1, searches);
        assertEquals("algebra", env.server.last("GET", "v3/batch/tests/B1").query.get("search"));
    }

    @Test
    public void aTestsLinkIsFetchedToAttemptIt() throws Exception {
        env.server.answer("GET", "students/tests/5/appear", "{\"data\":{\"url\":\"https://tests.example/5\"}}");
        co.classplus.app.data.model.base.TestBaseModel test = new co.classplus.app.data.model.base.TestBaseModel();
        test.setBatchTestId(5);

        viewModel.fetchTestLink(test);

        TestLinkFetched link = finished(viewModel.getTestLinkLiveData()).getData();
        assertEquals("https://tests.example/5", link.getTestLink().getUrl());
        assertTrue(link.getTest() == test);
    }
}
