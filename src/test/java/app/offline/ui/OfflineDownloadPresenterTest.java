/*
 * Tests the offline download presenter and the two download screens against a local download
 * database and a server run by HomeworkServerEnv. setUp builds the repository, hands it to the
 * environment, and attaches the presenter to a proxy view that records every view call by method
 * name in shown. Presenter tests call one presenter method and then poll with await until the
 * expected view call is recorded. Screen tests insert rows, start an activity with Robolectric and
 * wait until its list reaches a count. tearDown closes the database and the environment after each
 * test.
 */
package app.offline.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Proxy;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import app.data.DelegatingApiService;
import co.classplus.app.ui.common.offline.download.OfflineDownloadActivity;
import co.classplus.app.ui.common.offline.download.OfflineDownloadFilesActivity;
import co.classplus.app.ui.common.offline.manager.OfflineDownloadManager;
import co.rios.aeqhq.R;
import co.classplus.app.ui.common.offline.player.DrmLicenseHelper;
import content.ContentRepository;
import content.DownloadEntity;
import io.reactivex.disposables.CompositeDisposable;
import schedulers.SchedulerProviderImpl;
import stubs.server.StandInServer;
import app.homework.HomeworkServerEnv;

/**
 * The offline downloads screen and its presenter: the downloaded courses listed and filtered on the
 * screen, a course's downloads, search, watch sync and DRM licences.
 */
@RunWith(RobolectricTestRunner.class)
public class OfflineDownloadPresenterTest {

    private HomeworkServerEnv env;
    private StandInServer server;
    private ContentRepository store;
    /**
     * Attached in setUp to the recording proxy, so each view call it makes lands in shown and
     * nowhere else.
     */
    private OfflineDownloadPresenter<OfflineDownloadView> presenter;
    /** What the screen was shown: method name to its first argument (or "" when it has none). */
    private final Map<String, Object> shown = new ConcurrentHashMap<>();

