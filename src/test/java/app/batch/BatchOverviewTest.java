/*
 * Robolectric tests drive the tutor's batch screen, opened on its overview tab, against the
 * environment's server, which answers each method and path with canned JSON and records every
 * request for later checks through last(). Most tests register the overview answer, open the
 * activity through open(), which waits until the batch name is shown, then tap views and check the
 * next started activity, the latest dialog or toast, or the body of the recorded request. The
 * shared controller field lets a test pause, restart or recreate the same activity after open().
 * The last two tests build BatchDetailViewModel directly to check study-material deletion and the
 * faculty-name formatting.
 */
package app.batch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

import app.homework.HomeworkServerEnv;
import app.presenters.BatchDetailViewModel;
import co.classplus.app.data.model.batch.settings.BatchOwner;
import co.classplus.app.ui.base.ResourceStatus;
import co.classplus.app.ui.tutor.batchTimings.BatchTimingActivity;
import co.classplus.app.ui.tutor.batchdetails.BatchDetailsActivity;
import co.classplus.app.ui.tutor.batchdetails.students.addstudent.addfromcontacts.AddStudentFromContactsActivity;
import co.classplus.app.ui.tutor.smsrecharge.SmsRechargeActivity;
import co.rios.aeqhq.R;
import io.reactivex.disposables.CompositeDisposable;
import v3.FragmentBatchDetailsBinding;

/**
 * A tutor opens a batch and its first tab, the overview, shows the batch's
 * timings, students and faculty from the server; unarchiving, deleting the live class and sharing
 * the batch go out from it. Then the live card's eligibility sheet and the names rule.
 */
@RunWith(RobolectricTestRunner.class)
public class BatchOverviewTest {

    /**
     * Rebuilt for each test as a tutor environment; the activity reaches the server through
     * env.dataManager, and the header check below expects this environment's token.
     */
    @Rule
    public final HomeworkServerEnv env = HomeworkServerEnv.tutor();

    /**
     * Live card JSON with canDelete 1 and liveSessionId 5; the delete step expects that id in the
     * path v2/live/delete/5.
     */
    private static final String LIVE_CARD = "{\"text1\":\"Live at 5\",\"cta\":{\"text\":\"GO LIVE\"},\"canDelete\":1,"
            + "\"liveSessionId\":5,\"isAgora\":2}";

    /**
     * Builds the overview answer: archived goes into isArchive (1 makes the primary button read
     * unarchive), and liveCard is spliced in raw, so it must be a whole JSON object. The answer
     * has one timing, two students and one faculty. ownerId is written as the literal text
     * "ownerId": followed by getCacheSize(); onlyTheOwnerUnarchives replaces exactly that text
     * with 999, so the field must keep this form.
     */
    private String batch(int archived, String liveCard) {
        return "{\"data\":{\"batchCode\":\"B1\",\"name\":\"Algebra 9\",\"ownerId\":" + env.dataManager.getCacheSize()
                + ",\"isArchive\":" + archived + ",\"subjects\":[\"Maths\"],\"shareMessage\":\"Join B1\","
                + "\"timings\":[{\"day\":1,\"start\":\"09:00:00\",\"end\":\"10:00:00\"}],\"currentStudentsCount\":2,"
                + "\"students\":[{\"name\":\"Asha Rao\"},{\"name\":\"Ravi Kumar\"}],\"faculties\":[{\"name\":\"Meera Iyer\"}],"
                + "\"liveCard\":" + liveCard + "}}";
    }

