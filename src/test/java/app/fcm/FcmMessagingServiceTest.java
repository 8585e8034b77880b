package app.fcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

import app.notification.NoticesEnv;
import co.classplus.app.cloudmessaging.handle.FcmHandler;
import co.classplus.app.cloudmessaging.handle.FcmMessagingService;
import co.classplus.app.ui.common.deeplink.NotificationLandingActivity;
import co.classplus.app.utils.AppConstants;
import io.reactivex.disposables.CompositeDisposable;
import schedulers.SchedulerProviderImpl;

/** A push message received by the messaging service reaches its handler and is shown. */
@RunWith(RobolectricTestRunner.class)
public class FcmMessagingServiceTest {

    @Rule
    public final NoticesEnv env = new NoticesEnv();

    @Test
    public void messageReachesHandlerAndIsShown() {
        // The user is set as logged in and the organisation's flag to yes before the message
        // arrives.
        env.dataManager.setLoggedInMode(AppConstants.LoginMode.MODE_LOGGED_IN);
        // the organisation's notification flag, as the home stores it from the org details
        env.dataManager.setNotificationEnabled(AppConstants.YesNoFlag.YES.getValue());
        // the service takes its handler from the service graph, as Firebase starts it
        FcmMessagingService service = Robolectric.buildService(FcmMessagingService.class).create().get();
        Bundle data = new Bundle();
        data.putString("title", "Test tomorrow");
        data.putString("body", "Chapter 4 at 10 am");
        data.putString("deeplink", "{\"screen\":\"TEST\"}");

        // The bundle holds only the title, body and deeplink. No sender or message id is set.
        service.onMessageReceived(new RemoteMessage(data));

        // Handling the push raises the unread count from 0 to 1.
        assertEquals(1, env.dataManager.getUnreadNotificationCount());
        NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification shown = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Test tomorrow", shown.extras.getString(Notification.EXTRA_TITLE));
        // Tapping the notification opens the landing activity, and the deeplink goes with it as an
        // extra.
        Intent open = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(NotificationLandingActivity.class.getName(), open.getComponent().getClassName());
        assertNotNull(open.getStringExtra("deeplink"));
    }

    @Test
    public void aLaterPushIsShownBesideTheFirst() {
        env.dataManager.setLoggedInMode(AppConstants.LoginMode.MODE_LOGGED_IN);
        env.dataManager.setNotificationEnabled(AppConstants.YesNoFlag.YES.getValue());
        NotificationManager manager = null;
        for (String title : new String[]{"Test tomorrow", "Fees due"}) {
            // Firebase starts the messaging service afresh for a push that comes later.
            ServiceController<FcmMessagingService> controller = Robolectric.buildService(FcmMessagingService.class);
            // The handler is injected before create(). It shares the test's data manager, so both
            // services record into the same store.
            FcmMessagingService_MembersInjector.injectHandler(controller.get(),
                    new FcmHandler(env.dataManager, new SchedulerProviderImpl(), new CompositeDisposable()));
            FcmMessagingService service = controller.create().get();
            Bundle data = new Bundle();
            data.putString("title", title);
            service.onMessageReceived(new RemoteMessage(data));
            manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        }
        // Two notifications remain, which shows the second push did not replace the first.
        assertEquals(2, shadowOf(manager).getAllNotifications().size());
    }
}
