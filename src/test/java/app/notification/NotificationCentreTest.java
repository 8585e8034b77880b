/*
 * Drives the notification screens end to end against a scripted HTTP server. Each test first
 * registers canned answers with env.server.answer for a method and path. It then opens a screen
 * through Robolectric and acts on its views. Next it waits with NoticesEnv.until for the
 * asynchronous outcome. Finally it checks the request that env.server.last recorded: its query,
 * headers or JSON body. The helper page builds list payloads, and openPanel bundles the open, wait
 * and lay-out steps that several tests repeat.
 */
package app.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import co.classplus.app.ui.common.deeplink.DeepLinkActivity;
import co.classplus.app.ui.common.deeplink.NotificationLandingActivity;
import co.classplus.app.ui.common.notifications.create.CreateNotificationsActivity;
import co.classplus.app.ui.common.notifications.create.notificationRecipients.NotificationRecipientsActivity;
import co.classplus.app.ui.common.notifications.details.NotificationDetailActivity;
import co.classplus.app.ui.common.notifications.recieve.NotificationPanelActivity;
import stubs.server.StandInServer;

/**
 * The notification centre against the stand-in server: paging, marking read, a row's deep link, deleting, creating
 * with the SMS count, tracking a click from a push, and picking recipients.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationCentreTest {

    /**
     * JUnit builds a new test instance for each test method, so each test gets its own env and the
     * rule wraps every test with that env's set-up and tear-down.
     */
    @Rule
    public final NoticesEnv env = new NoticesEnv();

    /**
     * Builds one list response with size notifications whose ids run n0, n1, … and which are all
     * unread. Each notification carries a deep link to course 7. For example, page(2, 1) gives
     * rows n0 and n1 with an unread count of 1. A size of 0 gives an empty array.
     */
    private static String page(int size, int unread) {
        StringBuilder list = new StringBuilder();
        for (int i = 0; i < size; i++) {
            // The comma goes before every entry except the first, so the array stays valid JSON.
            // The deeplink value is itself a JSON string, hence the doubled escaping.
            list.append(i == 0 ? "" : ",").append("{\"_id\":\"n").append(i).append("\",\"type\":\"fees\",\"message\":\"m\",\"isRead\":0,")
                    .append("\"deeplink\":\"{\\\"screen\\\":\\\"COURSE_DETAILS\\\",\\\"paramOne\\\":\\\"7\\\"}\"}");
        }
        // unreadCount feeds the panel's "new" label. scheduledCount is fixed at 2, which the first
        // test reads back as "Scheduled (2)".
        return "{\"data\":{\"notifications\":[" + list + "],\"unreadCount\":" + unread + ",\"scheduledCount\":2}}";
    }

    @Test
    public void panelPagesMarksReadAndAllRead() throws Exception {
        // Answers are registered before the activity is built, because setup() takes the screen
        // through create, start and resume, and that starts the first fetch.
        env.server.answer("GET", "v2/notifications", page(2, 1));
        env.server.answer("PUT", "v2/notifications/n0", "{\"status\":\"success\"}");
        // This is the collection path, which is the one mark-all-as-read uses. It is distinct from
        // the per-id path above, which a single tap uses.
        env.server.answer("PUT", "v2/notifications", "{\"status\":\"success\"}");
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), NotificationPanelActivity.class);
        ActivityController<NotificationPanelActivity> controller = Robolectric.buildActivity(NotificationPanelActivity.class, intent);
        NotificationPanelActivity activity = controller.setup().get();

        RecyclerView list = activity.findViewById(co.rios.aeqhq.R.id.rv_notification);
        // The adapter is attached and filled only after the server replies, so the test polls
        // until both rows from page(2, 1) are there.
        NoticesEnv.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2, "the notifications never showed");
        StandInServer.Request sent = env.server.last("GET", "v2/notifications");
        // The first request asks for received notifications from offset 0 and carries the
        // signed-in token that NoticesEnv stored.
        assertEquals("received", sent.query.get("type"));
        assertEquals("0", sent.query.get("offset"));
        assertEquals("token-14", sent.header("x-access-token"));
        assertEquals("1 new notification", ((TextView) activity.findViewById(co.rios.aeqhq.R.id.text_notification_count)).getText().toString());
        assertEquals("Scheduled (2)", ((TextView) activity.findViewById(co.rios.aeqhq.R.id.tv_scheduled_count)).getText().toString());

        // Without a measure and layout pass the RecyclerView creates no child views, and
        // getChildAt(0) would return null.
        list.measure(0, 0);
        list.layout(0, 0, 480, 1600);
        // Tapping row 0 does two things: it marks notification n0 read with a PUT on its own id,
        // and it follows the row's deep link.
        list.getChildAt(0).performClick();
        NoticesEnv.until(() -> env.server.last("PUT", "v2/notifications/n0") != null, "the tapped notification was not marked read");
        // its deep link opens the course it names through the deep-link screen
        Intent link = shadowOf(activity).getNextStartedActivity();
        assertEquals(DeepLinkActivity.class.getName(), link.getComponent().getClassName());
        // Robolectric only records started intents, so the deep-link screen is built by hand from
        // the captured intent. It turns paramOne "7" into the int extra 7; the default of -1 would
        // show that the extra was missing.
        DeepLinkActivity deepLink = Robolectric.buildActivity(DeepLinkActivity.class, link).setup().get();
        assertEquals(7, shadowOf(deepLink).getNextStartedActivity().getIntExtra("PARAM_COURSE_ID", -1));

        // The reload after mark-all must come back with unreadCount 0, so the answer is swapped
        // before the click. Otherwise the label would not switch to "All read".
        env.server.answer("GET", "v2/notifications", page(2, 0));
        activity.findViewById(co.rios.aeqhq.R.id.text_mark_as_read).performClick();
        NoticesEnv.until(() -> env.server.last("PUT", "v2/notifications") != null, "mark all as read never reached the server");
        NoticesEnv.until(() -> "All read".equals(((TextView) activity.findViewById(co.rios.aeqhq.R.id.text_mark_as_read)).getText().toString()),
                "the list was not reloaded as read");
        // Destroying the controller ends the activity's lifecycle before the test returns.
        controller.destroy();
    }

    /**
     * Opens the received-notifications panel on firstPage and waits until it shows rows items. It
     * then lays the list out so that its rows exist as views for clicks and scrolling.
     */
    private RecyclerView openPanel(String firstPage, int rows) throws Exception {
        env.server.answer("GET", "v2/notifications", firstPage);
        NotificationPanelActivity activity = Robolectric.buildActivity(NotificationPanelActivity.class,
                new Intent(org.robolectric.RuntimeEnvironment.getApplication(), NotificationPanelActivity.class)).setup().get();
        RecyclerView list = activity.findViewById(co.rios.aeqhq.R.id.rv_notification);
        NoticesEnv.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == rows, "the notifications never showed");
        list.measure(0, 0);
        list.layout(0, 0, 480, 1600);
        return list;
    }

    @Test
    public void aRefusedMarkReadShowsTheServersMessage() throws Exception {
        // The per-id PUT fails with status 500, and the test expects the body's message text
        // itself to appear as the toast.
        env.server.answer("PUT", "v2/notifications/n0", 500, "{\"message\":\"Try again later\"}");
        // page(1, 1) gives a single row, n0, so row 0 is the notification whose PUT is refused.
        openPanel(page(1, 1), 1).getChildAt(0).performClick();
        NoticesEnv.until(() -> "Try again later".equals(ShadowToast.getTextOfLatestToast()), "the refusal was not shown");
    }

    @Test
    public void aFullPageAsksForTheNextAtTheListsEnd() throws Exception {
        // A full page is 20 rows here. Scrolling to index 19, the last row, and laying out again
        // makes the panel fetch the next page from offset 20. That page adds one row: 20 + 1 = 21.
        RecyclerView list = openPanel(page(20, 1), 20);
        env.server.answer("GET", "v2/notifications?offset=20", page(1, 1));
        list.scrollToPosition(19);
        list.layout(0, 0, 480, 1600);
        NoticesEnv.until(() -> list.getAdapter().getItemCount() == 21, "the next page never showed");
    }

    @Test
    public void sentNotificationIsDeletedFromItsDetail() throws Exception {
        env.server.answer("GET", "v2/notifications", page(1, 0));
        // With PARAM_TYPE set to SENT the panel lists sent notifications instead of received ones.
        Intent panel = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), NotificationPanelActivity.class)
                .putExtra(NotificationPanelActivity.PARAM_TYPE, "SENT");
        NotificationPanelActivity activity = Robolectric.buildActivity(NotificationPanelActivity.class, panel).setup().get();
        RecyclerView list = activity.findViewById(co.rios.aeqhq.R.id.rv_notification);
        // A sent list's first row is its header.
        NoticesEnv.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2, "the notification never showed");
        list.measure(0, 0);
        list.layout(0, 0, 480, 1600);
        // Row 1 is the single notification, because row 0 is the header mentioned above.
        list.getChildAt(1).performClick();
        // The detail screen is started for a result, so its intent comes from
        // getNextStartedActivityForResult and the screen is built from that intent.
        NotificationDetailActivity detail = Robolectric.buildActivity(NotificationDetailActivity.class,
                shadowOf(activity).getNextStartedActivityForResult().intent).setup().get();

        // For a 406 the toast is the app's own not-found text, not the server's "gone" message.
        env.server.answer("DELETE", "v2/notifications/n0", 406, "{\"message\":\"gone\"}");
        detail.findViewById(co.rios.aeqhq.R.id.btn_delete_notification).performClick();
        NoticesEnv.until(() -> "This notification no longer exists".equals(ShadowToast.getTextOfLatestToast()), "a 406 was not shown as not found");
        // The same button is pressed again, now with a success answer. This time the detail screen
        // finishes.
        env.server.answer("DELETE", "v2/notifications/n0", "{\"status\":\"success\"}");
        detail.findViewById(co.rios.aeqhq.R.id.btn_delete_notification).performClick();
        NoticesEnv.until(detail::isFinishing, "the deleted notification's screen stayed open");
    }

    @Test
    public void notificationIsWrittenWithItsSmsCount() throws Exception {
        // The length endpoint reports 2 SMS, which the screen shows as "2 SMS per recipient".
        env.server.answer("POST", "v3/utilities/sms_length", "{\"data\":{\"smsCount\":2,\"info\":[\"160 characters an SMS\"]}}");
        env.server.answer("POST", "v2/notifications", "{\"status\":\"success\"}");
        CreateNotificationsActivity activity = Robolectric.buildActivity(CreateNotificationsActivity.class).setup().get();
        ((EditText) activity.findViewById(co.rios.aeqhq.R.id.et_notification_message)).setText("Class at 5");
        ((CheckBox) activity.findViewById(co.rios.aeqhq.R.id.cb_send_sms)).setChecked(true);
        TextView count = activity.findViewById(co.rios.aeqhq.R.id.tv_sms_count);
        // The length query goes out after the message is typed and SMS is ticked, so the test
        // waits for the label before reading the recorded request.
        NoticesEnv.until(() -> "2 SMS per recipient".equals(count.getText().toString()), "the SMS count never showed");
        JsonObject asked = env.server.last("POST", "v3/utilities/sms_length").json().getAsJsonObject();
        assertEquals("SMS", asked.get("type").getAsString());
        assertEquals("Class at 5", asked.get("message").getAsString());

        // Sending posts the notification, and the screen finishes once the server answers with
        // success.
        activity.findViewById(co.rios.aeqhq.R.id.btn_send_notification).performClick();
        NoticesEnv.until(activity::isFinishing, "the written notification's screen stayed open");
        JsonObject sent = env.server.last("POST", "v2/notifications").json().getAsJsonObject();
        // sendSMS is sent as the integer 1 because the SMS box was ticked.
        assertEquals(1, sent.get("sendSMS").getAsInt());
        assertEquals("token-14", env.server.last("POST", "v2/notifications").header("x-access-token"));
    }

    @Test
    public void pushClickIsTracked() throws Exception {
        // Logged-in mode is set before the landing screen opens, because the test expects the
        // click event to go out with the user's token.
        env.dataManager.setLoggedInMode(co.classplus.app.utils.AppConstants.LoginMode.MODE_LOGGED_IN);
        env.server.answer("POST", "analytics-api/v1/event/mobile/add", "{\"status\":\"success\"}");
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), NotificationLandingActivity.class)
                .putExtra("title", "Fees due")
                .putExtra("eventMetadata", "{\"source\":\"fees\",\"campaign\":\"c1\"}");
        // Only create() is run, so the event is sent during creation, without start or resume.
        ActivityController<NotificationLandingActivity> controller = Robolectric.buildActivity(NotificationLandingActivity.class, intent).create();

        NoticesEnv.until(() -> env.server.last("POST", "analytics-api/v1/event/mobile/add") != null, "no click was tracked");
        JsonObject event = env.server.last("POST", "analytics-api/v1/event/mobile/add").json().getAsJsonObject();
        // The index and type values come from the landing screen itself. The source value is
        // lifted from the eventMetadata extra, while campaign ends up nested under payload.
        assertEquals("notifications", event.get("index").getAsString());
        assertEquals("clicked", event.get("type").getAsString());
        assertEquals("fees", event.get("source").getAsString());
        assertEquals("c1", event.getAsJsonObject("payload").get("campaign").getAsString());
        // sent with the signed-in user's token (it read the course overview's stored coupon summary)
        assertEquals("token-14", env.server.last("POST", "analytics-api/v1/event/mobile/add").header("x-access-token"));
        // The landing screen finishes itself once the click has been handled.
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void recipientsAreListedAndSearched() throws Exception {
        // Three receivers come back, and the third one also carries a type of radio.
        env.server.answer("GET", "v2/notifications/receivers/data", "{\"data\":[{\"name\":\"Maths batch\",\"value\":1},"
                + "{\"name\":\"Physics batch\",\"value\":2},{\"name\":\"All students\",\"value\":3,\"type\":\"radio\"}]}");
        NotificationRecipientsActivity activity = Robolectric.buildActivity(NotificationRecipientsActivity.class).setup().get();

        RecyclerView list = activity.findViewById(co.rios.aeqhq.R.id.rv_recipients);
        NoticesEnv.until(() -> list.getAdapter().getItemCount() == 3, "the recipients never showed");
        ((EditText) activity.findViewById(co.rios.aeqhq.R.id.et_search_recipients)).setText("TH");
        assertEquals(1, list.getAdapter().getItemCount());
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        // A fresh layout pass binds the filtered row, so child 0 is the single match.
        TextView title = list.getChildAt(0).findViewById(co.rios.aeqhq.R.id.tv_recipient_title);
        assertEquals("Maths batch", title.getText().toString());
        // The title is set as Spanned text rather than a plain String, which means it carries
        // styling spans.
        assertTrue(title.getText() instanceof android.text.Spanned);
    }
}
