/*
 * Runs the attachment upload service on a homework-edit intent against the test server, whose
 * first edit is refused with 401 and whose token refresh returns a new token. The test replaces
 * the service's presenter so its calls go through the environment's data manager, starts the
 * command, and waits for the local broadcast named by the intent's API tag. It then checks that
 * the edit went out twice, that the second carried the renewed token, and that the status-bar
 * notification under the given id shows the success text and the given title.
 */
package app.attachment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.homework.HomeworkServerEnv;
import co.classplus.app.ui.common.attachment.AttachmentUploadService;

/**
 * The background upload of a homework edit, its progress in the status bar, and
 * the edit posted again after the server's 401 renewed the session.
 */
@RunWith(RobolectricTestRunner.class)
public class AttachmentUploadServiceTest {

    /**
     * The rule supplies the test server, the application, the data manager, the schedulers and the
     * disposables that the service's presenter is built from.
     */
    @Rule
    public final HomeworkServerEnv env = new HomeworkServerEnv();

    @Test
    public void homeworkEditIsPostedAgainAfterTheSessionIsRenewed() throws Exception {
        env.server.answer("PATCH", "v2/homeworks/edit", "{\"status\":\"success\"}");
        // The assertions below count two edits, so this one-off 401 is served before the lasting
        // success answer set just above.
        env.server.answerOnce("PATCH", "v2/homeworks/edit", 401, "{\"status\":\"failure\",\"message\":\"expired\"}");
        env.server.answer("POST", "users/refreshAccessToken",
                "{\"status\":\"success\",\"data\":{\"token\":\"new-token\",\"tokenExpiryTime\":\"2030-01-01\"}}");
        // The receiver runs on the main thread and only records action names, so the wait below
        // ends at the first broadcast the service sends under its API tag.
        List<String> broadcasts = new ArrayList<>();
        LocalBroadcastManager.getInstance(env.app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                broadcasts.add(intent.getAction());
            }
        }, new IntentFilter("API_HW_UPDATED"));

        // Each extra the service reads is set: notification id 42, its title, the broadcast action
        // to send when done, and the edit body as a JSON string.
        Intent intent = new Intent(env.app, AttachmentUploadService.class)
                .setAction(AttachmentUploadService.ACTION_UPDATE_HOMEWORK)
                .putExtra(AttachmentUploadService.PARAM_NOTIF_ID, 42)
                .putExtra(AttachmentUploadService.PARAM_NOTIF_TITLE, "Chapter 3")
                .putExtra(AttachmentUploadService.PARAM_API_TAG, "API_HW_UPDATED")
                .putExtra(AttachmentUploadService.PARAM_JSON_OBJECT, "{\"homeworkId\":9,\"topic\":\"Chapter 3\"}");
        // The presenter is replaced after create() but before onStartCommand, so the whole upload
        // goes through the environment's data manager and the test server.
        AttachmentUploadService service = Robolectric.buildService(AttachmentUploadService.class, intent).create().get();
        service.presenter = new AttachmentUploadPresenter(env.dataManager, env.schedulers, env.disposables);
        service.onStartCommand(intent, 0, 1);

        // The broadcast marks the end of the upload, retry included, so every count and header
        // below is read only after it.
        HomeworkServerEnv.await(() -> !broadcasts.isEmpty());
        long edits = env.server.count("PATCH", "v2/homeworks/edit");
        // The first request gets the 401 and the second is the same edit sent again after the
        // refresh; the body still holds homeworkId 9.
        assertEquals(2, edits);
        assertEquals(9, env.server.last("PATCH", "v2/homeworks/edit").json().getAsJsonObject().get("homeworkId").getAsInt());
        assertEquals("new-token", env.server.last("PATCH", "v2/homeworks/edit").header("x-access-token"));
        assertTrue(env.server.last("POST", "users/refreshAccessToken") != null);
        NotificationManager manager = (NotificationManager) env.app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification is looked up by the id passed as PARAM_NOTIF_ID, which is 42.
        Notification shown = shadowOf(manager).getNotification(42);
        assertEquals("Updated successfully", shadowOf(shown).getContentText().toString());
        assertEquals("Chapter 3", shadowOf(shown).getContentTitle().toString());
    }
}
