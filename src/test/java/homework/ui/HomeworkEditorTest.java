/*
 * Drives homework creation from the batch screen's homework tab through the editor to the
 * background upload service, under Robolectric with a tutor-side HomeworkServerEnv. The editor
 * does not post the homework itself. Saving starts AttachmentUploadService with the homework as a
 * JSON string extra. The tests then build that service from the captured intent and run the upload
 * against scripted answers for signed URLs, the file PUT and the homework POST. uploadStarted
 * finds that intent among the started services, and saveWithADeadlineNextYear steps through the
 * date and time dialogs and then saves. Further tests cover a content-uri file, a failed upload,
 * picked students and a retry after a lapsed session.
 */
package homework.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Calendar;

import app.batch2.HomeworkCreateUpdateFragment;
import app.dialog.DatePickerDialogFragment;
import app.dialog.TimePickerDialogFragment;
import app.homework.HomeworkServerEnv;
import co.classplus.app.ui.common.attachment.AttachmentUploadService;
import co.classplus.app.ui.tutor.batchdetails.BatchDetailsActivity;
import co.classplus.app.ui.tutor.batchdetails.homework.createupdate.create.AddHomeworkActivity;
import co.classplus.app.ui.tutor.batchdetails.homework.selectStudent.SelectHomeworkStudentActivity;
import co.rios.aeqhq.R;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * From the batch's homework tab the tutor opens the homework editor, writes a
 * topic, attaches twenty files (no more), picks tomorrow as the deadline and saves; the homework
 * goes to the background upload for the batch's students and the tab gets RESULT_OK. The upload puts
 * the files to signed URLs and posts their keys (the save used to drop the picked files).
 */
@RunWith(RobolectricTestRunner.class)
public class HomeworkEditorTest {

    /**
     * Tutor-side environment; its server records every request for the asserts.
     */
    @Rule
    public final HomeworkServerEnv env = HomeworkServerEnv.tutor();

