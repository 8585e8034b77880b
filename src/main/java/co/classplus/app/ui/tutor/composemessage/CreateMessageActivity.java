/*
 * Collects a notice's text and an SMS choice. It sends them with either a course id or a batch
 * code to SendNewNoticeService, then closes at once with RESULT_OK.
 */
package co.classplus.app.ui.tutor.composemessage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import co.classplus.app.ui.base.BaseActivity;
import co.classplus.app.ui.tutor.batchdetails.announcements.sendservice.SendNewNoticeService;
import co.rios.aeqhq.R;

/**
 * The notice-writing form the notice history opens (request 555): a batch's notice (PARAM_BATCH_CODE,
 * PARAM_BATCH_NAME) or an online course's (PARAM_COURSE_ID with PARAM_IS_ONLINE_COURSE). "Send" hands
 * the text and the SMS choice to SendNewNoticeService, which sends it in the background.
 */
public class CreateMessageActivity extends BaseActivity {

    private EditText message;
    private CheckBox sendSms;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_message);
        message = findViewById(R.id.et_message);
        sendSms = findViewById(R.id.cb_send_sms);
        // The heading shows the batch name only for a batch notice that has one; course notices
        // and missing names show the announcements string.
        String batchName = getIntent().getStringExtra("PARAM_BATCH_NAME");
        ((TextView) findViewById(R.id.tv_recipient)).setText(isCourseNotice() || batchName == null
                ? getString(R.string.announcements) : batchName);
        findViewById(R.id.btn_send).setOnClickListener(v -> send());
    }

    /**
     * Read from the intent on every call, so the heading and send() always agree on which id to
     * send.
     */
    private boolean isCourseNotice() {
        return getIntent().getBooleanExtra("PARAM_IS_ONLINE_COURSE", false);
    }

    private void send() {
        // Text is trimmed, so input made only of spaces counts as empty; it shows an error and
        // starts no service.
        String text = message.getText().toString().trim();
        if (text.isEmpty()) {
            showError(R.string.please_enter_message);
            return;
        }
        Intent intent = new Intent(this, SendNewNoticeService.class)
                .putExtra(SendNewNoticeService.PARAM_MESSAGE, text)
                .putExtra(SendNewNoticeService.PARAM_SEND_SMS, sendSms.isChecked());
        // Exactly one id is put on the intent. A course notice whose intent lacks PARAM_COURSE_ID
        // sends -1.
        if (isCourseNotice()) {
            intent.putExtra(SendNewNoticeService.PARAM_COURSE_ID, getIntent().getIntExtra("PARAM_COURSE_ID", -1));
        } else {
            intent.putExtra(SendNewNoticeService.PARAM_BATCH_CODE, getIntent().getStringExtra("PARAM_BATCH_CODE"));
        }
        startService(intent);
        // RESULT_OK only means the notice was handed to the service; the activity finishes before
        // the send's outcome is known.
        setResult(Activity.RESULT_OK);
        finish();
    }
}
