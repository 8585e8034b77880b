/*
 * Shows one notification's type and message and lets the user delete it through the injected
 * presenter. The presenter's callbacks drive the screen: showEmptyState shows progress during the
 * delete and refreshData hides it. A completed delete closes the screen with RESULT_OK. A
 * not-found answer shows an error and sets RESULT_OK but leaves the screen open, so the caller
 * reloads in either case.
 */
package co.classplus.app.ui.common.notifications.details;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import app.di.notifications.NotificationPresenter;
import app.di.notifications.NotificationView;
import co.classplus.app.data.model.notifications.NotificationData;
import co.classplus.app.ui.base.BaseActivity;
import co.rios.aeqhq.R;

import javax.inject.Inject;

/**
 * A sent or scheduled notification (PARAM_NOTIFICATION_DATA) with its delete action; once it is
 * deleted, or found gone, the list that opened it reloads.
 */
public class NotificationDetailActivity extends BaseActivity implements NotificationView {

    public static final String PARAM_NOTIFICATION_DATA = "PARAM_NOTIFICATION_DATA";

    @Inject
    public NotificationPresenter<NotificationView> presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivityComponent.inject(this);
        setContentView(R.layout.activity_notification_detail);
        presenter.attachView(this);
        // The delete click captures this notification and sends its id.
        NotificationData notification = getIntent().getParcelableExtra(PARAM_NOTIFICATION_DATA);
        ((TextView) findViewById(R.id.tv_title)).setText(notification.getType());
        ((TextView) findViewById(R.id.tv_detail)).setText(notification.getMessage());
        findViewById(R.id.btn_delete_notification).setOnClickListener(v ->
                presenter.deleteNotification(notification.get_id()));
    }

    /** The delete is under way. */
    @Override
    public void showEmptyState() {
        showProgress();
    }

    @Override
    public void refreshData() {
        hideProgress();
    }

    @Override
    public void onNotificationDeleted() {
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void showNotificationNotFound() {
        // The screen stays open. Setting the result here means that leaving by Back still tells
        // the caller to reload.
        showError(R.string.notification_not_found);
        setResult(Activity.RESULT_OK);
    }

    @Override
    protected void onDestroy() {
        presenter.onDetach();
        super.onDestroy();
    }
}
