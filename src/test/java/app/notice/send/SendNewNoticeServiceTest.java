/*
 * Robolectric tests of the announcement-sending service, with NoticesEnv as a rule giving the data
 * manager and a recording server. start builds the service, injects a presenter over the env's
 * data manager by hand, then creates it and delivers one start command. The tests then wait on the
 * notification posted under id 5 and read its title. One test checks a batch notice's request body
 * and its local broadcast. The other two check that a 401 leads to a token refresh and a resend,
 * for a new course notice and for an edit.
 */
package app.notice.send;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.util.ArrayList;
import java.util.List;

import app.notification.NoticesEnv;
import co.classplus.app.data.model.notices.history.Attachment;
import co.classplus.app.data.model.notices.history.NoticeHistoryItem;
import co.classplus.app.ui.tutor.batchdetails.announcements.sendservice.SendNewNoticeService;
import io.reactivex.disposables.CompositeDisposable;
import schedulers.SchedulerProviderImpl;

/**
 * Sending an announcement in the background: the service runs the send, shows its progress and
 * broadcasts the new notice locally; a 401 renews the session and sends again.
 */
@RunWith(RobolectricTestRunner.class)
public class SendNewNoticeServiceTest {

    @Rule
    public final NoticesEnv env = new NoticesEnv();

    private SendNewNoticeService start(Intent intent) {
        // Building without creating leaves room to inject the presenter before onCreate and the
        // start command run.
        ServiceController<SendNewNoticeService> controller = Robolectric.buildService(SendNewNoticeService.class, intent);
        SendNoticeServiceMembersInjector.injectPresenter(controller.get(),
                new SendNoticePresenter(env.dataManager, new SchedulerProviderImpl(), new CompositeDisposable()));
        // startCommand passes flags 0 and start id 5. The tests read the notification posted under
        // id 5.
        return controller.create().startCommand(0, 5).get();
    }

