/*
 * Exercises the free-test view models directly against HomeworkServerEnv's scripted server, and
 * runs the import screen as a real activity. Each test scripts answers with env.server.answer and
 * starts a view model call or a click. It then waits for the LiveData or the list to settle and
 * reads the recorded request with env.server.last to check the path, headers, query and JSON body.
 * setUp stores an access token before any request so that the listing's header can be checked.
 */
package freetest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.LiveData;

import com.google.gson.JsonObject;

import android.content.Intent;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import app.di.feature.ImportSelectionTestFragment;
import co.classplus.app.ui.common.freeresources.freetest.addtests.ImportTestTimelineActivity;
import co.rios.aeqhq.R;

import java.util.ArrayList;

import app.di.base.SubjectiveTestViewModel;
import app.di.feature.FreeTestSaveViewModel;
import app.di.feature.TestFolderListViewModel;
import app.homework.HomeworkServerEnv;
import app.mvp.Resource;
import co.classplus.app.data.model.freeresources.ResponseData;
import co.classplus.app.data.model.freeresources.TestFolderListItem;
import co.classplus.app.data.model.notices.history.Attachment;
import co.classplus.app.ui.base.ResourceStatus;

/**
 * Free tests and their folders: the tutor's listing, paged and searched, deleting
 * a test and a folder, a test's share link, importing a test into a folder (on the import screen), and a student's
 * answer sheets sent for a subjective test.
 */
@RunWith(RobolectricTestRunner.class)
public class FreeTestsTest {

    /**
     * Supplies the data manager, disposables, schedulers, delegate, app and server that the tests
     * use.
     */
    @Rule
    public final HomeworkServerEnv env = new HomeworkServerEnv();

    @Before
    public void setUp() throws Exception {
        // Set before any request so that the x-wl-access-token header can be asserted.
        env.dataManager.setAccessToken("wl-token");
    }

    /**
     * Waits until the LiveData holds a resource that is no longer LOADING, then returns it whether
     * it succeeded or failed. The one-element array carries the value out of the lambda, which can
     * only capture effectively final locals.
     */
    private static <T> Resource<T> finished(LiveData<Resource<T>> live) throws InterruptedException {
        Object[] out = new Object[1];
        HomeworkServerEnv.await(() -> {
            Resource<T> v = live.getValue();
            out[0] = v;
            return v != null && v.getStatus() != ResourceStatus.LOADING;
        });
        // The cast is unchecked because the array is typed Object[]; it holds exactly what
        // live.getValue() returned.
        @SuppressWarnings("unchecked") Resource<T> r = (Resource<T>) out[0];
        return r;
    }

    /**
     * Builds count comma-joined JSON items; the type string serves as the id prefix, in the name
     * and as the type. For example, items(2, "folder") gives ids folder1 and folder2 named "folder
     * 1" and "folder 2". Callers add the surrounding brackets.
     */
    private static String items(int count, String type) {
        StringBuilder s = new StringBuilder();
        for (int i = 1; i <= count; i++) {
            // The builder's length decides whether a comma goes first, since i starts at 1.
            s.append(s.length() > 0 ? "," : "").append("{\"_id\":\"").append(type).append(i)
                    .append("\",\"name\":\"").append(type).append(' ').append(i).append("\",\"type\":\"").append(type).append("\"}");
        }
        return s.toString();
    }

    @Test
    public void tutorListingIsPagedAndSearched() throws Exception {
        FreeTestViewModel viewModel = new FreeTestViewModel(env.dataManager, env.disposables, env.schedulers, env.delegate());
        viewModel.setCategoryId("root");
        // A full page of 20 items under the root category's path.
        env.server.answer("GET", "tutor/api/v2/diy/shared-test/list/root", "{\"data\":{\"testFolderList\":[" + items(20, "test") + "]}}");

        viewModel.fetchTutorList();

        ResponseData page = finished(viewModel.getTutorListResult()).getData();
        assertEquals(20, page.getTestFolderList().size());
        // A page of 20 leaves the more-pages flag set.
        assertTrue(viewModel.hasMorePagesFlag());
        assertEquals("wl-token", env.server.last("GET", "tutor/api/v2/diy/shared-test/list/root").header("x-wl-access-token"));

        // A search term pushed through the publisher; the await below waits for the view model to
        // raise its search trigger.
        viewModel.getPublisher().onNext("chem");
        HomeworkServerEnv.await(() -> Boolean.TRUE.equals(viewModel.getSearchTrigger().getValue()));
        assertEquals("chem", viewModel.getSearchQuery());
        // Paging is reset before the new search so that it starts again at offset 0.
        viewModel.resetPagination();
        env.server.answer("GET", "tutor/api/v2/diy/shared-test/list/root", "{\"data\":{\"testFolderList\":[" + items(3, "test") + "]}}");
        viewModel.fetchTutorList();
        // Waits for the request carrying the search term, since the earlier request without it
        // stays the last one until then.
        HomeworkServerEnv.await(() -> "chem".equals(env.server.last("GET", "tutor/api/v2/diy/shared-test/list/root").query.get("search")));
        assertEquals("0", env.server.last("GET", "tutor/api/v2/diy/shared-test/list/root").query.get("offset"));
        // the short page's answer itself ends the paging (resetPagination already cleared the flag)
        assertEquals(3, finished(viewModel.getTutorListResult()).getData().getTestFolderList().size());
        // 3 rows is fewer than the 20 of a full page, so the flag stays false.
        assertFalse(viewModel.hasMorePagesFlag());
    }

