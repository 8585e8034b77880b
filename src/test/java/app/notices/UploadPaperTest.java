/*
 * The test runs the test-update screen in Robolectric for a batch and drives the whole
 * question-paper path. Upload PDFs in the options sheet starts the app's file picker, and the
 * picker starts the system document picker. Its result of two files is fed back, then the picker's
 * selection is fed back to the screen. Entering the question count updates the total marks, and
 * done finishes the screen with a result carrying the attachments, the count and the marks.
 */
package app.notices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;

import app.notification.NoticesEnv;
import co.classplus.app.data.model.base.BatchBaseModel;
import co.classplus.app.data.model.notices.history.Attachment;
import co.classplus.app.ui.tutor.testdetails.testupdate.UpdateTestActivity;
import co.rios.aeqhq.R;
import filepicker.FilePickerActivity;

/**
 * A batch's question paper: PDFs picked through the app's file picker (Android's document picker
 * underneath), the number of questions and the marks per question give the total marks, and "done"
 * hands the paper back to the test.
 */
@RunWith(RobolectricTestRunner.class)
public class UploadPaperTest {

    /**
     * The environment is a JUnit rule, so it is set up before setUp runs and the app is available
     * for granting.
     */
    @Rule
    public final NoticesEnv env = new NoticesEnv();

    @Before
    public void setUp() throws Exception {
        // Storage and media permissions are granted up front, so no permission dialog interrupts
        // the picker flow.
        shadowOf(env.app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO);
    }

    @Test
    public void pdfPaperIsPickedMarkedAndSaved() {
        BatchBaseModel batch = new BatchBaseModel();
        batch.setBatchCode("B12");
        batch.setName("Physics");
        ActivityController<UpdateTestActivity> controller = Robolectric.buildActivity(UpdateTestActivity.class,
                new Intent(env.app, UpdateTestActivity.class).putExtra(UpdateTestActivity.PARAM_BATCH, batch));
        UpdateTestActivity activity = controller.setup().get();
        // Idling the main looper lets the options sheet, which opens with the screen, be added
        // before it is looked up.
        shadowOf(android.os.Looper.getMainLooper()).idle();

        // the options sheet opens with the screen: "upload PDFs" opens the file picker
        ActionBottomSheet sheet = (ActionBottomSheet) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container)
                .getChildFragmentManager().findFragmentByTag("UploadQuePaperBottomSheet");
        // The sheet is nested in the child fragment manager of the fragment in fragment_container,
        // under its tag.
        sheet.getView().findViewById(R.id.upload_pdfs).performClick();
        ShadowActivity.IntentForResult toPicker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(FilePickerActivity.class.getName(), toPicker.intent.getComponent().getClassName());
        // The screen starts the picker for a result with request code 234. The same intent is used
        // later to deliver the picker's result back.
        assertEquals(234, toPicker.requestCode);

        // the picker shows the document picker for PDFs and answers with the picked files
        ActivityController<FilePickerActivity> pickerController = Robolectric.buildActivity(FilePickerActivity.class, toPicker.intent);
        // The intent the screen sent is used to build the picker activity, so it starts exactly as
        // requested.
        FilePickerActivity picker = pickerController.setup().get();
        // On start the picker requests the system document picker, limited to the application/pdf
        // type.
        ShadowActivity.IntentForResult documents = shadowOf(picker).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, documents.intent.getAction());
        assertEquals("application/pdf", documents.intent.getType());
        Intent picked = new Intent();
        // The clip lists paper2 first and paper1 second. The picker's result is still expected to
        // put paper1 first, with both files kept.
        ClipData clip = ClipData.newRawUri("papers", Uri.parse("file:///sdcard/paper2.pdf"));
        clip.addItem(new ClipData.Item(Uri.parse("file:///sdcard/paper1.pdf")));
        picked.setClipData(clip);
        shadowOf(picker).receiveResult(documents.intent, Activity.RESULT_OK, picked);
        // The picker's own result intent carries the selection under SELECTED_DOCS.
        Intent selection = shadowOf(picker).getResultIntent();
        ArrayList<Uri> docs = selection.getParcelableArrayListExtra("SELECTED_DOCS");
        assertEquals("file:///sdcard/paper1.pdf", docs.get(0).toString());
        assertEquals(2, docs.size());

        // The selection goes back to the screen as the result of its original picker request. The
        // heading then counts the two files.
        shadowOf(activity).receiveResult(toPicker.intent, Activity.RESULT_OK, selection);
        assertEquals("2 question paper files", ((TextView) activity.findViewById(R.id.tvHeadingFileCount)).getText().toString());

        // 25 questions at +4 each (the default) make 100 marks
        ((EditText) activity.findViewById(R.id.noOfQue)).setText("25");
        // Total marks are the question count times the marks per correct answer: 25 × 4 = 100.0.
        assertEquals("100.0", ((TextView) activity.findViewById(R.id.tvSetMaxMarks)).getText().toString());

        // Done finishes the screen and sets its result.
        activity.findViewById(R.id.b_done).performClick();
        assertTrue(activity.isFinishing());
        Intent result = shadowOf(activity).getResultIntent();
        ArrayList<Attachment> papers = result.getParcelableArrayListExtra(UpdateTestActivity.PARAM_ATTACHMENTS);
        assertEquals("paper1.pdf", papers.get(0).getFileName());
        // The result carries 25 questions and 100 total marks. It also carries the marking
        // defaults of 4 per correct and 1 per incorrect answer, with no tolerance allowed in the
        // comparisons.
        assertEquals(25, result.getIntExtra(UpdateTestActivity.PARAM_TOTAL_QUESTIONS, 0));
        assertEquals(100.0, result.getDoubleExtra(UpdateTestActivity.PARAM_MAX_MARKS, 0), 0.0);
        assertEquals(4.0, result.getDoubleExtra(UpdateTestActivity.PARAM_CORRECT_MARKS, 0), 0.0);
        assertEquals(1.0, result.getDoubleExtra(UpdateTestActivity.PARAM_INCORRECT_MARKS, 0), 0.0);
    }
}
