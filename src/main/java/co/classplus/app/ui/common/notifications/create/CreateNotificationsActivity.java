/*
 * Composes a new notification, or edits an existing one, and sends it through the injected
 * presenter, which reports back through the NotificationView methods. While the SMS box is ticked,
 * each text change and each tick asks the presenter for the SMS count of the current message.
 * showSmsCount then writes that count as a per-recipient plural. Send builds a JSON body with the
 * message and a 0 or 1 sendSMS flag. A success sets RESULT_OK and closes the screen.
 */
package co.classplus.app.ui.common.notifications.create;

import android.app.Activity;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import app.inject.f0.NotificationMvpPresenter;
import app.inject.f0.NotificationView;
import co.classplus.app.data.model.notifications.NotificationData;
import co.classplus.app.data.model.sms.SmsCountDetailModel;
import co.classplus.app.ui.base.AfterTextChangedWatcher;
import co.classplus.app.ui.base.BaseActivity;
import co.rios.aeqhq.R;

import com.google.gson.JsonObject;

import javax.inject.Inject;

/**
 * Writes a notification, or edits a sent or scheduled one (PARAM_NOTIFICATION_DATA): with SMS on,
 * the server counts the SMS the message takes as it is typed.
 */
public class CreateNotificationsActivity extends BaseActivity implements NotificationView {

    public static final String PARAM_NOTIFICATION_DATA = "PARAM_NOTIFICATION_DATA";
    private static final String TYPE_SMS = "sms";

    @Inject
    public NotificationMvpPresenter<NotificationView> presenter;

    /**
     * Null for a new notification. When it is set, its text fills the field and send edits by its
     * id instead of creating.
     */
    private NotificationData editing;
    private EditText message;
    private CheckBox sendSms;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivityComponent.inject(this);
        setContentView(R.layout.activity_create_notification);
        // The view is attached before any presenter call, and onDestroy detaches it.
        presenter.attachView(this);
        editing = getIntent().getParcelableExtra(PARAM_NOTIFICATION_DATA);
        message = findViewById(R.id.et_notification_message);
        sendSms = findViewById(R.id.cb_send_sms);
        if (editing != null) {
            // The text is set before the watcher is added, so the pre-filled text does not trigger
            // a count request.
            message.setText(editing.getMessage());
        }
        message.addTextChangedListener(new AfterTextChangedWatcher(s -> countSms()));
        sendSms.setOnCheckedChangeListener((button, checked) -> countSms());
        findViewById(R.id.btn_send_notification).setOnClickListener(v -> send());
    }

    private void countSms() {
        // When the box is unticked, no request is made and the last count shown stays on screen.
        if (sendSms.isChecked()) {
            presenter.getSmsCount(message.getText().toString(), TYPE_SMS);
        }
    }

    private void send() {
        JsonObject data = new JsonObject();
        data.addProperty("message", message.getText().toString());
        // The server gets 1 when SMS is on and 0 when it is off.
        data.addProperty("sendSMS", sendSms.isChecked() ? 1 : 0);
        if (editing != null) {
            presenter.editNotification(data.toString(), editing.get_id());
        } else {
            presenter.createNotification(data.toString());
        }
    }

    /**
     * The plural form is chosen by the count: a count of 1 picks the singular form and 3 the
     * plural, with the number filled in.
     */
    @Override
    public void showSmsCount(SmsCountDetailModel totalCost) {
        ((TextView) findViewById(R.id.tv_sms_count)).setText(getResources().getQuantityString(
                R.plurals.x_sms_per_recipient, totalCost.getSmsCount(), totalCost.getSmsCount()));
    }

    @Override
    public void onSuccess() {
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    protected void onDestroy() {
        // The presenter is detached before super so that it stops reporting to a destroyed view.
        presenter.onDetach();
        super.onDestroy();
    }
}
