package co.classplus.app.cloudmessaging.handle;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import app.data.DelegatingApiService;
import app.fcm.FcmMvpView;
import co.classplus.app.ui.base.BaseViewPresenter;
import co.classplus.app.ui.common.deeplink.NotificationLandingActivity;
import co.rios.aeqhq.R;

import io.reactivex.disposables.CompositeDisposable;

import java.util.Map;

import javax.inject.Inject;

import schedulers.SchedulerProvider;

/**
 * Handles a push message for the messaging service: counts it as unread and, when the user allows
 * notifications, shows it in the status bar; tapping it opens the notification landing screen
 * with the message's data (deeplink and tracking metadata).
 */
public class FcmHandler extends BaseViewPresenter implements FcmMvpView {

    static final String CHANNEL_ID = "notifications";

    private FcmMessagingService service;
    private static int shown;

    @Inject
    public FcmHandler(DelegatingApiService dataManager, SchedulerProvider schedulerProvider,
                      CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void onServiceAttached(FcmMessagingService fcmMessagingService) {
        this.service = fcmMessagingService;
    }

    /** The organisation's notification flag, as the home stores it (setNotificationEnabled). */
    @Override
    public boolean isNotificationEnabled() {
        return getDataManager().getNotificationFlag() == co.classplus.app.utils.AppConstants.YesNoFlag.YES.getValue();
    }

    @Override
    public boolean isSessionActive() {
        return isSignedIn();
    }

    @Override
    public boolean isLoggedIn() {
        return isSignedIn();
    }

    /** The stored count; -1 (never stored) counts as none. */
    @Override
    public int getUnreadCount() {
        return Math.max(0, getDataManager().getUnreadNotificationCount());
    }

    /** A message for a signed-in user is counted as unread and shown if notifications are on. */
    @Override
    public void onMessageData(Map<String, String> data) {
        if (!isLoggedIn()) {
            return;
        }
        getDataManager().setUnreadNotificationCount(getUnreadCount() + 1);
        if (isNotificationEnabled() && service != null) {
            show(service, data);
        }
    }

    /** The user opened one of the shown notifications: one fewer is unread. */
    @Override
    public void onNotificationClicked() {
        getDataManager().setUnreadNotificationCount(Math.max(0, getUnreadCount() - 1));
    }

    /** The notification centre was opened: nothing is left unread. */
    @Override
    public void refreshState() {
        getDataManager().setUnreadNotificationCount(0);
    }

    private void show(Context context, Map<String, String> data) {
        Intent intent = new Intent(context, NotificationLandingActivity.class);
        for (Map.Entry<String, String> entry : data.entrySet()) {
            intent.putExtra(entry.getKey(), entry.getValue());
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        int id = ++shown;
        PendingIntent open = PendingIntent.getActivity(context, id, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                context.getString(R.string.notifications), NotificationManager.IMPORTANCE_DEFAULT));
        String text = data.get("body") != null ? data.get("body") : data.get("message");
        manager.notify(id, new Notification.Builder(context, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.stat_notify_chat)
                .setContentTitle(data.get("title"))
                .setContentText(text)
                .setContentIntent(open)
                .setAutoCancel(true)
                .build());
    }
}
