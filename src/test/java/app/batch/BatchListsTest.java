package app.batch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.lifecycle.LiveData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;

import api.remote.ApiClientImpl;
import app.config.ApplicationHelperFactory;
import app.data.DelegatingApiService;
import app.data.InjectedPresenter;
import app.mvp.Resource;
import app.prefs.AppPreferences;
import co.classplus.app.data.content.ContentHelper;
import co.classplus.app.data.model.base.BaseResponseModel;
import co.classplus.app.data.model.batchV2.BatchesListingModel;
import co.classplus.app.data.network.NetworkSingleton;
import co.classplus.app.ui.base.BaseDelegate;
import co.classplus.app.ui.base.ResourceStatus;
import co.classplus.app.utils.AppConstants;
import filestore.FileStoreImpl;
import io.reactivex.disposables.CompositeDisposable;
import kotlin.Pair;
import schedulers.SchedulerProvider;
import schedulers.SchedulerProviderImpl;
import stubs.server.StandInServer;

/**
 * The tutor's and the student's batch lists through their view models, against the stand-in
 * server: pages of 30, search and sort, the guest prompt, and joining a batch by its code.
 */
@RunWith(RobolectricTestRunner.class)
public class BatchListsTest {

    private StandInServer server;
    private DelegatingApiService dataManager;
    private BaseDelegate base;
    private final SchedulerProvider schedulers = new SchedulerProviderImpl();

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(0);
        System.setProperty("app.server", server.url());
        Application app = RuntimeEnvironment.getApplication();
        ApplicationHelperFactory.newInstance(app);
        ContentHelper noContent = (ContentHelper) Proxy.newProxyInstance(ContentHelper.class.getClassLoader(),
                new Class<?>[]{ContentHelper.class}, (p, m, a) -> null);
        dataManager = new InjectedPresenter(app,
                new AppPreferences(app, "classplus_pref", "classplus_pref_app"),
                new ApiClientImpl(new NetworkSingleton()), new FileStoreImpl(app), noContent);
        dataManager.setUserName("token-11");
        base = new BaseDelegate(dataManager, schedulers, app, null, new CompositeDisposable());
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty("app.server");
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

        Pair<BatchesListingModel.TotalBatchesNew, Boolean> first = await(viewModel.getBatchesLiveData()).getData();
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

        Pair<BatchesListingModel.TotalBatchesNew, Boolean> result = await(viewModel.getBatchesResult()).getData();
        assertEquals("Batch 2", result.getFirst().getBatchList().get(2).getName());
        assertFalse(viewModel.getHasMore());
        assertEquals("math", server.last("GET", "v2/batches/details").query.get("search"));

        server.answer("POST", "students/batches/JOIN7/requests", "{\"status\":\"success\",\"message\":\"Request sent\"}");
        viewModel.requestBatch("JOIN7");
        Resource<BaseResponseModel> joined = await(viewModel.getBatchRequestResult());
        assertEquals(ResourceStatus.SUCCESS, joined.getStatus());
        assertEquals("Request sent", joined.getData().getMessage());

        server.answer("POST", "students/batches/NOPE/requests", 400, "{\"message\":\"Invalid batch code\"}");
        viewModel.requestBatch("NOPE");
        assertNull(await(viewModel.getBatchRequestResult()).getData());
    }

    private void idle() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(10);
    }

    private void awaitRequests(int count) throws InterruptedException {
        for (int i = 0; i < 500 && server.requests().size() < count; i++) idle();
    }

    private <T> Resource<T> await(LiveData<Resource<T>> live) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            idle();
            Resource<T> value = live.getValue();
            if (value != null && value.getStatus() != ResourceStatus.LOADING) return value;
        }
        throw new AssertionError("no answer reached the screen");
    }
}
