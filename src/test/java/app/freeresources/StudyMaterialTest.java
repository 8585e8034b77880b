package app.freeresources;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import app.homework.HomeworkServerEnv;
import co.classplus.app.ui.common.deeplink.DeepLinkActivity;
import co.classplus.app.ui.common.freeresources.FreeResourcesActivity;
import co.classplus.app.ui.common.pdfview.PdfViewerActivity;
import co.classplus.app.ui.student.home.StudentHomeActivity;
import co.classplus.app.utils.AppConstants;
import co.rios.aeqhq.R;

/**
 * The study material as a student opens it from the batches tab's materials button (its deeplink,
 * no batch): the top folder's folders and files from the server, with no rename or delete menu; a
 * PDF opens in the viewer and a folder opens on top; folders show their tags, and another file is
 * downloaded from its url and then opened.
 */
@RunWith(RobolectricTestRunner.class)
public class StudyMaterialTest {

    @Rule
    public final HomeworkServerEnv env = new HomeworkServerEnv();
    /**
     * Every controller openFromBatchesTab built, in build order; closeScreens destroys each one.
     */
    private final List<ActivityController<?>> screens = new ArrayList<>();

    @Before
    public void signInAsStudent() {
        // Set before any activity is built in the test, so every screen opened afterwards reads
        // the student type.
        env.dataManager.setCurrentUserType(AppConstants.UserType.STUDENT.getValue());
        // Only one tab, batches, is listed; openFromBatchesTab looks for the materials button on
        // the home screen's current page.
        env.server.answer("GET", "v2/org/home/tabs", "{\"data\":{\"tabs\":[{\"id\":\"batches\",\"title\":\"Batches\"}]}}");
    }

    @Test
    public void studentListsAndOpensTheStudyMaterialFromTheBatchesTab() throws Exception {
        // The top folder has id 0: one folder and one attachment make two rows, the folder at
        // position 0 and the file at position 1, as the clicks below rely on.
        env.server.answer("POST", "v2/folder/0", "{\"data\":{\"folders\":[{\"id\":5,\"name\":\"Week 1\"}],"
                + "\"attachments\":[{\"id\":7,\"url\":\"http://files.test/notes.pdf\",\"fileName\":\"notes.pdf\"}]}}");
        FreeResourcesActivity activity = openFromBatchesTab();
        RecyclerView list = activity.findViewById(R.id.rv_study_material);
        HomeworkServerEnv.until(() -> list.getAdapter().getItemCount() == 2, "the folder never showed");
        // The deeplink opens the screen with no batch, so the request body carries 0 for both
        // batchFreeResource and batchId.
        JsonObject sent = env.server.last("POST", "v2/folder/0").json().getAsJsonObject();
        assertEquals(0, sent.get("batchFreeResource").getAsInt());
        assertEquals(0, sent.get("batchId").getAsInt());
        // The list is measured and laid out so its rows get view holders; without this
        // findViewHolderForAdapterPosition can give null.
        list.measure(0, 0);
        list.layout(0, 0, 480, 1600);
        // The file row hides its options button, so a student gets no rename or delete menu.
        assertEquals(View.GONE, list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_options).getVisibility());
        assertFalse(activity.findViewById(R.id.btn_add_folder).isShown()); // mended: a student saw an "Add folder" that nothing handles

        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        // The click starts no activity directly; Robolectric records the intent, and
        // getNextStartedActivity takes it from that record.
        Intent viewer = shadowOf(activity).getNextStartedActivity();
        assertEquals(PdfViewerActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals("http://files.test/notes.pdf", viewer.getStringExtra(PdfViewerActivity.PARAM_DOC_URL));

        // Registered before the click so the request for folder 5 gets an empty folder; the later
        // check reads the same activity, so the folder opens on top of it.
        env.server.answer("POST", "v2/folder/5", "{\"data\":{\"folders\":[],\"attachments\":[]}}");
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        HomeworkServerEnv.until(() -> env.server.last("POST", "v2/folder/5") != null, "the folder never opened");
        assertFalse(activity.findViewById(R.id.btn_add_folder).isShown()); // nor inside a folder
    }