    /**
     * Reads the title of the notification posted under id through the NotificationManager shadow,
     * or returns null when none is posted.
     */
    private static String title(Context context, int id) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getNotification(id);
        return notification == null ? null : notification.extras.getString(Notification.EXTRA_TITLE);
    }

    @Test
    public void batchNoticeIsSentAndBroadcast() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        List<NoticeHistoryItem> received = new ArrayList<>();
        // Registered before the service starts, so the broadcast cannot be missed.
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                received.add(intent.getParcelableExtra("param_new_announcement"));
            }
        }, new IntentFilter("announcement_broadcast_event"));
        // The reply holds announcement 41, which the broadcast item must carry.
        env.server.answer("POST", "batches/B12/announcements",
                "{\"data\":{\"announcementData\":[{\"id\":41,\"description\":\"Test on Monday\",\"createdAt\":\"2024-05-02T10:00:00.000Z\"}]}}");

        SendNewNoticeService service = start(new Intent(app, SendNewNoticeService.class)
                .putExtra(SendNewNoticeService.PARAM_BATCH_CODE, "B12")
                .putExtra(SendNewNoticeService.PARAM_MESSAGE, "Test on Monday")
                .putExtra(SendNewNoticeService.PARAM_SEND_SMS, true)
                .putExtra(SendNewNoticeService.PARAM_JSON_ARRAY, "[{\"url\":\"u/a.pdf\",\"fileName\":\"a.pdf\"}]"));

        // Polls until the broadcast arrives, failing with the given message otherwise.
        NoticesEnv.until(() -> !received.isEmpty(), "the new notice was never broadcast");
        assertEquals(41, received.get(0).getId());
        assertEquals(service.getString(co.rios.aeqhq.R.string.sent_successfully), title(service, 5));
        JsonObject body = env.server.last("POST", "batches/B12/announcements").json().getAsJsonObject();
        assertEquals("Test on Monday", body.get("description").getAsString());
        // The boolean SMS extra is sent as the number 1.
        assertEquals(1, body.get("sendSMS").getAsInt());
        // The attachment from the JSON extra is sent in the body's attachments array.
        assertEquals("a.pdf", body.getAsJsonArray("attachments").get(0).getAsJsonObject().get("fileName").getAsString());
    }

    @Test
    public void courseNoticeIsSentAgainAfterTheSessionIsRenewed() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        env.server.answer("POST", "v2/course/announcement/add/7", "{\"status\":\"success\"}");
        // The first add request is expected to get this 401 and the resend the success reply
        // registered above.
        env.server.answerOnce("POST", "v2/course/announcement/add/7", 401, "{\"message\":\"expired\"}");
        // The refresh returns token-15, which the resent request must carry.
        env.server.answer("POST", "users/refreshAccessToken", "{\"data\":{\"token\":\"token-15\",\"tokenExpiryTime\":\"2030-01-01\"}}");

        SendNewNoticeService service = start(new Intent(app, SendNewNoticeService.class)
                .putExtra(SendNewNoticeService.PARAM_COURSE_ID, 7)
                .putExtra(SendNewNoticeService.PARAM_MESSAGE, "New chapter"));

        String sent = service.getString(co.rios.aeqhq.R.string.sent_successfully);
        NoticesEnv.until(() -> sent.equals(title(service, 5)), "the course notice was never sent");
        assertNotNull(env.server.last("POST", "users/refreshAccessToken"));
        // last is the resent request, so its header shows the renewed token was used.
        assertEquals("token-15", env.server.last("POST", "v2/course/announcement/add/7").header("x-access-token"));
        assertEquals("New chapter", env.server.last("POST", "v2/course/announcement/add/7").json()
                .getAsJsonObject().get("description").getAsString());
    }

    @Test
    public void anEditRefusedForALapsedSessionIsSentAgainAsTheSameEdit() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        String path = "v2/batches/B12/announcements/41";
        env.server.answer("PATCH", path, "{\"data\":{\"id\":41,\"description\":\"Test on Tuesday\"}}");
        env.server.answerOnce("PATCH", path, 401, "{\"message\":\"expired\"}");
        env.server.answer("POST", "users/refreshAccessToken", "{\"data\":{\"token\":\"token-15\",\"tokenExpiryTime\":\"2030-01-01\"}}");
        // Answered so that a resend made as a new notice would be recorded. The test expects no
        // such POST.
        env.server.answer("POST", "batches/B12/announcements", "{\"data\":{\"announcementData\":[{\"id\":42}]}}");
        // An existing attachment, passed as a previous attachment, must reappear in the edit's
        // body.
        Attachment kept = new Attachment();
        kept.setId(9);
        kept.setFileName("syllabus.pdf");

        SendNewNoticeService service = start(new Intent(app, SendNewNoticeService.class)
                .putExtra(SendNewNoticeService.PARAM_BATCH_CODE, "B12")
                .putExtra(SendNewNoticeService.PARAM_ANNOUNCEMENT_ID, 41)
                .putParcelableArrayListExtra(SendNewNoticeService.PARAM_PREVIOUS_ATTACHMENTS, new ArrayList<>(List.of(kept)))
                .putExtra(SendNewNoticeService.PARAM_MESSAGE, "Test on Tuesday"));

        String sent = service.getString(co.rios.aeqhq.R.string.sent_successfully);
        NoticesEnv.until(() -> sent.equals(title(service, 5)), "the edited notice was never sent");
        // Exactly two PATCHes: the refused one and the resend.
        assertEquals(2, env.server.count("PATCH", path));
        assertNull(env.server.last("POST", "batches/B12/announcements"));
        JsonObject body = env.server.last("PATCH", path).json().getAsJsonObject();
        assertEquals("Test on Tuesday", body.get("description").getAsString());
        // The resent edit keeps the previous attachment's file name.
        assertEquals("syllabus.pdf", body.getAsJsonArray("attachments").get(0).getAsJsonObject().get("fileName").getAsString());
    }
}
