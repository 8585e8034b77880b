/*
 * Fills a real content repository with one stored download and the application's download tracker
 * queue with one entry, then asks the download view model for that course's files. The view model
 * is built from a data manager that reads the same repository, so it sees the inserted row. The
 * test drives the main looper until the files LiveData gets a value, then checks the order: the
 * stored download first, as already downloaded, and then the queued entry with zero progress.
 */
package app.basepresenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;

import com.google.gson.JsonArray;

import kotlin.Triple;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import api.remote.ApiClientImpl;
import app.config.ApplicationHelperFactory;
import app.data.ContextBoundFactory;
import app.data.DelegatingApiService;
import app.prefs.AppPreferences;
import co.classplus.app.ClassplusApplication;
import co.classplus.app.data.network.NetworkSingleton;
import co.classplus.app.ui.base.BaseDelegate;
import co.classplus.app.utils.AppConstants;
import content.ContentRepository;
import content.DownloadEntity;
import filestore.FileStoreImpl;
import io.reactivex.disposables.CompositeDisposable;
import schedulers.SchedulerProviderImpl;

/** The download view model's files list: a course's finished downloads, then the queued ones. */
@RunWith(RobolectricTestRunner.class)
public class DownloadViewModelTest {

    /**
     * The repository is opened on the application in setUp and its database is closed in tearDown,
     * so each test opens and releases its own.
     */
    private ContentRepository store;
    private ClassplusApplication app;
    private DownloadViewModel viewModel;

    @Before
    public void setUp() {
        app = (ClassplusApplication) RuntimeEnvironment.getApplication();
        // Called on the application before any repository, data manager or view model is built
        // from it.
        ApplicationHelperFactory.newInstance(app);
        store = new ContentRepository(app);
        // The same repository instance is passed to the data manager, so rows inserted through
        // store are what the view model reads.
        DelegatingApiService dataManager = ContextBoundFactory.newInstance(app,
                new AppPreferences(app, "classplus_pref", "classplus_pref_app"),
                new ApiClientImpl(new NetworkSingleton()), new FileStoreImpl(app), store);
        SchedulerProviderImpl schedulers = new SchedulerProviderImpl();
        CompositeDisposable disposables = new CompositeDisposable();
        // The view model and its base delegate share one data manager, one scheduler provider and
        // one disposable container.
        viewModel = new DownloadViewModel(dataManager, disposables, schedulers,
                new BaseDelegate(dataManager, schedulers, app, null, disposables));
    }

    @After
    public void tearDown() {
        store.database.close();
    }

    @Test
    public void filesListHasTheFinishedDownloadsThenTheQueue() throws Exception {
        // The string "9" in this row is the same value passed to loadCourseContents below, which
        // is what ties the row to the loaded course.
        DownloadEntity done = new DownloadEntity("Lesson 1", "Physics", null, 1, "https://img/p.png",
                "9", 0, "video/mp4", 100L, "https://files/a1.mp4", 600L, 0, 0L, 1);
        done.setAssetId("A1");
        done.setEncryptionType(0);
        // The status is written straight to the field before insert, so the stored row already
        // carries it when the view model reads the repository.
        done.downloadStatus = 3;
        store.insert(done);
        // A queued download, the application's download tracker holds it rather than the
        // repository; its id Q7 is what the second list entry must carry.
        app.getDownloadTracker().getQueue().add(new Triple<>("Q7", Uri.parse("https://files/q7.mp4"), "1"));

        viewModel.loadCourseContents("9");
        // At most 500 rounds of idling the main looper and sleeping 10 ms, so the wait gives up
        // after about five seconds and the assertNotNull below reports a list that never came.
        for (int i = 0; i < 500 && viewModel.getFilesLiveData().getValue() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }

        JsonArray files = viewModel.getFilesLiveData().getValue();
        assertNotNull("the files list never came", files);
        // Exactly two entries: one from the repository and one from the queue, in that order.
        assertEquals(2, files.size());
        assertEquals(AppConstants.DownloadState.FILE_ALREADY_DOWNLOADED.getState(),
                files.get(0).getAsJsonObject().get("state").getAsInt());
        assertEquals("Q7", files.get(1).getAsJsonObject().get("id").getAsString());
        // The queued entry has not started, so its progress reads 0.0, compared with no tolerance.
        assertEquals(0.0, files.get(1).getAsJsonObject().get("progress").getAsDouble(), 0);
    }
}
