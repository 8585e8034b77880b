/*
 * Hosts the homework editor for one batch and, once the editor reports a saved homework, turns it
 * into JSON with the batch's code and id and starts the attachment upload service with it before
 * closing. Batch code, id and student count come from the launching intent's extras. File picker
 * results that arrive at the activity are passed on to the editor, found by its fragment tag.
 */
package co.classplus.app.ui.tutor.batchdetails.homework.createupdate.create;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import app.batch2.HomeworkCreateUpdateFragment;
import app.data.DelegatingApiService;
import app.injector.addhomework.AddHomeworkView;
import app.injector.addhomework.AppSharingView;
import co.classplus.app.data.model.homework.AssignmentDetail;
import co.classplus.app.ui.base.BaseActivity;
import co.classplus.app.ui.common.attachment.AttachmentUploadService;
import co.rios.aeqhq.R;
import filepicker.FilePicker;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import javax.inject.Inject;

/**
 * Creates a homework for the batch the intent names (the batch's homework tab opens it): hosts the
 * homework editor and hands the saved homework to the background upload, then closes with
 * RESULT_OK so the tab reloads.
 */
public class AddHomeworkActivity extends BaseActivity implements HomeworkCreateUpdateFragment.HomeworkSaveListener {
    @Inject
    public DelegatingApiService apiService;
    @Inject
    public AddHomeworkView<AppSharingView> presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_homework);
        mActivityComponent.inject(this);
        // Only on a first creation: after re-creation the fragment manager restores the editor,
        // and replacing it again would discard the restored editor and its entered state.
        if (savedInstanceState == null) {
            Intent intent = getIntent();
            // A missing batch id extra gives -1 and a missing student count gives 0.
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, HomeworkCreateUpdateFragment.newInstance(null,
                            intent.getStringExtra("PARAM_BATCH_CODE"), false,
                            intent.getIntExtra("PARAM_TOTAL_STU", 0), intent.getIntExtra("PARAM_BATCH_ID", -1)),
                            HomeworkCreateUpdateFragment.TAG)
                    .commit();
        }
    }

    /** The file picker answers this activity, which opened it: the picked files go to the editor. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == FilePicker.REQUEST_CODE_PHOTO || requestCode == FilePicker.REQUEST_CODE_DOC) {
            // Relies on the editor having been added under this tag in onCreate.
            getSupportFragmentManager().findFragmentByTag(HomeworkCreateUpdateFragment.TAG).onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onAssignmentSaved(AssignmentDetail assignment) {
        // Serialized to a JSON tree so the batch fields from the intent can be added beside the
        // assignment's own fields.
        JsonObject json = new Gson().toJsonTree(assignment).getAsJsonObject();
        json.addProperty("batchCode", getIntent().getStringExtra("PARAM_BATCH_CODE"));
        json.addProperty("batchId", getIntent().getIntExtra("PARAM_BATCH_ID", -1));
        // The upload runs in the service, so the activity can finish at once; the whole homework
        // travels as a JSON string extra, and its topic becomes the notification title.
        startService(new Intent(this, AttachmentUploadService.class)
                .setAction(AttachmentUploadService.ACTION_ADD_HOMEWORK)
                .putExtra(AttachmentUploadService.PARAM_NOTIF_TITLE, assignment.getTopic())
                .putExtra(AttachmentUploadService.PARAM_API_TAG, "API_CREATE_TUTOR_HW")
                .putExtra(AttachmentUploadService.PARAM_JSON_OBJECT, json.toString()));
        // Set before finish so the caller receives RESULT_OK.
        setResult(Activity.RESULT_OK);
        finish();
    }
}