    @Before
    public void setUp() throws Exception {
        // One repository serves both the environment and the test's own inserts, so rows written
        // by store() are the rows the presenter and screens read.
        store = new ContentRepository(RuntimeEnvironment.getApplication());
        env = new HomeworkServerEnv(store);
        server = env.server;
        DelegatingApiService dataManager = env.dataManager;
        // Later tests expect this value back as the x-access-token header of the requests the
        // presenter sends.
        dataManager.setUserName("student-token");
        presenter = new OfflineDownloadPresenter<>(dataManager, new SchedulerProviderImpl(), new CompositeDisposable());
        // The proxy keeps one entry per method name, so a later call of the same method overwrites
        // the earlier argument.
        OfflineDownloadView view = (OfflineDownloadView) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{OfflineDownloadView.class}, (p, m, a) -> {
                    // A missing or null first argument is recorded as "" because ConcurrentHashMap
                    // rejects null values, which would make the call throw.
                    shown.put(m.getName(), a == null || a.length == 0 || a[0] == null ? "" : a[0]);
                    Class<?> r = m.getReturnType();
                    // Returning null from a proxy method whose return type is boolean or int
                    // throws NullPointerException, so those two get false and 0; every other type
                    // gets null.
                    return r == boolean.class ? Boolean.FALSE : r == int.class ? 0 : null;
                });
        presenter.onAttach(view);
    }

    @After
    public void tearDown() {
        // Closes the database before the environment shuts down.
        store.database.close();
        env.close();
    }

    private void store(String assetId, String title, String courseId) {
        DownloadEntity item = new DownloadEntity(title, "Physics", null, 1, "https://img/p.png",
                courseId, 0, "video/mp4", 100L, "https://files/" + assetId + ".mp4", 600L, 0, 0L, 1);
        item.setAssetId(assetId);
        item.setEncryptionType(0);
        item.lastSeek = 30L;
        item.numOfflineView = 1;
        item.numOfflineDuration = 60;
        store.insert(item);
    }

    /**
     * Polls up to 500 rounds of idling the main looper and sleeping 10 ms, about five seconds in
     * all, and fails with "<method> never came" if the view call was never recorded. Returns the
     * recorded first argument, or "" for a call without one.
     */
    private Object await(String method) throws InterruptedException {
        for (int i = 0; i < 500 && !shown.containsKey(method); i++) {
            // Results delivered on the main thread only reach the view once the looper is idled.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        Object value = shown.get(method);
        assertNotNull(method + " never came", value);
        return value;
    }

    @Test
    public void courseContentsAndSearchComeFromTheDownloadStore() throws Exception {
        // Two rows in course 9 and one in course 12, so loading course 9 must return exactly two.
        store("A1", "Lesson 1 Kinematics", "9");
        store("A2", "Lesson 2 Dynamics", "9");
        store("B1", "Algebra", "12");

        presenter.loadContentByCourse(9, "https://drm/9");
        List<?> contents = (List<?>) await("showCourseContent");
        assertEquals(2, contents.size());

        // Only A2's title contains "Dynamics", so a single hit with that asset id is expected.
        presenter.searchCourses("Dynamics");
        List<?> found = (List<?>) await("showSearchResults");
        assertEquals(1, found.size());
        assertEquals("A2", ((DownloadEntity) found.get(0)).assetId);
    }

    @Test
    public void downloadsScreenListsCoursesFiltersAndOpensOne() throws Exception {
        store("A1", "Lesson 1 Kinematics", "9");
        store("A2", "Lesson 2 Dynamics", "9");
        // Built by hand so its second field is "Maths" rather than the helper's "Physics"; with
        // both Physics rows in course 9, the screen lists two courses.
        DownloadEntity maths = new DownloadEntity("Algebra", "Maths", null, 1, "https://img/m.png",
                "12", 0, "video/mp4", 100L, "https://files/B1.mp4", 600L, 0, 0L, 1);
        maths.setAssetId("B1");
        maths.setEncryptionType(0);
        store.insert(maths);
        // setup() runs the activity through create, start and resume, so the screen starts loading
        // from the store.
        ActivityController<OfflineDownloadActivity> controller = Robolectric.buildActivity(OfflineDownloadActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OfflineDownloadActivity.class));
        OfflineDownloadActivity activity = controller.setup().get();

        RecyclerView list = activity.findViewById(R.id.rv_offline_courses);
        TextView count = activity.findViewById(R.id.tv_offline_count);
        HomeworkServerEnv.until(() -> list.getAdapter().getItemCount() == 2, "the downloaded courses never showed");
        assertEquals("2 courses", count.getText().toString());

        ((EditText) activity.findViewById(R.id.et_search_offline)).setText("mat");
        HomeworkServerEnv.until(() -> list.getAdapter().getItemCount() == 1, "the search never filtered the courses");
        // The RecyclerView makes no child views until it is measured and laid out, so
        // getChildAt(0) would be null without these two calls.
        list.measure(0, 0);
        list.layout(0, 0, 480, 1600);
        assertEquals("Maths", ((TextView) list.getChildAt(0).findViewById(R.id.tv_title_folder)).getText().toString());
        // The count text reads "1 items" for a single download; the test pins that wording.
        assertEquals("1 items", ((TextView) list.getChildAt(0).findViewById(R.id.tv_sub_heading)).getText().toString());

        list.getChildAt(0).performClick();
        // Robolectric records the intent the click started instead of launching it; the course id
        // travels as an int extra, 12 here.
        Intent files = shadowOf(activity).getNextStartedActivity();
        assertEquals(OfflineDownloadFilesActivity.class.getName(), files.getComponent().getClassName());
        assertEquals(12, files.getIntExtra(OfflineDownloadFilesActivity.PARAM_COURSE_ID, -1));
        controller.destroy();
    }

    /**
     * Lays out the list on a 480 by 1600 area so view holders exist, then returns the tv_title
     * text at the given adapter position.
     */
    private static String title(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 480, 1600);
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_title)).getText().toString();
    }

    @Test
    public void courseDownloadsAreListedSortedSearchedAndOpened() throws Exception {
        store("A1", "Lesson 1 Kinematics", "9");
        store("A2", "Lesson 2 Dynamics", "9");
        ActivityController<OfflineDownloadFilesActivity> controller = Robolectric.buildActivity(OfflineDownloadFilesActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OfflineDownloadFilesActivity.class)
                        .putExtra(OfflineDownloadFilesActivity.PARAM_COURSE_ID, 9));
        OfflineDownloadFilesActivity activity = controller.setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_offline_contents);
        TextView count = activity.findViewById(R.id.tv_offline_count);
        HomeworkServerEnv.until(() -> list.getAdapter().getItemCount() == 2, "the course's downloads never showed");
        assertEquals("2 downloads", count.getText().toString());

        activity.findViewById(R.id.tv_sort).performClick();
        PopupMenu sort = ShadowPopupMenu.getLatestPopupMenu();
        // Choosing the third sort item puts Lesson 2 Dynamics before Lesson 1 Kinematics.
        shadowOf(sort).getOnMenuItemClickListener().onMenuItemClick(sort.getMenu().getItem(2));
        assertEquals("Lesson 2 Dynamics", title(list, 0));
        assertEquals("Lesson 1 Kinematics", title(list, 1));

        ((EditText) activity.findViewById(R.id.et_search_offline)).setText("kinem");
        HomeworkServerEnv.until(() -> list.getAdapter().getItemCount() == 1, "the search never narrowed the downloads");
        assertEquals("1 downloads", count.getText().toString());
        // Called only for its layout, so the view holder at position 0 exists before the click.
        title(list, 0);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The download keeps its web address as its path, which no file viewer can be handed.
        assertEquals("This file cannot be opened", ShadowToast.getTextOfLatestToast());
        controller.destroy();
    }

    @Test
    public void watchActivitySyncEndsWithTheEmptyView() throws Exception {
        store("A1", "Lesson 1", "9");
        // The sync answer carries an empty data list, and the test expects the presenter to end on
        // the empty view.
        server.answer("POST", "v2/course/content/activity/offline", "{\"status\":\"success\",\"data\":[]}");

        // The manager reads the same repository, so the one stored row is part of the data synced.
        presenter.loadOfflineContent(new OfflineDownloadManager(store), false);

        await("showEmptyView");
        // The sync request must carry the user name set in setUp as its access token.
        assertEquals("student-token", server.last("POST", "v2/course/content/activity/offline").header("x-access-token"));
    }

    @Test
    public void drmLicencesAreStoredAndTheScreenToldWhenAllAreIn() throws Exception {
        // The signed-URL answer carries DRM URLs, which the presenter turns into a stored licence.
        server.answer("GET", "cams/uploader/video/jw-signed-url", "{\"status\":\"success\","
                + "\"drmUrls\":{\"manifestUrl\":\"https://m/v1.mpd\",\"licenseUrl\":\"https://l/v1\"}}");

        presenter.fetchDrmLicenseUrl("https://drm/v1", "V1", 1);

        await("onDrmLicensesReady");
        // The helper keeps the first argument given to fetchDrmLicenseUrl as its asset id.
        assertEquals("https://drm/v1", DrmLicenseHelper.getAssetId());
        StandInServer.Request sent = server.last("GET", "cams/uploader/video/jw-signed-url");
        assertEquals("student-token", sent.header("x-access-token"));
    }
}
