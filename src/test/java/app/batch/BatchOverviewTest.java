package app.batch;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.lifecycle.LiveData;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;

import api.remote.ApiClientImpl;
import app.config.ApplicationHelperFactory;
import app.data.DelegatingApiService;
import app.data.InjectedPresenter;
import app.mvp.Resource;
import app.prefs.AppPreferences;
import app.presenters.BatchDetailViewModel;
import co.classplus.app.data.content.ContentHelper;
import co.classplus.app.data.model.batch.overview.Timing;
import co.classplus.app.data.model.batch.settings.BatchOwner;
import co.classplus.app.data.model.days.Day;
import co.classplus.app.data.network.NetworkSingleton;
import co.classplus.app.ui.base.BaseDelegate;
import co.classplus.app.ui.base.ResourceStatus;
import filestore.FileStoreImpl;
import io.reactivex.disposables.CompositeDisposable;
import schedulers.SchedulerProviderImpl;
import stubs.server.StandInServer;

/**
 * The tutor's batch overview through its view model, against the stand-in server: the batch is
 * fetched, archived, and its weekly timings and faculty are summed up for the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class BatchOverviewTest {

    private StandInServer server;
    private BatchDetailViewModel viewModel;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(0);
        System.setProperty("app.server", server.url());
        Application app = RuntimeEnvironment.getApplication();
        ApplicationHelperFactory.newInstance(app);
        ContentHelper noContent = (ContentHelper) Proxy.newProxyInstance(ContentHelper.class.getClassLoader(),
                new Class<?>[]{ContentHelper.class}, (p, m, a) -> null);
        DelegatingApiService dataManager = new InjectedPresenter(app,
                new AppPreferences(app, "classplus_pref", "classplus_pref_app"),
                new ApiClientImpl(new NetworkSingleton()), new FileStoreImpl(app), noContent);
        dataManager.setUserName("token-11");
        SchedulerProviderImpl schedulers = new SchedulerProviderImpl();
        viewModel = new BatchDetailViewModel(dataManager, new CompositeDisposable(), schedulers,
                new BaseDelegate(dataManager, schedulers, app, null, new CompositeDisposable()), app);
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty("app.server");
    }

    @Test
    public void batchIsFetchedArchivedAndSummedUp() throws Exception {
        server.answer("GET", "v2/batches/B1/overview", "{\"data\":{\"ownerId\":3,\"batchStudyMaterialUrl\":\"https://x/y.pdf\"}}");
        viewModel.fetchBatchDetails("B1");
        Resource<?> batch = await(viewModel.getBatchDetailsLiveData());
        assertEquals(ResourceStatus.SUCCESS, batch.getStatus());
        assertEquals("token-11", server.last("GET", "v2/batches/B1/overview").header("x-access-token"));

        server.answer("PATCH", "v2/batches/archive", "{\"status\":\"success\"}");
        viewModel.fetchArchiveBatches("B1", 1, 0);
        assertEquals(Integer.valueOf(1), await(viewModel.getArchiveBatchesLiveData()).getData());
        JsonObject body = server.last("PATCH", "v2/batches/archive").json().getAsJsonObject();
        assertEquals("B1", body.get("batchCode").getAsString());
        assertEquals(1, body.get("isArchive").getAsInt());

        ArrayList<Timing> timings = new ArrayList<>(Arrays.asList(new Timing(1, "09:00:00", "10:00:00"),
                new Timing(3, "17:00:00", "18:00:00")));
        ArrayList<Day> days = viewModel.buildDaysList(timings);
        assertEquals(2, Day.getSelectedDaysCount(days));
        assertEquals("17:00:00", days.get(3).getDayStartTime());

        BatchOwner[] owners = new Gson().fromJson("[{\"name\":\"Asha Rao\"},{\"name\":\"Ravi Kumar\"},"
                + "{\"name\":\"Meera\"},{\"name\":\"Dev\"},{\"name\":\"Ira\"}]", BatchOwner[].class);
        assertEquals("Asha, Ravi, Meera and 2 others",
                viewModel.formatFacultyNames(new ArrayList<>(Arrays.asList(owners)), 5));
    }

    private <T> Resource<T> await(LiveData<Resource<T>> live) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Resource<T> value = live.getValue();
            if (value != null && value.getStatus() != ResourceStatus.LOADING) return value;
            Thread.sleep(10);
        }
        throw new AssertionError("no answer reached the screen");
    }
}