    /**
     * Clicks tv_done on the most recent dialog, so it only confirms the right thing when the
     * preceding click has just opened a confirmation dialog.
     */
    private static void confirm() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_done).performClick();
    }

    /**
     * Assigned by open(); the timings and rotation tests call pause, restart or recreate on it, so
     * open() must run first.
     */
    private ActivityController<BatchDetailsActivity> controller;

    /**
     * Takes a one-element array as an out parameter so the caller gets the activity as well as the
     * returned binding. The binding is made from the first fragment in the manager, which is taken
     * to be the overview. Each caller's answer must keep the name "Algebra 9", because the wait
     * only ends once that name is shown.
     */
    private FragmentBatchDetailsBinding open(BatchDetailsActivity[] activity) throws Exception {
        Intent intent = new Intent(env.app, BatchDetailsActivity.class)
                .putExtra(BatchDetailsActivity.PARAM_BATCH_CODE, "B1").putExtra(BatchDetailsActivity.PARAM_BATCH_ID, 1);
        // setup() runs create, start and resume, which makes the screen ask the server for the
        // overview.
        controller = Robolectric.buildActivity(BatchDetailsActivity.class, intent);
        activity[0] = controller.setup().get();
        FragmentBatchDetailsBinding view = FragmentBatchDetailsBinding.bind(
                activity[0].getSupportFragmentManager().getFragments().get(0).requireView());
        // Waiting on the shown name, not on the request, ensures the answer has been parsed and
        // bound before any view is read.
        HomeworkServerEnv.await(() -> "Algebra 9".contentEquals(view.tvBatchName.getText()));
        return view;
    }

    @Test
    public void overviewShowsTheBatchAndItsActionsReachTheServer() throws Exception {
        // isArchive 1, so the primary action offers to unarchive.
        env.server.answer("GET", "v2/batches/B1/overview", batch(1, LIVE_CARD));
        BatchDetailsActivity[] opened = new BatchDetailsActivity[1];
        FragmentBatchDetailsBinding view = open(opened);
        BatchDetailsActivity activity = opened[0];
        // The request carries the tutor environment's token as x-access-token.
        assertEquals("tutor-token", env.server.last("GET", "v2/batches/B1/overview").header("x-access-token"));
        // Two students are shown by first name joined with "and".
        assertEquals("Asha and Ravi", view.tvStudentNames.getText().toString());
        assertEquals("Meera Iyer", view.tvFacultyNames.getText().toString());
        assertEquals(1, view.rvTimings.getAdapter().getItemCount());
        assertEquals(activity.getString(R.string.unarchive_batch), view.btnPrimaryAction.getText().toString());
        assertTrue(!view.llNoAnnouncements.isShown()); // a tutor's overview hides the announcements block with its empty note

        // The second overview answer replaces the first, so the reload after unarchiving returns
        // isArchive 0 and the share icon appears; the wait on ivShare relies on that.
        env.server.answer("PATCH", "v2/batches/archive", "{\"status\":\"success\"}");
        env.server.answer("GET", "v2/batches/B1/overview", batch(0, LIVE_CARD));
        view.btnPrimaryAction.performClick();
        confirm();
        HomeworkServerEnv.await(() -> view.ivShare.isShown());
        // The PATCH body sends isArchive 0, the value the batch moves to.
        assertEquals(0, env.server.last("PATCH", "v2/batches/archive").json().getAsJsonObject().get("isArchive").getAsInt());

        env.server.answer("DELETE", "v2/live/delete/5", "{\"status\":\"success\"}");
        // The live card's options sheet lists delete as its second option; its confirmation dialog
        // must be accepted before the DELETE goes out.
        view.llLiveStream.ivOptions.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_option_2).performClick();
        confirm();
        HomeworkServerEnv.await(() -> env.server.last("DELETE", "v2/live/delete/5") != null);

        view.tvViewTimings.performClick();
        // A tutor's overview opens the timings screen with editing allowed.
        assertTrue(shadowOf(activity).getNextStartedActivity().getBooleanExtra(BatchTimingActivity.PARAM_CAN_EDIT, false));

        view.ivShare.performClick();
        Intent share = shadowOf(activity).getNextStartedActivity();
        // The share intent is aimed at one fixed package and carries the batch's shareMessage as
        // its text.
        assertEquals("com.whatsapp", share.getPackage());
        assertEquals("Join B1", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    /** A tutor without live credits gets the eligibility sheet, whose button opens the recharge. */
    @Test
    public void goingLiveWithoutEligibilityOffersTheRecharge() throws Exception {
        // This card has isLiveClassEligible 0 and showRechargeButton 1, so tapping its CTA shows
        // the sheet with eligibilityText instead of going live.
        env.server.answer("GET", "v2/batches/B1/overview", batch(0, "{\"text1\":\"Go live\",\"cta\":{\"text\":\"GO LIVE\"},"
                + "\"isLiveClassEligible\":0,\"eligibilityText\":\"Recharge to go live\",\"showRechargeButton\":1}"));
        BatchDetailsActivity[] activity = new BatchDetailsActivity[1];
        open(activity).llLiveStream.tvCta.performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertEquals("Recharge to go live", ((TextView) sheet.findViewById(R.id.description_tv)).getText().toString());
        sheet.findViewById(R.id.btn_purchase).performClick();
        Intent recharge = shadowOf(activity[0]).getNextStartedActivity();
        assertEquals(SmsRechargeActivity.class.getName(), recharge.getComponent().getClassName());
        // The recharge screen is opened with the boolean extra "live" set.
        assertTrue(recharge.getBooleanExtra("live", false));
    }

    /** Only the batch's owner unarchives it: anyone else is told to ask them, and nothing is sent. */
    @Test
    public void onlyTheOwnerUnarchives() throws Exception {
        // Swapping ownerId to 999 makes the current user not the owner; the replace only works
        // while batch() writes the field in exactly this text.
        env.server.answer("GET", "v2/batches/B1/overview", batch(1, LIVE_CARD).replace("\"ownerId\":" + env.dataManager.getCacheSize(), "\"ownerId\":999"));
        BatchDetailsActivity[] activity = new BatchDetailsActivity[1];
        open(activity).btnPrimaryAction.performClick();
        assertEquals(activity[0].getString(R.string.ask_onwer_to_unarchive), ShadowToast.getTextOfLatestToast());
        // No PATCH recorded means the refusal happened before any request.
        assertNull(env.server.last("PATCH", "v2/batches/archive"));
    }

    /** An archived batch is not active: its homework tab adds none (the host called every batch active). */
    @Test
    public void anArchivedBatchsHomeworkTabAddsNoHomework() throws Exception {
        env.server.answer("GET", "v2/batches/B1/overview", batch(1, LIVE_CARD));
        // An empty homework list with 18 students, so the tab shows its empty state while the
        // archived batch blocks adding.
        env.server.answer("GET", "v3/1/homeworks?offset=0", "{\"data\":{\"totalStudentsInBatch\":18,\"homework\":[]}}");
        BatchDetailsActivity activity = tapAddHomework();
        // Nothing started for result shows the add action was refused.
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }

    /** The homework tab learns the owner once the overview loads: in a batch without students the owner is offered to add them. */
    @Test
    public void theOwnerOfABatchWithoutStudentsIsOfferedToAddThem() throws Exception {
        env.server.answer("GET", "v2/batches/B1/overview", batch(0, LIVE_CARD));
        // totalStudentsInBatch 0 makes the add action first ask to add students; confirm() accepts
        // that dialog.
        env.server.answer("GET", "v3/1/homeworks?offset=0", "{\"data\":{\"totalStudentsInBatch\":0,\"homework\":[]}}");
        BatchDetailsActivity activity = tapAddHomework();
        confirm();
        assertEquals(AddStudentFromContactsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** Students added from the overview's add button show on the overview when the contacts screen closes. */
    @Test
    public void studentsAddedFromTheOverviewShowOnIt() throws Exception {
        env.server.answer("GET", "v2/batches/B1/overview", batch(0, LIVE_CARD));
        BatchDetailsActivity[] activity = new BatchDetailsActivity[1];
        FragmentBatchDetailsBinding view = open(activity);
        view.llAddStudents.performClick();
        Intent add = shadowOf(activity[0]).getNextStartedActivity();
        // Registered before the result is delivered so the reload it triggers gets three students,
        // with one more name after the second.
        env.server.answer("GET", "v2/batches/B1/overview", batch(0, LIVE_CARD).replace("\"currentStudentsCount\":2", "\"currentStudentsCount\":3")
                .replace("{\"name\":\"Ravi Kumar\"}", "{\"name\":\"Ravi Kumar\"},{\"name\":\"Dev Shah\"}"));
        // Returning RESULT_OK for the add intent is what makes the overview reload.
        shadowOf(activity[0]).receiveResult(add, android.app.Activity.RESULT_OK, new Intent());
        // Three names are joined with a comma, then "and" before the last.
        HomeworkServerEnv.await(() -> "Asha, Ravi and Dev".contentEquals(view.tvStudentNames.getText()));
    }

    /** The owner's add-faculty sheet opens the phone's contacts to add faculty. */
    @Test
    public void theOwnersAddFacultySheetOpensTheContactsForFaculty() throws Exception {
        env.server.answer("GET", "v2/batches/B1/overview", batch(0, LIVE_CARD));
        BatchDetailsActivity[] activity = new BatchDetailsActivity[1];
        open(activity).llAddFaculty.performClick();
        // The second option of the add-faculty sheet opens the contacts screen in faculty mode.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_option_2).performClick();
        Intent add = shadowOf(activity[0]).getNextStartedActivity();
        assertEquals(AddStudentFromContactsActivity.class.getName(), add.getComponent().getClassName());
        assertTrue(add.getBooleanExtra(AddStudentFromContactsActivity.PARAM_ADD_FACULTY, false));
    }

    /** A class added on the timings screen shows on the overview when the tutor comes back to it. */
    @Test
    public void timingsAddedOnTheTimingsScreenShowOnReturn() throws Exception {
        env.server.answer("GET", "v2/batches/B1/overview", batch(0, LIVE_CARD));
        BatchDetailsActivity[] activity = new BatchDetailsActivity[1];
        FragmentBatchDetailsBinding view = open(activity);
        view.ivEditTimings.performClick();
        assertEquals(BatchTimingActivity.class.getName(), shadowOf(activity[0]).getNextStartedActivity().getComponent().getClassName());
        // The new answer is registered while the activity is stopped, so only the restart's reload
        // can pick it up.
        controller.pause().stop();
        // The replace closes the first timing and inserts a second one for day 3 before the
        // students count.
        env.server.answer("GET", "v2/batches/B1/overview", batch(0, LIVE_CARD).replace("}],\"currentStudentsCount",
                "},{\"day\":3,\"start\":\"11:00:00\",\"end\":\"12:00:00\"}],\"currentStudentsCount"));
        controller.restart().resume();
        HomeworkServerEnv.await(() -> view.rvTimings.getAdapter().getItemCount() == 2);
    }

    /** Turning the device keeps the batch open: the restored overview shows the batch again. */
    @Test
    public void theBatchStaysOpenWhenTheDeviceIsTurned() throws Exception {
        env.server.answer("GET", "v2/batches/B1/overview", batch(0, LIVE_CARD));
        open(new BatchDetailsActivity[1]);
        // recreate() returns a new activity instance; the binding from open() belongs to the old
        // one, so the view is bound again from the new fragment.
        BatchDetailsActivity turned = controller.recreate().get();
        FragmentBatchDetailsBinding view = FragmentBatchDetailsBinding.bind(turned.getSupportFragmentManager().getFragments().get(0).requireView());
        HomeworkServerEnv.await(() -> "Asha and Ravi".contentEquals(view.tvStudentNames.getText()));
    }

    /** Opens the batch on its homework tab and, once the tab's answer is shown, taps its add button. */
    private BatchDetailsActivity tapAddHomework() throws Exception {
        BatchDetailsActivity[] activity = new BatchDetailsActivity[1];
        open(activity);
        // Position 1 of the pager is the homework tab.
        activity[0].binding.viewPager.setCurrentItem(1);
        // Only HomeworkFragment instances are acted on; if none is present nothing is tapped and
        // the caller sees no started activity.
        for (androidx.fragment.app.Fragment f : activity[0].getSupportFragmentManager().getFragments()) {
            if (!(f instanceof homework.ui.HomeworkFragment)) continue;
            // Waits for the empty-state block, shown once the homework answer (an empty list) is
            // bound, so the tap reaches a tab that knows the batch's state.
            HomeworkServerEnv.await(() -> f.requireView().findViewById(R.id.ll_no_homeworks).getVisibility() == View.VISIBLE);
            f.requireView().findViewById(R.id.button_add_homework_header).performClick();
        }
        return activity[0];
    }

    /** Deleting a batch's study material posts its url emptied, and the delete reports success. */
    @Test
    public void theBatchsStudyMaterialIsDeleted() throws Exception {
        env.server.answer("POST", "v2/batches/B1/study-material", "{\"status\":\"success\"}");
        // Built directly, outside any screen, with the environment's data manager, schedulers and
        // delegate.
        BatchDetailViewModel viewModel = new BatchDetailViewModel(env.dataManager, new CompositeDisposable(),
                env.schedulers, env.delegate(), env.app);
        viewModel.deleteStudyMaterial("B1");
        // The live data starts without a value, so the null check comes before reading the status.
        HomeworkServerEnv.await(() -> viewModel.getStudyMaterialDeleteLiveData().getValue() != null
                && viewModel.getStudyMaterialDeleteLiveData().getValue().getStatus() == ResourceStatus.SUCCESS);
        // The POST body sends batchStudyMaterialUrl as an empty string.
        assertEquals("", env.server.last("POST", "v2/batches/B1/study-material").json().getAsJsonObject()
                .get("batchStudyMaterialUrl").getAsString());
    }

    @Test
    public void namesBeyondThreeAreCounted() {
        // Only formatFacultyNames is used here; no request is made.
        BatchDetailViewModel viewModel = new BatchDetailViewModel(env.dataManager, new CompositeDisposable(),
                env.schedulers, env.delegate(), env.app);
        BatchOwner[] owners = new Gson().fromJson("[{\"name\":\"Asha Rao\"},{\"name\":\"Ravi Kumar\"},"
                + "{\"name\":\"Meera\"},{\"name\":\"Dev\"},{\"name\":\"Ira\"}]", BatchOwner[].class);
        // Five names with a count of 5: the first three first names are shown, joined by commas
        // and "and", then 5 - 3 = 2 others.
        assertEquals("Asha, Ravi, Meera and 2 others",
                viewModel.formatFacultyNames(new ArrayList<>(Arrays.asList(owners)), 5));
    }
}
