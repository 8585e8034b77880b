/*
 * Drives HomeworkViewModel directly, with no screen, against the test server. A tutor's batch list
 * is read page by page and then by search; a student's own list is read and then met with a server
 * failure. The batch id set in setUp is what puts 31 into every request path. Each fetch is
 * followed by finished(), which waits for the live data to leave LOADING before any assertion
 * reads the result.
 */
package homework.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.LiveData;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.homework.HomeworkServerEnv;
import app.mvp.Resource;
import co.classplus.app.data.model.homework.HomeworkListModel;
import co.classplus.app.ui.base.ResourceStatus;
import co.classplus.app.utils.AppConstants;
import stubs.server.StandInServer;

/**
 * A batch's homework tab: the list twenty a page, searched by topic, the
 * student's own list (the owner check runs from the batch screen in BatchOverviewTest).
 */
@RunWith(RobolectricTestRunner.class)
public class HomeworkViewModelTest {

    @Rule
    public final HomeworkServerEnv env = new HomeworkServerEnv();
    private HomeworkViewModel viewModel;

    @Before
    public void setUp() throws Exception {
        // The view model gets the env's data manager, disposables, schedulers and delegate, so its
        // requests reach the env's test server.
        viewModel = new HomeworkViewModel(env.dataManager, env.disposables, env.schedulers, env.delegate());
        viewModel.setBatchId(31);
        viewModel.setBatchCode("B31");
    }

    /**
     * Polls the live data until it holds a value whose status is not LOADING, then returns that
     * value; the one-slot array carries it out of the lambda, which cannot assign a local.
     */
    private static Resource<HomeworkListModel.HomeworkListData> finished(LiveData<Resource<HomeworkListModel.HomeworkListData>> live) throws InterruptedException {
        Object[] out = new Object[1];
        HomeworkServerEnv.await(() -> {
            Resource<HomeworkListModel.HomeworkListData> v = live.getValue();
            out[0] = v;
            return v != null && v.getStatus() != ResourceStatus.LOADING;
        });
        @SuppressWarnings("unchecked") Resource<HomeworkListModel.HomeworkListData> r = (Resource<HomeworkListModel.HomeworkListData>) out[0];
        return r;
    }

    /**
     * JSON for count homeworks, ids 1 to count, each a day later than the last; for count 2 the
     * times are base plus 86400000 and base plus 172800000.
     */
    private static String homework(int count) {
        StringBuilder s = new StringBuilder();
        for (int i = 1; i <= count; i++) {
            s.append(s.length() > 0 ? "," : "").append("{\"id\":").append(i).append(",\"topic\":\"Chapter ").append(i)
                    .append("\",\"sortedBy\":").append(1765000000000L + i * 86400000L).append("}");
        }
        return s.toString();
    }

    @Test
    public void tutorPagesThroughTheBatchsHomeworkAndSearchesIt() throws Exception {
        env.dataManager.setCurrentUserType(AppConstants.UserType.TUTOR.getValue());
        env.server.answer("GET", "v3/31/homeworks?offset=0", "{\"data\":{\"homework\":[" + homework(20) + "],\"totalStudentsInBatch\":18}}");

        viewModel.fetchHomeworks();

        HomeworkListModel.HomeworkListData page = finished(viewModel.getHomeworksLiveData()).getData();
        assertEquals(20, page.getHomework().size());
        assertEquals(18, page.getTotalStudentsInBatch());
        // A full first page of twenty leaves more to fetch, and loading is over once the result
        // has arrived.
        assertTrue(viewModel.hasMoreItems());
        assertFalse(viewModel.isLoading());

        env.server.answer("GET", "v3/31/homeworks?offset=20", "{\"data\":{\"homework\":[" + homework(4) + "],\"totalStudentsInBatch\":18}}");
        viewModel.fetchHomeworks();
        assertEquals(4, finished(viewModel.getHomeworksLiveData()).getData().getHomework().size());
        // After the page of four there is nothing more to fetch.
        assertFalse(viewModel.hasMoreItems());

        viewModel.setSearchText("algebra");
        // Paging is reset after the search text changes, so the search request starts again at
        // offset 0, as checked below.
        viewModel.resetPaging();
        env.server.answer("GET", "v3/31/homeworks?search=algebra", "{\"data\":{\"homework\":[" + homework(1) + "]}}");
        viewModel.fetchHomeworks();
        assertEquals(1, finished(viewModel.getHomeworksLiveData()).getData().getHomework().size());
        StandInServer.Request sent = env.server.last("GET", "v3/31/homeworks");
        assertEquals("0", sent.query.get("offset"));
        assertEquals("20", sent.query.get("limit"));
    }

    @Test
    public void studentSeesTheirOwnHomeworkAndAFailureEndsTheLoading() throws Exception {
        env.dataManager.setCurrentUserType(AppConstants.UserType.STUDENT.getValue());
        env.server.answer("GET", "v3/student/homeworks/31", "{\"data\":{\"homework\":[" + homework(2) + "]}}");
        viewModel.fetchHomeworks();
        assertEquals(2, finished(viewModel.getHomeworksLiveData()).getData().getHomework().size());

        // Reset so the second fetch asks for the same first page again.
        viewModel.resetPaging();
        // A 500 reply: the live data must end in ERROR, and the loading flag must still be
        // cleared.
        env.server.answer("GET", "v3/student/homeworks/31", 500, "{\"message\":\"down\"}");
        viewModel.fetchHomeworks();
        assertEquals(ResourceStatus.ERROR, finished(viewModel.getHomeworksLiveData()).getStatus());
        assertFalse(viewModel.isLoading());
    }
}