    @Test
    public void foldersShowTheirTagsAndAFileThatIsNoDocumentIsDownloadedThenOpenedNowThatItsSpinnerStartsHidden() throws Exception {
        env.server.answer("POST", "v2/folder/0", "{\"data\":{\"folders\":[{\"id\":5,\"name\":\"Week 1\",\"tags\":"
                + "[{\"id\":1,\"name\":\"Maths\"},{\"id\":2,\"name\":\"Revision\"}]}],\"attachments\":[{\"id\":8,"
                + "\"url\":\"" + env.server.url() + "files/chart.png\",\"fileName\":\"chart.png\"}]}}");
        // The body is served as the file's bytes and is compared with the saved file at the end.
        env.server.answer("GET", "files/chart.png", "{\"png\":1}");
        FreeResourcesActivity activity = openFromBatchesTab();
        RecyclerView list = activity.findViewById(R.id.rv_study_material);
        HomeworkServerEnv.until(() -> list.getAdapter().getItemCount() == 2, "the folder never showed");
        list.measure(0, 0);
        list.layout(0, 0, 480, 1600);
        // The two tags are joined in the order the server sent them: "Maths" and "Revision" give
        // "Maths, Revision".
        assertEquals("Maths, Revision", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_tags)).getText().toString());

        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        HomeworkServerEnv.until(() -> env.server.last("GET", "files/chart.png") != null, "the file was never downloaded");
        Intent[] opened = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so the one-slot array keeps it out
        // of the lambda for the checks below.
        HomeworkServerEnv.until(() -> (opened[0] = shadowOf(activity).getNextStartedActivity()) != null, "the file never opened");
        assertEquals(Intent.ACTION_VIEW, opened[0].getAction());
        assertEquals("content", opened[0].getData().getScheme()); // mended: a file uri crashed the app as it left it
        // The content uri resolves through the app's content resolver to the downloaded file,
        // whose bytes must equal the served body.
        try (InputStream saved = activity.getContentResolver().openInputStream(opened[0].getData())) {
            assertEquals("{\"png\":1}", new String(saved.readAllBytes()));
        }
    }

    @Test
    public void aFullPageOfFilesLoadsTheNextAtTheListsEndNowThatTheListPages() throws Exception {
        StringBuilder files = new StringBuilder();
        // Builds ids 0 to 19, putting a comma before every entry but the first: twenty files, one
        // full page.
        for (int i = 0; i < 20; i++) files.append(i == 0 ? "" : ",").append("{\"id\":").append(i).append(",\"fileName\":\"f").append(i).append(".pdf\"}");
        env.server.answer("POST", "v2/folder/0", "{\"data\":{\"folders\":[],\"attachments\":[{\"id\":20,\"fileName\":\"f20.pdf\"}]}}");
        // The first request gets this twenty-file page once; every later request gets the single
        // f20 file above, so the list grows from 20 to 21 rows.
        env.server.answerOnce("POST", "v2/folder/0", 200, "{\"data\":{\"folders\":[],\"attachments\":[" + files + "]}}");
        RecyclerView list = openFromBatchesTab().findViewById(R.id.rv_study_material);
        HomeworkServerEnv.until(() -> list.getAdapter().getItemCount() >= 20, "the first page never showed");
        list.measure(0, 0); // laid out whole: the first page's last row shows
        // The height is set to the measured height so the last of the 20 rows is laid out, which
        // reaches the list's end and asks for the next page.
        list.layout(0, 0, 480, list.getMeasuredHeight());
        HomeworkServerEnv.until(() -> list.getAdapter().getItemCount() == 21, "the next page never showed");
        // The second request starts after the first page: offset 20, the size of that page.
        assertEquals(20, env.server.last("POST", "v2/folder/0").json().getAsJsonObject().get("offset").getAsInt());
    }

    /** The study material as the student's batches tab opens it: its materials button, the deeplink, the screen. */
    private FreeResourcesActivity openFromBatchesTab() throws Exception {
        ActivityController<StudentHomeActivity> home = Robolectric.buildActivity(StudentHomeActivity.class,
                new Intent(env.app, StudentHomeActivity.class)).setup();
        screens.add(home);
        // The home page's view is only checked once the main looper has run, so the helper waits
        // until the page and its view exist.
        HomeworkServerEnv.await(() -> home.get().currentPage() != null && home.get().currentPage().getView() != null);
        home.get().currentPage().getView().findViewById(R.id.materials_button).performClick();
        // The home screen's click records the deeplink intent, and DeepLinkActivity is built from
        // it.
        ActivityController<DeepLinkActivity> link = Robolectric.buildActivity(DeepLinkActivity.class,
                shadowOf(home.get()).getNextStartedActivity()).setup();
        screens.add(link);
        // Kept in screens before setup runs, so the screen is destroyed after the test even if
        // setup throws.
        ActivityController<FreeResourcesActivity> controller = Robolectric.buildActivity(FreeResourcesActivity.class,
                shadowOf(link.get()).getNextStartedActivity());
        screens.add(controller);
        return controller.setup().get();
    }

    @After
    public void closeScreens() {
        screens.forEach(ActivityController::destroy);
    }
}
