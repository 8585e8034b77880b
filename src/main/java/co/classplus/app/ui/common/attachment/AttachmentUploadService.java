package co.classplus.app.ui.common.attachment;

import android.content.Intent;

import app.attachment.AttachmentUploadView;
import co.classplus.app.ui.base.ProgressNotificationService;
import co.rios.aeqhq.R;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import javax.inject.Inject;

/**
 * Posts a notice or a homework in the background. The presenter runs the blocking call on the
 * service's thread and reports its state here, shown as a status-bar notification under the
 * upload's own id. The intent's action names the call; its extras carry the request.
 */
public class AttachmentUploadService extends ProgressNotificationService {

    public static final String ACTION_CREATE_NOTIFICATION = "createNotification";
    /**
     * This action's string differs from its constant's name, so senders must use the constant.
     */
    public static final String ACTION_EDIT_NOTIFICATION = "createOrEditNotification";
    public static final String ACTION_ADD_HOMEWORK = "addHomework";
    public static final String ACTION_UPDATE_HOMEWORK = "updateHomework";

    public static final String PARAM_NOTIF_ID = "PARAM_NOTIF_ID";
    public static final String PARAM_NOTIF_TITLE = "PARAM_NOTIF_TITLE";
    public static final String PARAM_API_TAG = "PARAM_API_TAG";
    public static final String PARAM_JSON_OBJECT = "PARAM_JSON_OBJECT";
    public static final String PARAM_UPDATE_ID = "PARAM_UPDATE_ID";

    /** States the presenter reports. */
    public static final int STATE_UPLOADING = 1;
    /**
     * Done and failed both end an upload for the running count.
     */
    public static final int STATE_DONE = 2;
    public static final int STATE_FAILED = 3;

    private static final String CHANNEL_ID = "uploads";

    @Inject
    public AttachmentUploadView presenter;

    /** The service graph injects the presenter unless it was handed one already. */
    @Override
    public void onCreate() {
        super.onCreate();
        // A presenter set before onCreate is kept; otherwise the service graph injects one.
        if (presenter == null) serviceComponent().inject(this);
    }

    @Override
    protected Runnable job(Intent intent, int startId) {
        // Without a presenter no job is queued, and the base class stops this start.
        if (presenter == null) return null;
        // Attached before the job is queued, so the presenter's reports can reach
        // updateNotification.
        presenter.attachService(this);
        return () -> upload(intent, startId);
    }

    /** Runs one upload on the service's thread. */
    void upload(Intent intent, int startId) {
        // Without PARAM_NOTIF_ID the start id becomes the notification id, giving each upload its
        // own notification.
        int notifId = intent.getIntExtra(PARAM_NOTIF_ID, startId);
        String title = intent.getStringExtra(PARAM_NOTIF_TITLE);
        String apiTag = intent.getStringExtra(PARAM_API_TAG);
        String body = intent.getStringExtra(PARAM_JSON_OBJECT);
        // A missing body sends an empty object. A body that is not a JSON object throws here on
        // the worker thread.
        JsonObject json = body == null ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
        // A missing action becomes "" and falls to the default branch.
        String action = intent.getAction() == null ? "" : intent.getAction();
        switch (action) {
            case ACTION_ADD_HOMEWORK:
                presenter.addHomework(notifId, json, apiTag, title);
                break;
            case ACTION_UPDATE_HOMEWORK:
                presenter.updateHomework(notifId, json, apiTag, title);
                break;
            case ACTION_EDIT_NOTIFICATION:
                presenter.createOrEditNotification(notifId, json, apiTag, title, intent.getStringExtra(PARAM_UPDATE_ID));
                break;
            // Any action not listed above, including ACTION_CREATE_NOTIFICATION, creates a notice.
            default:
                presenter.createNotification(notifId, json, apiTag, title);
                break;
        }
    }

    /**
     * Shows the upload's state under its id: uploading (ongoing), done, or failed with the
     * message. The service stops once no upload is left running.
     */
    public void updateNotification(int state, int notifId, String title, String message) {
        // Only STATE_UPLOADING is ongoing. Any other state ends the upload and counts down the
        // running jobs.
        showProgress(CHANNEL_ID, R.string.uploads, notifId, state == STATE_UPLOADING ? android.R.drawable.stat_sys_upload
                : android.R.drawable.stat_sys_upload_done, title, message, state == STATE_UPLOADING, false);
    }
}
