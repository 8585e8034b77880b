package app.batch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.data.DelegatingApiService;
import app.mvp.Resource;
import co.classplus.app.data.model.base.BaseResponseModel;
import co.classplus.app.data.model.batchV2.BatchesListingModel;
import co.classplus.app.ui.base.BaseDelegate;
import co.classplus.app.ui.base.ResourceStatus;
import co.classplus.app.utils.AppConstants;
import io.reactivex.disposables.CompositeDisposable;
import kotlin.Pair;
import schedulers.SchedulerProvider;
import schedulers.SchedulerProviderImpl;
import stubs.server.StandInServer;
import app.homework.HomeworkServerEnv;

/**
 * The tutor's and the student's batch lists through their view models, against the stand-in
 * server: pages of 30, search and sort, the guest prompt, and joining a batch by its code.
 */
@RunWith(RobolectricTestRunner.class)
public class BatchListsTest {

    private HomeworkServerEnv env;
    private StandInServer server;
    private DelegatingApiService dataManager;
    private BaseDelegate base;
    private final SchedulerProvider schedulers = new SchedulerProviderImpl();

    @Before
    public void setUp() throws Exception {
        env = new HomeworkServerEnv();
        server = env.server;
        dataManager = env.dataManager;
        dataManager.setUserName("token-11");
        base = env.delegate();
    }

    @After
    public void tearDown() {
        env.close();
    }

    private static String page(int count) {
        StringBuilder list = new StringBuilder();
        for (int i = 0; i < count; i++) {
            list.append(i == 0 ? "" : ",").append("{\"batchId\":").append(i).append(",\"name\":\"Batch ").append(i).append("\"}");
        }
        return "{\"data\":{\"totalCount\":42,\"batchesList\":[" + list + "]}}";
    }

    @Test
    public void tutorListPagesByThirtyWithSearchAndSortAndPromptsGuests() throws Exception {
        app.batches.BatchListViewModel viewModel =
                new app.batches.BatchListViewModel(dataManager, new CompositeDisposable(), schedulers, base);
        server.answer("GET", "v2/batches/details", page(30));

        viewModel.fetchBatches(true, "phy", "createdAt", 0);

        Pair<BatchesListingModel.TotalBatchesNew, Boolean> first = HomeworkServerEnv.await(viewModel.getBatchesLiveData()).getData();
        assertEquals(30, first.getFirst().getBatchList().size());
        assertTrue(first.getSecond());
        assertTrue(viewModel.hasNextPage());
        StandInServer.Request request = server.last("GET", "v2/batches/details");
        assertEquals("30", request.query.get("limit"));
        assertEquals("0", request.query.get("offset"));
        assertEquals("phy", request.query.get("search"));
        assertEquals("createdAt", request.query.get("sortBy"));

        server.answer("GET", "v2/batches/details", page(12));
        viewModel.fetchBatches(false, "phy", "createdAt", 0);
        awaitRequests(2);
        assertEquals("30", server.last("GET", "v2/batches/details").query.get("offset"));
        for (int i = 0; i < 200 && viewModel.hasNextPage(); i++) idle();
        assertFalse(viewModel.hasNextPage());

        dataManager.setLoggedInMode(AppConstants.LoginMode.MODE_LOGGED_IN);
        dataManager.setCurrentUserType(AppConstants.UserType.GUEST.getValue());
        viewModel.fetchBatches(true, null, null, 0);
        idle();
        assertEquals(2, server.requests().size());
    }

    @Test
    public void studentListPagesAndJoinsABatchByCode() throws Exception {
        batch2.BatchListViewModel viewModel =
                new batch2.BatchListViewModel(dataManager, new CompositeDisposable(), schedulers, base);
        server.answer("GET", "v2/batches/details", page(3));

        viewModel.fetchBatches(true, "math", "name");

        Pair<BatchesListingModel.TotalBatchesNew, Boolean> result = HomeworkServerEnv.await(viewModel.getBatchesResult()).getData();
        assertEquals("Batch 2", result.getFirst().getBatchList().get(2).getName());
        assertFalse(viewModel.getHasMore());
        assertEquals("math", server.last("GET", "v2/batches/details").query.get("search"));

        server.answer("POST", "students/batches/JOIN7/requests", "{\"status\":\"success\",\"message\":\"Request sent\"}");
        viewModel.requestBatch("JOIN7");
        Resource<BaseResponseModel> joined = HomeworkServerEnv.await(viewModel.getBatchRequestResult());
        assertEquals(ResourceStatus.SUCCESS, joined.getStatus());
        assertEquals("Request sent", joined.getData().getMessage());

        server.answer("POST", "students/batches/NOPE/requests", 400, "{\"message\":\"Invalid batch code\"}");
        viewModel.requestBatch("NOPE");
        assertNull(HomeworkServerEnv.await(viewModel.getBatchRequestResult()).getData());
    }

    private void idle() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(10);
    }

    private void awaitRequests(int count) throws InterruptedException {
        for (int i = 0; i < 500 && server.requests().size() < count; i++) idle();
    }
}
