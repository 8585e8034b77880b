package co.classplus.app.ui.tutor.batchdetails.announcements.sendservice;

import android.content.Intent;

import app.notice.send.SendNoticeContract;
import co.classplus.app.data.model.base.BatchBaseModel;
import co.classplus.app.data.model.notices.history.Attachment;
import co.classplus.app.ui.base.ProgressNotificationService;
import co.rios.aeqhq.R;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * Sends an announcement in the background: to one batch (or edits one of its notices), to several
 * batches, or to a course. The presenter runs the blocking call; the service shows its progress
 * as a status-bar notification under the send's own id.
 */
public class SendNewNoticeService extends ProgressNotificationService {

    /**
     * Extra keys callers must copy exactly: some are upper case and some lower case, and send
     * reads each one by this constant.
     */
    public static final String PARAM_BATCH_CODE = "PARAM_BATCH_CODE";
    public static final String PARAM_SELECTED_BATCHES = "param_selected_batches";
    public static final String PARAM_COURSE_ID = "PARAM_COURSE_ID";
    public static final String PARAM_ANNOUNCEMENT_ID = "PARAM_ANNOUNCEMENT_ID";
    public static final String PARAM_PREVIOUS_ATTACHMENTS = "param_previous_attachments";
    public static final String PARAM_MESSAGE = "param_message";
    public static final String PARAM_PHOTOS = "param_photos";
    public static final String PARAM_DOCS = "param_docs";
    public static final String PARAM_AUDIOS = "param_audios";
    public static final String PARAM_JSON_ARRAY = "param_json_array";
    public static final String PARAM_SEND_SMS = "PARAM_SEND_SMS";

    /** Progress states the presenter reports. */
    public static final int STATE_STARTED = 1;
    public static final int STATE_SENT = 2;
    public static final int STATE_FAILED = 3;

    private static final String CHANNEL_ID = "announcements";

    @Inject
    public SendNoticeContract presenter;

    /** The service graph injects the presenter unless it was handed one already. */
    @Override
    public void onCreate() {
        super.onCreate();
        // Injects only when no presenter was set, so a presenter handed over before onCreate is
        // kept.
        if (presenter == null) serviceComponent().inject(this);
    }

    @Override
    protected Runnable job(Intent intent, int startId) {
        // Without a presenter there is no job, and the null goes back to the base service.
        if (presenter == null) return null;
        // The service is given to the presenter before the job is returned, so the presenter holds
        // it when the send runs.
        presenter.setService(this);
        return () -> send(intent, startId);
    }

    /** Runs one send on the service's thread: the extras pick the batch, batches or course. */
    void send(Intent intent, int notifId) {
        String text = intent.getStringExtra(PARAM_MESSAGE);
        ArrayList<String> photos = intent.getStringArrayListExtra(PARAM_PHOTOS);
        ArrayList<String> docs = intent.getStringArrayListExtra(PARAM_DOCS);
        ArrayList<String> audios = intent.getStringArrayListExtra(PARAM_AUDIOS);
        String attachments = intent.getStringExtra(PARAM_JSON_ARRAY);
        // A missing extra becomes an empty array. Text that is not a JSON array makes Gson throw
        // here, before anything is sent.
        JsonArray json = attachments == null ? new JsonArray() : JsonParser.parseString(attachments).getAsJsonArray();
        boolean sendSms = intent.getBooleanExtra(PARAM_SEND_SMS, false);
        ArrayList<BatchBaseModel> batches = intent.getParcelableArrayListExtra(PARAM_SELECTED_BATCHES);
        // -1 means "not an edit", so no real announcement may have the id -1.
        int announcementId = intent.getIntExtra(PARAM_ANNOUNCEMENT_ID, -1);

        // Precedence: a non-empty batch list wins over a course, and a course wins over an edit.
        // An empty list counts as no list.
        if (batches != null && !batches.isEmpty()) {
            presenter.sendMultipleNotices(notifId, batches, photos, docs, audios, text, json, sendSms);
        } else if (intent.hasExtra(PARAM_COURSE_ID)) {
            presenter.sendToCourse(notifId, intent.getIntExtra(PARAM_COURSE_ID, -1), photos, docs, audios, text, json, sendSms);
        } else if (announcementId != -1) {
            ArrayList<Attachment> previous = intent.getParcelableArrayListExtra(PARAM_PREVIOUS_ATTACHMENTS);
            presenter.sendNewNotice(notifId, intent.getStringExtra(PARAM_BATCH_CODE), photos, docs, audios,
                    previous, text, json, sendSms, announcementId);
        } else {
            // No batches, course or announcement id: a new notice to the single batch named by
            // PARAM_BATCH_CODE.
            presenter.sendBatchNotice(notifId, intent.getStringExtra(PARAM_BATCH_CODE), photos, docs, audios, text, json, sendSms);
        }
    }

    /**
     * Shows the send's state under its id: sending (ongoing), sent, or failed. The service stops
     * once no send is left running.
     */
    public void notifyProgress(boolean silent, int state, int notifId, String error, ArrayList<String> photos,
                               ArrayList<String> docs, ArrayList<String> audios, String text, JsonArray json) {
        // Any state other than STARTED or SENT shows the not-sent title.
        int title = state == STATE_STARTED ? R.string.sending_announcement
                : state == STATE_SENT ? R.string.sent_successfully : R.string.announcement_not_sent;
        // Only STARTED is ongoing. An error replaces the text, e.g. state 3 with error "Timeout"
        // shows announcement_not_sent over "Timeout".
        showProgress(CHANNEL_ID, R.string.announcements, notifId, android.R.drawable.stat_sys_upload, getString(title),
                error != null ? error : text, state == STATE_STARTED, silent);
    }
}
