/*
 * Hosts a NotificationPanelFragment for one notification type and shows the scheduled count that
 * the fragment reports back through ScheduledCountListener.
 */
package co.classplus.app.ui.common.notifications.recieve;

import android.os.Bundle;
import android.widget.TextView;

import app.di.notifications2.NotificationPanelFragment;
import app.mvp.BaseView;
import app.mvp.MvpView;
import co.classplus.app.ui.base.BaseActivity;
import co.rios.aeqhq.R;
import javax.inject.Inject;

/**
 * The notification centre: hosts the notification panel of one type (PARAM_TYPE: RECEIVED, the
 * default, SENT or SCHEDULED) and shows the scheduled count each page reports.
 */
public class NotificationPanelActivity extends BaseActivity implements NotificationPanelFragment.ScheduledCountListener {

    public static final String PARAM_TYPE = "PARAM_TYPE";

    @Inject
    public MvpView<BaseView> photoAttachments;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_panel);
        String type = getIntent().getStringExtra(PARAM_TYPE);
        // The fragment is added only on a fresh start, and after recreation the restored fragment
        // stays. A missing PARAM_TYPE opens RECEIVED.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, new NotificationPanelFragment().newInstance(type != null ? type : "RECEIVED"))
                    .commit();
        }
    }

    /**
     * A null count shows as 0.
     */
    @Override
    public void onScheduledCountChanged(Integer scheduledCount) {
        ((TextView) findViewById(R.id.tv_scheduled_count)).setText(
                getString(R.string.scheduled_x, scheduledCount != null ? scheduledCount : 0));
    }
}