    @Test
    public void testsAndFoldersAreDeletedAndATestsLinkShared() throws Exception {
        FreeTestViewModel viewModel = new FreeTestViewModel(env.dataManager, env.disposables, env.schedulers, env.delegate());
        // Deleting a test is a PATCH to the test's update path, not a DELETE.
        env.server.answer("PATCH", "tutor/api/v2/diy/shared-test/update/t9", "{\"status\":\"success\"}");
        env.server.answer("DELETE", "tutor/api/v2/diy/folder", "{\"status\":\"success\"}");
        env.server.answer("GET", "student/api/v2/diy/shared-test/appear/t9", "{\"data\":{\"url\":\"https://tests.example/t9\"}}");

        viewModel.deleteTest("t9");
        assertEquals(ResourceStatus.SUCCESS, finished(viewModel.getDeleteTestResult()).getStatus());
        // The PATCH marks the test as removed by setting isRemoved to true in its body.
        assertTrue(env.server.last("PATCH", "tutor/api/v2/diy/shared-test/update/t9").json().getAsJsonObject().get("isRemoved").getAsBoolean());

        viewModel.deleteFolder("f2");
        assertEquals(ResourceStatus.SUCCESS, finished(viewModel.getDeleteFolderResult()).getStatus());
        // Folders are deleted by a JSON list of ids, here holding one.
        assertEquals("[\"f2\"]", env.server.last("DELETE", "tutor/api/v2/diy/folder").json().getAsJsonObject().get("folderIds").toString());

        viewModel.shareTest("t9");
        // The share link is the url field of the answer, passed through unchanged.
        assertEquals("https://tests.example/t9", finished(viewModel.getShareTestLink()).getData());
    }

    @Test
    public void aTestIsPickedFromAFolderAndImportedIntoTheTutorsFolder() throws Exception {
        // The import screen's first page: the shareable list with an empty folder id holds one
        // folder, folder1.
        env.server.answer("GET", "tutor/api/v2/diy/shared-test/shareable-list/", "{\"data\":{\"testFolderList\":[" + items(1, "folder") + "]}}");
        // Opening folder1 lists two tests from that folder's own path.
        env.server.answer("GET", "tutor/api/v2/diy/shared-test/shareable-list/folder1", "{\"data\":{\"testFolderList\":[" + items(2, "test") + "]}}");
        env.server.answer("POST", "tutor/api/v2/diy/shared-test/multi/move", "{\"status\":\"success\"}");
        // The folder the picked tests are moved into; it must come back as parentFolderId in the
        // move request.
        Intent intent = new Intent(env.app, ImportTestTimelineActivity.class).putExtra(ImportTestTimelineActivity.PARAM_PARENT_FOLDER_ID, "folder-7");
        ImportTestTimelineActivity activity = Robolectric.buildActivity(ImportTestTimelineActivity.class, intent).setup().get();

        // shownList waits until the page holds the given number of rows and lays the list out, so
        // getChildAt returns the rows.
        RecyclerView folders = shownList(activity, 1);
        folders.getChildAt(0).performClick();
        RecyclerView tests = shownList(activity, 2);
        assertEquals("test 2", ((TextView) tests.getChildAt(1).findViewById(R.id.tv_test_title)).getText().toString());
        // Selects the second row, test2, whose id is what the move sends.
        tests.getChildAt(1).findViewById(R.id.rb_select_test).performClick();
        // The confirm button sits on the second page's fragment, which is found by its tag.
        activity.getSupportFragmentManager().findFragmentByTag(ImportSelectionTestFragment.Companion.getTAG_PAGE_TWO())
                .requireView().findViewById(R.id.btn_select_test).performClick();

        // The screen finishes after the move, so the wait ends once the request has been handled.
        HomeworkServerEnv.await(activity::isFinishing);
        JsonObject body = env.server.last("POST", "tutor/api/v2/diy/shared-test/multi/move").json().getAsJsonObject();
        assertEquals("folder-7", body.get("parentFolderId").getAsString());
        assertEquals("[\"test2\"]", body.get("testIds").toString());
    }

