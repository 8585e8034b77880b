package app.batch;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

import app.mvp.Resource;
import app.presenters.BatchDetailViewModel;
import co.classplus.app.data.model.batch.overview.Timing;
import co.classplus.app.data.model.batch.settings.BatchOwner;
import co.classplus.app.data.model.days.Day;
import co.classplus.app.ui.base.ResourceStatus;
import io.reactivex.disposables.CompositeDisposable;
import stubs.server.StandInServer;
import app.homework.HomeworkServerEnv;

/**
 * The tutor's batch overview through its view model, against the stand-in server: the batch is
 * fetched, archived, and its weekly timings and faculty are summed up for the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class BatchOverviewTest {

    private HomeworkServerEnv env;
    private StandInServer server;
    private BatchDetailViewModel viewModel;

    @Before
    public void setUp() throws Exception {
        env = new HomeworkServerEnv();
        server = env.server;
        env.dataManager.setUserName("token-11");
        viewModel = new BatchDetailViewModel(env.dataManager, new CompositeDisposable(), env.schedulers,
                env.delegate(), env.app);
    }

    @After
    public void tearDown() {
        env.close();
    }

    @Test
    public void batchIsFetchedArchivedAndSummedUp() throws Exception {
        server.answer("GET", "v2/batches/B1/overview", "{\"data\":{\"ownerId\":3,\"batchStudyMaterialUrl\":\"https://x/y.pdf\"}}");
        viewModel.fetchBatchDetails("B1");
        Resource<?> batch = HomeworkServerEnv.await(viewModel.getBatchDetailsLiveData());
        assertEquals(ResourceStatus.SUCCESS, batch.getStatus());
        assertEquals("token-11", server.last("GET", "v2/batches/B1/overview").header("x-access-token"));

        server.answer("PATCH", "v2/batches/archive", "{\"status\":\"success\"}");
        viewModel.fetchArchiveBatches("B1", 1, 0);
        assertEquals(Integer.valueOf(1), HomeworkServerEnv.await(viewModel.getArchiveBatchesLiveData()).getData());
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
}
