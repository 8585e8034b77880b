package app.announcement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.notification.NoticesEnv;
import co.classplus.app.ui.common.videostore.batchdetail.OnlineBatchDetailActivity;
import co.classplus.app.ui.tutor.batchdetails.BatchDetailsActivity;
import co.classplus.app.ui.tutor.batchdetails.students.addstudent.addfromcontacts.AddStudentFromContactsActivity;
import co.classplus.app.ui.tutor.batchdetails.announcements.sendservice.SendNewNoticeService;
import co.classplus.app.ui.tutor.composemessage.CreateMessageActivity;
import co.classplus.app.utils.AppConstants;

/**
 * A batch's notice history in its tab of the batch screen: paged from the server under date headers,
 * an attachment opened from its row, searched and created (an empty notice refused; the sent one
 * joins the history); and a
 * course's notice awaiting the reseller's decision accepted from its row in the course screen's notices
 * tab, whose create row opens the course notice form.
 */
@RunWith(RobolectricTestRunner.class)
public class NoticeHistoryTest {

    @Rule
    public final NoticesEnv env = new NoticesEnv();

    @Before
    public void setUp() {
        // Runs once the rule has built the data manager, so each test begins as a tutor; the
        // student test changes sides through its own helper.
        env.dataManager.setCurrentUserType(AppConstants.UserType.TUTOR.getValue());
    }

    /**
     * Builds one notice's JSON: the description reads "Notice " plus the id, and day fills the
     * two-digit day of createdAt, so equal days share one header in the list. Only id 0 carries an
     * attachment, which is why the attachment steps click the row holding notice 0. Status 1 is
     * used for ordinary notices and 0 for one awaiting the reseller's decision; for example
     * notice(41, "02", 0) is that case.
     */
    private static String notice(int id, String day, int status) {
        return "{\"id\":" + id + ",\"description\":\"Notice " + id + "\",\"tutorName\":\"Asha\",\"status\":" + status
                + ",\"createdAt\":\"2024-05-" + day + "T09:30:00.000Z\""
                + (id == 0 ? ",\"attachments\":[{\"url\":\"http://127.0.0.1/files/n0.pdf\"}]}" : "}");
    }