    @Test
    public void newHomeworkWithADeadlineGoesToTheBackgroundUploadWithItsPickedFiles() throws Exception {
        // The tab's first page: no homeworks and 18 students in the batch, which the add button
        // passes on.
        env.server.answer("GET", "v3/31/homeworks?offset=0", "{\"data\":{\"totalStudentsInBatch\":18,\"homework\":[]}}");
        Intent tabIntent = new Intent(env.app, BatchDetailsActivity.class)
                .putExtra("PARAM_BATCH_CODE", "B31").putExtra("PARAM_BATCH_ID", 31);
        BatchDetailsActivity batch = Robolectric.buildActivity(BatchDetailsActivity.class, tabIntent).setup().get();
        androidx.viewpager.widget.PagerAdapter tabs = batch.binding.viewPager.getAdapter();
        // Selects the homework tab by its title rather than by a fixed index.
        for (int i = 0; i < tabs.getCount(); i++) {
            if (batch.getString(R.string.homework).contentEquals(tabs.getPageTitle(i))) batch.binding.viewPager.setCurrentItem(i);
        }
        // Lets the pager attach the fragment of the selected tab.
        ShadowLooper.idleMainLooper();
        Fragment tab = null;
        // The last HomeworkFragment found in the manager is taken as the tab.
        for (Fragment f : batch.getSupportFragmentManager().getFragments()) if (f instanceof HomeworkFragment) tab = f;
        View empty = tab.requireView().findViewById(R.id.ll_no_homeworks);
        HomeworkServerEnv.await(() -> empty.getVisibility() == View.VISIBLE); // the answer is in: the add button hands on its students
        tab.requireView().findViewById(R.id.button_add_homework_header).performClick();
        Intent opened = shadowOf(batch).getNextStartedActivityForResult().intent;
        assertEquals(AddHomeworkActivity.class.getName(), opened.getComponent().getClassName());
        // 18 comes from totalStudentsInBatch in the scripted answer.
        assertEquals(18, opened.getIntExtra("PARAM_TOTAL_STU", 0));

        AddHomeworkActivity activity = Robolectric.buildActivity(AddHomeworkActivity.class, opened).setup().get();
        Fragment editor = activity.getSupportFragmentManager().findFragmentByTag(HomeworkCreateUpdateFragment.TAG);
        EditText topic = editor.requireView().findViewById(R.id.et_topic);
        topic.setText("Fractions");
        // The keyboard is shown first so that the step below can check that opening the attach
        // sheet hides it.
        InputMethodManager keyboard = activity.getSystemService(InputMethodManager.class);
        keyboard.showSoftInput(topic, 0);
        // Twenty files through the app's file picker; a twenty-first is refused.
        shadowOf(env.app).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES, android.Manifest.permission.READ_MEDIA_VIDEO, android.Manifest.permission.READ_MEDIA_AUDIO);
        editor.requireView().findViewById(R.id.add_attachment).performClick();
        assertFalse(shadowOf(keyboard).isSoftInputVisible()); // the attach sheet closes the keyboard
        // The document option in the attach dialog opens the file picker.
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_doc).performClick();
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The picker is capped at 20 files, the same limit the toast below enforces.
        assertEquals(20, picker.getIntExtra("filepicker.MAX_COUNT", 0));
        ArrayList<Uri> docs = new ArrayList<>();
        // Twenty small files in the cache directory, each holding the bytes "pdf", so the PUT body
        // can be checked later.
        for (int i = 0; i < 20; i++) {
            java.io.File doc = new java.io.File(env.app.getCacheDir(), "notes" + i + ".pdf");
            java.nio.file.Files.write(doc.toPath(), "pdf".getBytes());
            docs.add(Uri.fromFile(doc));
        }
        // Returns all twenty files, which fills the cap.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("SELECTED_DOCS", docs));
        assertEquals(20, ((RecyclerView) editor.requireView().findViewById(R.id.rv_document_attachment)).getAdapter().getItemCount());
        // With 20 files attached, the attach button shows a toast instead of the sheet.
        editor.requireView().findViewById(R.id.add_attachment).performClick();
        assertEquals(activity.getString(R.string.cant_add_more_than_20_file), ShadowToast.getTextOfLatestToast());
        editor.requireView().findViewById(R.id.select_date).performClick();
        ShadowLooper.idleMainLooper();
        // Tomorrow is reckoned from the current clock, so the deadline is in the future whenever
        // the test runs.
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        DatePickerDialogFragment date = (DatePickerDialogFragment) editor.getChildFragmentManager().findFragmentByTag(DatePickerDialogFragment.TAG);
        date.picker.updateDate(tomorrow.get(Calendar.YEAR), tomorrow.get(Calendar.MONTH), tomorrow.get(Calendar.DAY_OF_MONTH));
        date.okButton.performClick();
        // The time dialog comes up after the date is confirmed, so the looper is idled again
        // before it is looked up.
        ShadowLooper.idleMainLooper();
        ((TimePickerDialogFragment) editor.getChildFragmentManager().findFragmentByTag(TimePickerDialogFragment.TAG)).okButton.performClick();
        editor.requireView().findViewById(R.id.btn_done).performClick();

        Intent upload = uploadStarted();
        assertEquals(AttachmentUploadService.ACTION_ADD_HOMEWORK, upload.getAction());
        JsonObject homework = JsonParser.parseString(upload.getStringExtra(AttachmentUploadService.PARAM_JSON_OBJECT)).getAsJsonObject();
        assertEquals("Fractions", homework.get("topic").getAsString());
        assertEquals("B31", homework.get("batchCode").getAsString());
        assertEquals(31, homework.get("batchId").getAsInt());
        assertEquals(1, homework.get("allSelected").getAsInt());
        // Tomorrow's date puts the deadline well over an hour past now.
        assertTrue(homework.get("submissionDate").getAsLong() > System.currentTimeMillis() + 3600000L);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());

        // The upload service, injected by the app's service graph, puts the picked files to signed URLs
        // and posts the homework with their keys (the files never reached the server before).
        env.server.answer("POST", "v2/users/getS3SignedUrl", "{\"data\":[{\"uploadSignedUrl\":\"" + env.server.url() + "s3/hw\",\"key\":\"hw/notes.pdf\"}]}");
        // The PUT goes to the signed URL, which the scripted signed-url answer points at the test
        // server so the upload is recorded.
        env.server.answer("PUT", "s3/hw", "{}");
        env.server.answer("POST", "v3/31/homework", "{\"status\":\"success\"}");
        // Starts the service by hand from the captured intent, since Robolectric only records
        // service starts.
        Robolectric.buildService(AttachmentUploadService.class, upload).create().startCommand(0, 1);
        HomeworkServerEnv.await(() -> env.server.last("POST", "v3/31/homework") != null);
        JsonObject posted = env.server.last("POST", "v3/31/homework").json().getAsJsonObject();
        assertEquals("Fractions", posted.get("topic").getAsString());
        // All twenty files are attached; each got the single scripted key, so the first one's url
        // is that key.
        assertEquals(20, posted.getAsJsonArray("attachments").size());
        assertEquals("hw/notes.pdf", posted.getAsJsonArray("attachments").get(0).getAsJsonObject().get("url").getAsString());
        // The PUT body is the content written to the files.
        assertEquals("pdf", env.server.last("PUT", "s3/hw").body);
        assertTrue(env.server.last("POST", "v2/folders") == null); // a homework, not a folder
    }

    /** A file from the system's document picker comes as a content uri: its bytes are what the upload puts to the server. */
    @Test
    public void aDocumentPickedAsAContentUriIsUploadedWithItsBytes() throws Exception {
        // A downloads-provider uri with no file behind it; the content resolver's shadow serves
        // its bytes.
        Uri doc = Uri.parse("content://com.android.providers.downloads.documents/document/notes.pdf");
        shadowOf(env.app.getContentResolver()).registerInputStreamSupplier(doc, () -> new java.io.ByteArrayInputStream("%PDF notes".getBytes()));
        // Opened directly with the extras the homework tab would pass.
        AddHomeworkActivity activity = Robolectric.buildActivity(AddHomeworkActivity.class, new Intent(env.app, AddHomeworkActivity.class)
                .putExtra("PARAM_BATCH_ID", 31).putExtra("PARAM_BATCH_CODE", "B31").putExtra("PARAM_TOTAL_STU", 18)).setup().get();
        Fragment editor = activity.getSupportFragmentManager().findFragmentByTag(HomeworkCreateUpdateFragment.TAG);
        ((EditText) editor.requireView().findViewById(R.id.et_topic)).setText("Fractions");
        shadowOf(env.app).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES, android.Manifest.permission.READ_MEDIA_VIDEO, android.Manifest.permission.READ_MEDIA_AUDIO);
        editor.requireView().findViewById(R.id.add_attachment).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_doc).performClick();
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("SELECTED_DOCS", new ArrayList<>(java.util.Collections.singletonList(doc))));
        saveWithADeadlineNextYear(editor);

        env.server.answer("POST", "v2/users/getS3SignedUrl", "{\"data\":[{\"uploadSignedUrl\":\"" + env.server.url() + "s3/hw\",\"key\":\"hw/notes.pdf\"}]}");
        env.server.answer("PUT", "s3/hw", "{}");
        env.server.answer("POST", "v3/31/homework", "{\"status\":\"success\"}");
        Robolectric.buildService(AttachmentUploadService.class, uploadStarted()).create().startCommand(0, 1);
        android.app.NotificationManager manager = (android.app.NotificationManager) env.app.getSystemService(android.content.Context.NOTIFICATION_SERVICE);
        // Waits for either outcome, the homework posted or the failure notification on id 1, so a
        // failed upload ends the wait early. The PUT asserts below then check the bytes that were
        // sent.
        HomeworkServerEnv.await(() -> env.server.last("POST", "v3/31/homework") != null || shadowOf(manager).getNotification(1) != null
                && "Failed to upload".equals(String.valueOf(shadowOf(shadowOf(manager).getNotification(1)).getContentText())));
        assertTrue(env.server.last("PUT", "s3/hw") != null);
        assertEquals("%PDF notes", env.server.last("PUT", "s3/hw").body);
    }

    /** A picked file that fails to upload: the status bar says so, and the homework is not posted without it. */
    @Test
    public void aFileThatFailsToUploadKeepsTheHomeworkBack() throws Exception {
        // The attachment names a local path that no test writes, so its file cannot be uploaded.
        Intent intent = new Intent(env.app, AttachmentUploadService.class).setAction(AttachmentUploadService.ACTION_ADD_HOMEWORK)
                .putExtra(AttachmentUploadService.PARAM_NOTIF_ID, 7).putExtra(AttachmentUploadService.PARAM_NOTIF_TITLE, "Fractions")
                .putExtra(AttachmentUploadService.PARAM_JSON_OBJECT, "{\"topic\":\"Fractions\",\"attachments\":[{\"localPath\":\"/sdcard/notes.pdf\"}]}");
        Robolectric.buildService(AttachmentUploadService.class, intent).create().startCommand(0, 1);
        android.app.NotificationManager manager = (android.app.NotificationManager) env.app.getSystemService(android.content.Context.NOTIFICATION_SERVICE);
        // Notification id 7 is the one passed in PARAM_NOTIF_ID.
        HomeworkServerEnv.await(() -> shadowOf(manager).getNotification(7) != null
                && "Failed to upload".equals(String.valueOf(shadowOf(shadowOf(manager).getNotification(7)).getContentText())));
        // The signed-url request was made, yet no homework POST followed.
        assertTrue(env.server.last("POST", "v2/users/getS3SignedUrl") != null);
        assertTrue(env.server.last("POST", "v3/31/homework") == null);
    }

    /** The students picked on the editor's students screen are the ones the homework is sent to. */
    @Test
    public void theStudentsPickedForTheHomeworkGoWithIt() throws Exception {
        AddHomeworkActivity activity = Robolectric.buildActivity(AddHomeworkActivity.class, new Intent(env.app, AddHomeworkActivity.class)
                .putExtra("PARAM_BATCH_ID", 31).putExtra("PARAM_BATCH_CODE", "B31").putExtra("PARAM_TOTAL_STU", 18)).setup().get();
        Fragment editor = activity.getSupportFragmentManager().findFragmentByTag(HomeworkCreateUpdateFragment.TAG);
        ((EditText) editor.requireView().findViewById(R.id.et_topic)).setText("Fractions");
        editor.requireView().findViewById(R.id.select_students).performClick();
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(SelectHomeworkStudentActivity.class.getName(), picker.getComponent().getClassName());
        assertEquals("B31", picker.getStringExtra("EXTRA_BATCH_CODE"));
        // All students selected except student 3.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("EXTRA_IS_ALL_SELECTED", true)
                .putIntegerArrayListExtra("EXTRA_UNSELECTED_ITEMS", new ArrayList<>(java.util.List.of(3))));
        // 18 in the batch minus 1 unselected gives 17.
        assertEquals("17 " + activity.getString(R.string.text_students),
                ((android.widget.TextView) editor.requireView().findViewById(R.id.tv_students_count)).getText().toString());
        saveWithADeadlineNextYear(editor);
        JsonObject homework = JsonParser.parseString(uploadStarted().getStringExtra(AttachmentUploadService.PARAM_JSON_OBJECT)).getAsJsonObject();
        assertEquals(1, homework.get("allSelected").getAsInt());
        assertEquals("[3]", homework.get("unselectedStudents").toString());
    }

    /** The intent that started the upload service (a service started for anything else is passed over). */
    private Intent uploadStarted() {
        // Scans all started services for the upload service's component; intents without a
        // component are skipped.
        for (Intent started : shadowOf(env.app).getAllStartedServices()) {
            if (started.getComponent() != null && AttachmentUploadService.class.getName().equals(started.getComponent().getClassName())) return started;
        }
        // Lists every started service in the message, to show what was started instead.
        throw new AssertionError("the upload service was not started; started: " + shadowOf(env.app).getAllStartedServices());
    }

    /** Picks the first of next year's months as the deadline and saves the homework. */
    private static void saveWithADeadlineNextYear(Fragment editor) {
        editor.requireView().findViewById(R.id.select_date).performClick();
        ShadowLooper.idleMainLooper();
        DatePickerDialogFragment date = (DatePickerDialogFragment) editor.getChildFragmentManager().findFragmentByTag(DatePickerDialogFragment.TAG);
        // Same month next year on day 1, a date that is always in the future.
        date.picker.updateDate(date.picker.getYear() + 1, date.picker.getMonth(), 1);
        date.okButton.performClick();
        ShadowLooper.idleMainLooper();
        ((TimePickerDialogFragment) editor.getChildFragmentManager().findFragmentByTag(TimePickerDialogFragment.TAG)).okButton.performClick();
        editor.requireView().findViewById(R.id.btn_done).performClick();
    }

    /** A new homework refused for a lapsed session is posted again as a new homework once the session is renewed. */
    @Test
    public void aNewHomeworkRefusedForALapsedSessionIsPostedAgainOnceRenewed() throws Exception {
        // A lasting success answer with a one-time 401 answer on top: the first POST is refused
        // and the retry succeeds.
        env.server.answer("POST", "v3/31/homework", "{\"status\":\"success\"}");
        env.server.answerOnce("POST", "v3/31/homework", 401, "{\"status\":\"failure\",\"message\":\"expired\"}");
        // The refresh answer hands out new-token, which the retried POST must carry.
        env.server.answer("POST", "users/refreshAccessToken", "{\"status\":\"success\",\"data\":{\"token\":\"new-token\",\"tokenExpiryTime\":\"2030-01-01\"}}");
        Intent intent = new Intent(env.app, AttachmentUploadService.class).setAction(AttachmentUploadService.ACTION_ADD_HOMEWORK)
                .putExtra(AttachmentUploadService.PARAM_NOTIF_ID, 8).putExtra(AttachmentUploadService.PARAM_NOTIF_TITLE, "Fractions")
                .putExtra(AttachmentUploadService.PARAM_API_TAG, "API_CREATE_TUTOR_HW")
                .putExtra(AttachmentUploadService.PARAM_JSON_OBJECT, "{\"topic\":\"Fractions\",\"batchCode\":\"B31\",\"batchId\":31}");
        Robolectric.buildService(AttachmentUploadService.class, intent).create().startCommand(0, 1);
        // Two POSTs are expected: the refused one and the retry.
        HomeworkServerEnv.await(() -> env.server.count("POST", "v3/31/homework") == 2);
        assertEquals("new-token", env.server.last("POST", "v3/31/homework").header("x-access-token"));
        assertEquals("Fractions", env.server.last("POST", "v3/31/homework").json().getAsJsonObject().get("topic").getAsString());
    }
}
