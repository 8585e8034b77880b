/*
 * Contract for the handler stored in FcmMessagingService. It answers notification, session, login
 * and unread-count queries, takes message data and clicks, learns its attached service and exposes
 * a DelegatingApiService.
 */
package app.fcm;

import co.classplus.app.cloudmessaging.handle.FcmMessagingService;

import app.data.DelegatingApiService;
import app.mvp.BaseView;
import app.mvp.MvpView;

import java.util.Map;

public interface FcmMvpView extends MvpView<BaseView> {
    @Override
    DelegatingApiService getDataManager();
    boolean isNotificationEnabled();
    boolean isSessionActive();
    void  onMessageData(Map<String, String> bundle);
    void onNotificationClicked();
    void refreshState();
    int getUnreadCount();
    boolean isLoggedIn();

    void onServiceAttached(FcmMessagingService fcmMessagingService);
}