    @Test
    public void batchNoticesArePagedOpenedSearchedAndCreated_theSentNoticesBroadcastHadNoReceiver() throws Exception {
        // Ids 0 to 5 fall on day 02 and ids 6 to 9 on day 01, giving two date headers over ten
        // notices.
        StringBuilder page = new StringBuilder();
        for (int i = 0; i < 10; i++) {
            page.append(i == 0 ? "" : ",").append(notice(i, i < 6 ? "02" : "01", 1));
        }
        // The first page also carries a non-zero totalStudentsInBatch; with 0, as the second test
        // shows, the create button opens a dialog instead of the form.
        env.server.answer("GET", "batches/B12/announcements", "{\"data\":{\"announcementData\":[" + page + "],\"totalStudentsInBatch\":25}}");
        // Notice 10 is on day 01, the group already at the end of the list, so it needs no new
        // header and the count goes from 13 to 14.
        env.server.answer("GET", "batches/B12/announcements?offset=10", "{\"data\":{\"announcementData\":[" + notice(10, "01", 1) + "]}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BatchDetailsActivity.class)
                .putExtra("PARAM_BATCH_CODE", "B12").putExtra("PARAM_BATCH_ID", 12);
        ActivityController<BatchDetailsActivity> controller = Robolectric.buildActivity(BatchDetailsActivity.class, intent);
        BatchDetailsActivity activity = controller.setup().get();
        // Index 2 is the notices tab; the list is looked up by id only after the tab is selected.
        activity.binding.viewPager.setCurrentItem(2);

        RecyclerView list = activity.findViewById(co.rios.aeqhq.R.id.recyclerviewNotices);
        // the create row, two date headers and the ten notices
        NoticesEnv.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 13, "the notices never showed");
        // isShown is false if the view or any ancestor is not visible, so this holds however the
        // empty block is hidden.
        assertFalse(((View) list.getParent()).findViewById(co.rios.aeqhq.R.id.tv_empty_title).isShown()); // the empty note hides with its block
        // The list request carries the session's access token from the environment's data manager
        // in the x-access-token header.
        assertEquals("token-14", env.server.last("GET", "batches/B12/announcements").header("x-access-token"));
        // scrolled to its end, the list asks for the next page, whose notice joins the last day's group
        list.scrollToPosition(12);
        // Measuring and laying out gives the list a size, so the scroll to its last row actually
        // binds view holders; without a layout none exist and the end is never reached.
        list.measure(0, 0);
        list.layout(0, 0, 480, 1600);
        NoticesEnv.until(() -> list.getAdapter().getItemCount() == 14, "the next page never showed");
        // getNoticeHistories holds headers and notices but not the create row. A header, notices 0
        // to 5, a header and notices 6 to 9 take indices 0 to 11, so the appended notice 10 sits
        // at index 12, adapter position 13.
        assertEquals(10, ((NoticeHistoryAdapter) list.getAdapter()).getNoticeHistories().get(12).getId());
        // shown again after the next tab, the tab is not loaded again (its last page was added once more)
        shownAgain(activity.binding.viewPager, list, 14);

        // a notice's row opens its attachment
        shadowOf(env.app).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES,
                android.Manifest.permission.READ_MEDIA_VIDEO, android.Manifest.permission.READ_MEDIA_AUDIO);
        // Back at the top, the new layout binds the first rows again, so the holder at adapter
        // position 2 (create row, header, then notice 0) exists for the check and the click below.
        list.scrollToPosition(0);
        list.layout(0, 0, 480, 1600);
        // mended: the time stood straight after "at" (its string's trailing space was dropped)
        assertTrue(((TextView) list.findViewHolderForAdapterPosition(2).itemView.findViewById(co.rios.aeqhq.R.id.tv_announcement_details)).getText().toString().matches("By Asha at \\d\\d:\\d\\d .M"));
        // With the read-media permissions already granted, clicking notice 0's row starts an
        // ACTION_VIEW intent whose data is the attachment's URL.
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("http://127.0.0.1/files/n0.pdf", open.getDataString());
        // The search view and the create button live in the list's parent, the tab's root view.
        View tab = (View) list.getParent();

        // The reload after searching is answered with a single notice on one day, so the list
        // becomes create row, header and notice: 3 rows.
        env.server.answer("GET", "batches/B12/announcements", "{\"data\":{\"announcementData\":[" + notice(2, "02", 1) + "],\"totalStudentsInBatch\":25}}");
        ((SearchView) tab.findViewById(co.rios.aeqhq.R.id.search_view)).setQuery("exam", false);
        // Both conditions are awaited together, so a count of 3 cannot come from a request made
        // before the query reached the server.
        NoticesEnv.until(() -> "exam".equals(env.server.last("GET", "batches/B12/announcements").query.get("search"))
                && list.getAdapter().getItemCount() == 3, "the search never reloaded the notices");

        // The first page reported 25 students, so the create button opens the compose form
        // carrying the batch code rather than the no-students dialog.
        tab.findViewById(co.rios.aeqhq.R.id.btn_make_announcement).performClick();
        Intent compose = shadowOf(activity).getNextStartedActivity();
        assertEquals(CreateMessageActivity.class.getName(), compose.getComponent().getClassName());
        assertEquals("B12", compose.getStringExtra("PARAM_BATCH_CODE"));

        // the notice is written in the form and handed to the background send
        CreateMessageActivity form = Robolectric.buildActivity(CreateMessageActivity.class, compose).setup().get();
        // Sending an empty notice only shows a toast; a null from getNextStartedService confirms
        // no background send was started.
        form.findViewById(co.rios.aeqhq.R.id.btn_send).performClick();
        assertEquals("Please write the notice first", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(env.app).getNextStartedService());
        ((android.widget.EditText) form.findViewById(co.rios.aeqhq.R.id.et_message)).setText("Test on Monday");
        ((android.widget.CheckBox) form.findViewById(co.rios.aeqhq.R.id.cb_send_sms)).setChecked(true);
        form.findViewById(co.rios.aeqhq.R.id.btn_send).performClick();
        // The form does not post the notice itself: it starts SendNewNoticeService with the batch
        // code, the message and the SMS flag as extras, then finishes.
        Intent send = shadowOf(env.app).getNextStartedService();
        assertEquals(SendNewNoticeService.class.getName(), send.getComponent().getClassName());
        assertEquals("B12", send.getStringExtra(SendNewNoticeService.PARAM_BATCH_CODE));
        assertEquals("Test on Monday", send.getStringExtra(SendNewNoticeService.PARAM_MESSAGE));
        assertTrue(send.getBooleanExtra(SendNewNoticeService.PARAM_SEND_SMS, false));
        assertTrue(form.isFinishing());