    @Test
    public void theImportScreensNextPageIsInsertedAfterItsFirst() throws Exception {
        String path = "tutor/api/v2/diy/shared-test/shareable-list/";
        env.server.answer("GET", path, "{\"data\":{\"testFolderList\":[" + items(20, "test") + "]}}");
        // The next page is scripted under its offset query: 20 rows already shown gives offset 20.
        env.server.answer("GET", path + "?offset=20", "{\"data\":{\"testFolderList\":[" + items(1, "test") + "]}}");
        Intent intent = new Intent(env.app, ImportTestTimelineActivity.class).putExtra(ImportTestTimelineActivity.PARAM_PARENT_FOLDER_ID, "folder-7");
        ImportTestTimelineActivity activity = Robolectric.buildActivity(ImportTestTimelineActivity.class, intent).setup().get();
        RecyclerView tests = shownList(activity, 20);
        // Records the start and count of the last insertion the adapter reports.
        int[] inserted = new int[2];
        tests.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override public void onItemRangeInserted(int start, int count) { inserted[0] = start; inserted[1] = count; }
        });

        // Scrolling to the last row of the first page sets off the next page's load.
        tests.smoothScrollToPosition(19);
        // Advances the main looper by two seconds so that the smooth scroll and the load it starts
        // get to run.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        shownList(activity, 21);
        // Start 20 and count 1: the single new row follows the 20 rows already shown.
        assertEquals("the next page's test is announced as inserted after the first page", "[20, 1]", java.util.Arrays.toString(inserted));
    }

    /** The list of the import screen's current page, once it holds the given number of rows. */
    private static RecyclerView shownList(ImportTestTimelineActivity activity, int rows) throws InterruptedException {
        RecyclerView[] list = new RecyclerView[1];
        HomeworkServerEnv.await(() -> {
            // Runs pending fragment transactions so that a page just put in place can be found.
            activity.getSupportFragmentManager().executePendingTransactions();
            androidx.fragment.app.Fragment page = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
            // Stays null until the page fragment exists and has a view.
            list[0] = page == null || page.getView() == null ? null : page.requireView().findViewById(R.id.recycler_view);
            return list[0] != null && list[0].getAdapter().getItemCount() == rows;
        });
        // Measures and lays the list out at 480 by 800 by hand, so it creates child views for
        // getChildAt to return.
        list[0].measure(0, 0);
        list[0].layout(0, 0, 480, 800);
        return list[0];
    }

    @Test
    public void subjectiveAnswerSheetsAreSubmitted() throws Exception {
        SubjectiveTestViewModel viewModel = new SubjectiveTestViewModel(env.dataManager, env.disposables, env.schedulers, env.delegate());
        env.server.answer("POST", "v2/course/content/test/subjective/submit",
                "{\"status\":\"success\",\"data\":{\"previewDeeplink\":{}}}");
        ArrayList<Attachment> sheets = new ArrayList<>();
        sheets.add(new Attachment("image/jpeg", "https://files.example/p1.jpg", "p1.jpg", "page1.jpg"));
        sheets.add(new Attachment("image/jpeg", "https://files.example/p2.jpg", "p2.jpg", "page2.jpg"));

        viewModel.submitTest(sheets, "test-4", "st-8", 12);

        assertEquals(ResourceStatus.SUCCESS, finished(viewModel.getDeeplinkLiveData()).getStatus());
        JsonObject body = env.server.last("POST", "v2/course/content/test/subjective/submit").json().getAsJsonObject();
        assertEquals("st-8", body.get("studentTestId").getAsString());
        assertEquals(2, body.getAsJsonArray("files").size());
        // Each file's order is its zero-based position in the list: the second sheet has order 1.
        assertEquals(1, body.getAsJsonArray("files").get(1).getAsJsonObject().get("order").getAsInt());
        assertEquals("https://files.example/p2.jpg", body.getAsJsonArray("files").get(1).getAsJsonObject().get("url").getAsString());
    }
}