        // once the background send is done, the history shows the new notice (mended: nothing received its broadcast)
        env.server.answer("POST", "batches/B12/announcements", "{\"data\":{\"announcementData\":[" + notice(11, "03", 1) + "]}}");
        // Both the service's POST and the history's reload are answered with notice 11 on a new
        // day, so afterwards the list is create row, header and notice 11, which sits at index 1
        // of getNoticeHistories.
        env.server.answer("GET", "batches/B12/announcements", "{\"data\":{\"announcementData\":[" + notice(11, "03", 1) + "],\"totalStudentsInBatch\":25}}");
        // The captured intent is fed to a Robolectric-built service. startCommand(0, 1) delivers
        // it with no flags and start id 1, which runs the send the history then has to show.
        Robolectric.buildService(SendNewNoticeService.class, send).create().startCommand(0, 1);
        NoticesEnv.until(() -> list.getAdapter().getItemCount() == 3
                && ((NoticeHistoryAdapter) list.getAdapter()).getNoticeHistories().get(1).getId() == 11, "the sent notice never showed in the history");
        controller.destroy();
    }

    @Test
    public void aBatchWithoutStudentsIsSentToAddThemInsteadOfTheForm() throws Exception {
        // An empty first page with totalStudentsInBatch 0: the tab must show its empty block, and
        // creating a notice leads to adding students instead.
        env.server.answer("GET", "batches/B12/announcements", "{\"data\":{\"announcementData\":[],\"totalStudentsInBatch\":0}}");
        BatchDetailsActivity activity = Robolectric.buildActivity(BatchDetailsActivity.class, new Intent(env.app, BatchDetailsActivity.class)
                .putExtra("PARAM_BATCH_CODE", "B12").putExtra("PARAM_BATCH_ID", 12)).setup().get();
        activity.binding.viewPager.setCurrentItem(2);
        View empty = activity.findViewById(co.rios.aeqhq.R.id.ll_no_announcements);
        TextView title = empty.findViewById(co.rios.aeqhq.R.id.tv_empty_title);
        // the empty block shows from the start: its title comes with the answer, and the batch's student count with it
        NoticesEnv.until(() -> empty.getVisibility() == View.VISIBLE
                && activity.getString(co.rios.aeqhq.R.string.no_announcements).contentEquals(title.getText()), "the empty history never showed");
        // The create button raises a dialog; ShadowDialog returns the most recent one so its title
        // and done button can be read.
        activity.findViewById(co.rios.aeqhq.R.id.btn_make_announcement).performClick();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("No students added", ((TextView) dialog.findViewById(co.rios.aeqhq.R.id.tv_dialog_title)).getText().toString());
        // Confirming starts the add-from-contacts screen for the same batch code, not the compose
        // form.
        dialog.findViewById(co.rios.aeqhq.R.id.tv_done).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AddStudentFromContactsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("B12", next.getStringExtra("PARAM_BATCH_CODE"));
    }

    @Test
    public void courseNoticesAreAskedForAPageAtATime() throws Exception {
        // Ten course notices, all on day 02, give a single header: create row, header and ten
        // notices make 12 rows. Notice 40 on day 01 from the offset-10 page brings its own header,
        // giving 14.
        StringBuilder page = new StringBuilder();
        for (int i = 0; i < 10; i++) page.append(i == 0 ? "" : ",").append(notice(30 + i, "02", 1));
        env.server.answer("GET", "v2/course/announcement/get/7", "{\"data\":{\"announcements\":[" + page + "]}}");
        env.server.answer("GET", "v2/course/announcement/get/7?offset=10", "{\"data\":{\"announcements\":[" + notice(40, "01", 1) + "]}}");
        OnlineBatchDetailActivity activity = Robolectric.buildActivity(OnlineBatchDetailActivity.class,
                new Intent(env.app, OnlineBatchDetailActivity.class).putExtra("PARAM_COURSE_ID", 7)).setup().get();
        ((ViewPager) activity.findViewById(co.rios.aeqhq.R.id.view_pager_course)).setCurrentItem(2);
        RecyclerView list = activity.findViewById(co.rios.aeqhq.R.id.recyclerviewNotices);
        // the create row, the date header and the ten notices; then the next day's header and notice
        NoticesEnv.until(() -> list.getAdapter().getItemCount() == 12, "the course's notices never showed");
        // Position 11 is the last row; after the layout binds it, the tab asks for the page at
        // offset 10.
        list.scrollToPosition(11);
        list.measure(0, 0);
        list.layout(0, 0, 480, 1600);
        NoticesEnv.until(() -> list.getAdapter().getItemCount() == 14, "the next page never showed");
        shownAgain((ViewPager) activity.findViewById(co.rios.aeqhq.R.id.view_pager_course), list, 14);
    }

    /** Shows the next tab and the notices tab again, then a tab two away and the notices tab again: the list keeps its rows. */
    private static void shownAgain(ViewPager pager, RecyclerView list, int rows) throws InterruptedException {
        // Switching to the neighbouring tab and back. The sleep and the main-looper idle let any
        // reload or page request land before the count is checked, so a duplicated page would show
        // up here.
        pager.setCurrentItem(1);
        pager.setCurrentItem(2);
        Thread.sleep(300);
        // Idling the main looper runs the callbacks posted to it, such as adapter updates from
        // finished requests.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(rows, list.getAdapter().getItemCount());
        // (mended: the pager dropped the tab's view two tabs away, and the remade view added the last page again)
        pager.setCurrentItem(0, false);
        pager.setCurrentItem(2, false);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(rows, ((RecyclerView) pager.findViewById(co.rios.aeqhq.R.id.recyclerviewNotices)).getAdapter().getItemCount());
    }

    @Test
    public void courseNoticeIsAcceptedAndWrittenFromTheCourseScreen() throws Exception {
        // Status 0 puts this notice in the state awaiting the reseller's decision, which the
        // adapter shows with a SelectionViewHolder at position 2.
        env.server.answer("GET", "v2/course/announcement/get/7", "{\"data\":{\"announcements\":[" + notice(41, "02", 0) + "]}}");
        // The decision endpoint carries the course id (7) and the notice id (41) in its path.
        env.server.answer("POST", "v2/course/announcement/reseller/update/7/41", "{\"status\":\"success\"}");
        Intent intent = new Intent(env.app, OnlineBatchDetailActivity.class).putExtra("PARAM_COURSE_ID", 7).putExtra("PARAM_COURSE_NAME", "Algebra");
        ActivityController<OnlineBatchDetailActivity> controller = Robolectric.buildActivity(OnlineBatchDetailActivity.class, intent);
        OnlineBatchDetailActivity activity = controller.setup().get();
        ((ViewPager) activity.findViewById(co.rios.aeqhq.R.id.view_pager_course)).setCurrentItem(2);

        RecyclerView list = activity.findViewById(co.rios.aeqhq.R.id.recyclerviewNotices);
        // the create row, the date header and the notice awaiting the reseller's decision
        NoticesEnv.until(() -> list.getAdapter().getItemCount() == 3, "the course's notices never showed");
        // The layout creates the view holders, so findViewHolderForAdapterPosition returns
        // non-null.
        list.measure(0, 0);
        list.layout(0, 0, 480, 1600);
        assertTrue(list.findViewHolderForAdapterPosition(2) instanceof SelectionViewHolder);
        // Tapping accept posts to the decision endpoint with accept=1 in its query.
        list.findViewHolderForAdapterPosition(2).itemView.findViewById(co.rios.aeqhq.R.id.iv_accept).performClick();
        NoticesEnv.until(() -> env.server.last("POST", "v2/course/announcement/reseller/update/7/41") != null, "nothing was accepted");
        assertEquals("1", env.server.last("POST", "v2/course/announcement/reseller/update/7/41").query.get("accept"));

        // Position 0 is the create row; its add button opens the compose form for this course.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(co.rios.aeqhq.R.id.button_add_notice).performClick();
        Intent compose = shadowOf(activity).getNextStartedActivity();
        CreateMessageActivity form = Robolectric.buildActivity(CreateMessageActivity.class, compose).setup().get();
        ((android.widget.EditText) form.findViewById(co.rios.aeqhq.R.id.et_message)).setText("New chapter is out");
        form.findViewById(co.rios.aeqhq.R.id.btn_send).performClick();
        // For a course, the service intent carries the course id, and the SMS flag is false
        // because its box was never checked.
        Intent send = shadowOf(env.app).getNextStartedService();
        assertEquals(7, send.getIntExtra(SendNewNoticeService.PARAM_COURSE_ID, -1));
        assertFalse(send.getBooleanExtra(SendNewNoticeService.PARAM_SEND_SMS, true));

        // the background send, refused once for a lapsed session, renews it and sends again
        env.server.answer("POST", "v2/course/announcement/add/7", "{\"status\":\"success\"}");
        // The one-time 401 is registered after the lasting success answer and is served first, so
        // the first add is refused and only the retry succeeds.
        env.server.answerOnce("POST", "v2/course/announcement/add/7", 401, "{\"message\":\"expired\"}");
        // Renewing the session returns a new access token, which the retried add must carry.
        env.server.answer("POST", "users/refreshAccessToken", "{\"data\":{\"token\":\"token-15\",\"tokenExpiryTime\":\"2030-01-01\"}}");
        Robolectric.buildService(SendNewNoticeService.class, send).create().startCommand(0, 1);
        // Exactly two add requests are expected: the refused one and the retry, sent with the
        // renewed token.
        NoticesEnv.until(() -> env.server.count("POST", "v2/course/announcement/add/7") == 2
                && "token-15".equals(env.server.last("POST", "v2/course/announcement/add/7").header("x-access-token")), "the notice was not sent again");
        controller.destroy();
    }

    /** The student's side: from the student home, their batch's announcements tab shows the batch's notices, with nothing to create; a notice's row opens its attachment. */
    @Test
    public void aStudentSeesTheBatchsNoticesInItsTab() throws Exception {
        // A student's batch notices come from a students/ path rather than batches/. The single
        // notice is id 0, the one with an attachment.
        env.server.answer("GET", "students/B31/announcements", "{\"data\":{\"announcementData\":[" + notice(0, "02", 1) + "]}}");
        // The helper opens the student's batch screen from the student home with its Announcements
        // tab selected.
        co.classplus.app.ui.student.batchdetails.StudentBatchDetailsActivity screen = app.batch.BatchPresentersTest.openStudentBatch31(env, "Announcements");
        RecyclerView list = screen.findViewById(co.rios.aeqhq.R.id.recyclerviewNotices);
        // The student's list has no create row: the header and the one notice make 2 rows, with
        // notice 0 at index 1 of getNoticeHistories and at adapter position 1.
        NoticesEnv.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2, "the notices never showed");
        assertEquals("Notice 0", ((NoticeHistoryAdapter) list.getAdapter()).getNoticeHistories().get(1).getDescription());
        // The create button must not be shown on the student's side.
        assertFalse(screen.findViewById(co.rios.aeqhq.R.id.btn_make_announcement).isShown());
        shadowOf(env.app).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES,
                android.Manifest.permission.READ_MEDIA_VIDEO, android.Manifest.permission.READ_MEDIA_AUDIO);
        list.measure(0, 0);
        list.layout(0, 0, 480, 1600);
        // As on the tutor's side, clicking the row of notice 0 starts a view intent for its
        // attachment URL.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("http://127.0.0.1/files/n0.pdf", shadowOf(screen).getNextStartedActivity().getDataString());
    }
}
