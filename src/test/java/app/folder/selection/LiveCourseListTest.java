package app.folder.selection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.homework.HomeworkServerEnv;
import co.classplus.app.ui.tutor.batchdetails.BatchDetailsActivity;
import co.classplus.app.utils.AppConstants;
import v3.FragmentBatchDetailsBinding;
import co.classplus.app.ClassplusApplication;
import co.classplus.app.ui.common.liveClasses.AgoraLiveClassesActivity;
import com.google.gson.JsonObject;
import co.classplus.app.ui.common.liveClasses.courseList.CourseListLiveActivity;
import co.rios.aeqhq.R;
import stubs.server.StandInServer;

/**
 * The course picker of a live class, opened with
 * the default course and built by the app's graph, pages the org's courses from the stand-in
 * server, ticks one more and hands the picked ids back; going live creates the course's session when
 * the course screen duplicates an upcoming class, or the batch's when the batch screen's live card starts a new one;
 * the live card edits or, once confirmed, deletes the batch's scheduled class.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveCourseListTest {
    @Rule
    public final HomeworkServerEnv env = new HomeworkServerEnv();
    /**
     * Set only by the course-list test, so tearDown has to allow for null.
     */
    private ActivityController<CourseListLiveActivity> controller;

    @After
    public void tearDown() {
        if (controller != null) controller.destroy();
    }

    @Test
    public void listsCoursesAndHandsBackThePickedOnes() throws Exception {
        // Physics (3) arrives already selected and Maths (4) arrives unselected, on one page.
        env.server.answer("GET", "v2/courses/list", "{\"data\":{\"courseList\":["
                + "{\"id\":3,\"name\":\"Physics\",\"isSelected\":1},{\"id\":4,\"name\":\"Maths\",\"isSelected\":0}]}}");
        // The picker opens with course 3 ticked, and course 3 is also its default.
        ArrayList<Integer> selected = new ArrayList<>(List.of(3));
        Intent intent = new Intent(env.app, CourseListLiveActivity.class)
                .putIntegerArrayListExtra(CourseListLiveActivity.PARAM_SELECTED_COURSES, selected)
                .putExtra(CourseListLiveActivity.PARAM_DEFAULT_COURSE_ID, 3);
        ((ClassplusApplication) env.app).dataManager.setUserName("tutor-token");
        // setup() runs create, start and resume, so the first page request goes out here.
        controller = Robolectric.buildActivity(CourseListLiveActivity.class, intent).setup();
        CourseListLiveActivity activity = controller.get();

        RecyclerView list = activity.findViewById(R.id.rv_course_list_live);
        // The rows are bound only after the server's answer comes back, so the test waits for both
        // of them.
        HomeworkServerEnv.await(() -> list.getChildCount() == 2);
        assertEquals("Maths", ((TextView) list.getChildAt(1).findViewById(R.id.tv_course_name_live)).getText().toString());
        CheckBox physics = list.getChildAt(0).findViewById(R.id.cb_course_selection);
        CheckBox maths = list.getChildAt(1).findViewById(R.id.cb_course_selection);
        assertEquals(true, physics.isChecked());
        // The default course stays ticked and its box is disabled, so it cannot be unticked.
        assertEquals(false, physics.isEnabled());
        StandInServer.Request sent = env.server.last("GET", "v2/courses/list");
        assertEquals("tutor-token", sent.header("x-access-token"));
        // The ids that were already picked travel with the request as the list text "[3]", and the
        // first page starts at offset 0.
        assertEquals("[3]", sent.query.get("selectedCourses"));
        assertEquals("0", sent.query.get("offset"));

        maths.performClick();
        activity.findViewById(R.id.btn_done_course_live).performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The result keeps the id that was passed in first and adds the newly ticked Maths after
        // it, giving [3, 4].
        assertEquals(List.of(3, 4), shadowOf(activity).getResultIntent()
                .getIntegerArrayListExtra(CourseListLiveActivity.PARAM_SELECTED_COURSES));
    }

    @Test
    public void goLiveCreatesTheSessionOfTheCourse() throws Exception {
        ((ClassplusApplication) env.app).dataManager.setUserName("tutor-token");
        env.server.answer("POST", "v2/live/classes/createSession", "{\"status\":\"success\",\"message\":\"You are live\"}");
        // Opens the live form by picking the second option on a course screen, through the folder
        // screen test's helper.
        Intent intent = GlobalFolderScreenTest.liveFormFromCourse(env, R.id.tv_option_2);
        ActivityController<AgoraLiveClassesActivity> live = Robolectric.buildActivity(AgoraLiveClassesActivity.class, intent).setup();
        AgoraLiveClassesActivity activity = live.get();

        ((EditText) activity.findViewById(R.id.et_title)).setText("Optics revision");
        activity.findViewById(R.id.cb_send_sms).performClick();
        // Goes live straight away. The form finishes once the server says success, and the test
        // waits for that below.
        activity.findViewById(R.id.goLive).performClick();

        HomeworkServerEnv.await(activity::isFinishing);
        assertEquals("You are live", ShadowToast.getTextOfLatestToast());
        JsonObject sent = env.server.last("POST", "v2/live/classes/createSession").json().getAsJsonObject();
        assertEquals("tutor-token", env.server.last("POST", "v2/live/classes/createSession").header("x-access-token"));
        // 46 is the course the form was opened for. sendSms is 1 because the SMS box was ticked,
        // and isSchedule is 0.
        assertEquals(46, sent.get("entityId").getAsInt());
        assertEquals("Optics revision", sent.get("title").getAsString());
        assertEquals(1, sent.get("sendSms").getAsInt());
        assertEquals(0, sent.get("isSchedule").getAsInt());
        live.destroy();
    }

    @Test
    public void startingANewLiveClassFromTheBatchCreatesTheBatchsSession() throws Exception {
        env.server.answer("POST", "v2/live/classes/createSession", "{\"status\":\"success\",\"message\":\"You are live\"}");
        // canStartnew 1 lets the third sheet option start a new class on the batch.
        saveFromTheBatchsLiveCard("{\"text1\":\"Live at 5\",\"cta\":{\"text\":\"GO LIVE\"},\"canStartnew\":1,\"liveSessionId\":5,\"isAgora\":1}",
                R.id.tv_option_3);
        JsonObject sent = env.server.last("POST", "v2/live/classes/createSession").json().getAsJsonObject();
        // The entity is batchId 1 from the overview answer, and its type is BATCH rather than a
        // course.
        assertEquals(1, sent.get("entityId").getAsInt());
        assertEquals(AppConstants.EntityType.BATCH.getValue(), sent.get("type").getAsInt());
    }

    @Test
    public void editingTheBatchsScheduledClassUpdatesItInsteadOfCreatingOne() throws Exception {
        // Turns on the new live service. On it, edits go to v3/mm/session as a PATCH.
        env.prefs.setNewLiveServiceEnabled(1);
        env.server.answer("POST", "v2/live/classes/createSession", "{\"status\":\"success\",\"message\":\"You are live\"}");
        env.server.answer("PATCH", "v3/mm/session", "{\"status\":\"success\",\"message\":\"Class updated\"}");
        // The deep link's paramList gives the session id, the entity ids and the stack that the
        // update must echo.
        saveFromTheBatchsLiveCard("{\"text1\":\"Live at 5\",\"canEdit\":1,\"cta\":{\"text\":\"GO LIVE\",\"deeplink\":{\"paramList\":"
                + "{\"sessionId\":7,\"entityName\":\"Algebra 9\",\"entityIds\":[\"1\"],\"stackType\":\"agora\"}}}}", R.id.tv_option_1);
        // Saving an edit must not create a session as well.
        assertNull(env.server.last("POST", "v2/live/classes/createSession"));
        JsonObject sent = env.server.last("PATCH", "v3/mm/session").json().getAsJsonObject();
        assertEquals(7, sent.get("sessionId").getAsInt());
        assertEquals("1", sent.getAsJsonArray("entityIds").get(0).getAsString());
        assertEquals("agora", sent.get("stackType").getAsString());
        assertEquals("Doubts", sent.get("title").getAsString()); // the title typed on the form, not the batch's name
        assertEquals(true, sent.get("showRecordingOnWeb").getAsBoolean()); // the form's show-on-web choice
    }

    /** A card whose call to action carries no deep link: Edit opens no form rather than crashing. */
    @Test
    public void editingAClassWhoseCardHasNoDeepLinkOpensNoForm() throws Exception {
        env.prefs.setNewLiveServiceEnabled(1);
        BatchDetailsActivity batch = pickOnTheBatchsLiveCard("{\"text1\":\"Live at 5\",\"canEdit\":1,\"cta\":{\"text\":\"GO LIVE\"}}",
                R.id.tv_option_1);
        // With no deep link there are no session details to carry, so the batch screen starts no
        // activity.
        assertNull(shadowOf(batch).getNextStartedActivity());
    }

    /** On the other live service the card's Edit saves the batch's class by its live session id instead of creating one. */
    @Test
    public void editingTheBatchsClassOnTheOtherServiceSavesItBySessionId() throws Exception {
        // The new live service stays off here. The same createSession path gets a PATCH for the
        // update.
        env.server.answer("POST", "v2/live/classes/createSession", "{\"status\":\"success\",\"message\":\"You are live\"}");
        env.server.answer("PATCH", "v2/live/classes/createSession", "{\"status\":\"success\",\"message\":\"Class updated\"}");
        saveFromTheBatchsLiveCard("{\"text1\":\"Live at 5\",\"canEdit\":1,\"cta\":{\"text\":\"GO LIVE\"},\"liveSessionId\":5,\"isAgora\":1}",
                R.id.tv_option_1);
        assertNull(env.server.last("POST", "v2/live/classes/createSession"));
        JsonObject sent = env.server.last("PATCH", "v2/live/classes/createSession").json().getAsJsonObject();
        // The session id comes from the card's liveSessionId 5, not from a deep link.
        assertEquals(5, sent.get("liveSessionId").getAsInt());
        assertEquals("Doubts", sent.get("title").getAsString());
    }

    @Test
    public void deletingTheBatchsScheduledClassAsksFirstThenDeletesIt() throws Exception {
        env.prefs.setNewLiveServiceEnabled(1);
        env.server.answer("DELETE", "v3/mm/session", "{\"status\":\"success\"}");
        BatchDetailsActivity batch = pickOnTheBatchsLiveCard("{\"text1\":\"Live at 5\",\"canDelete\":1,\"cta\":{\"text\":\"GO LIVE\",\"deeplink\":"
                + "{\"paramList\":{\"sessionId\":7,\"entityName\":\"Algebra 9\"}}}}", R.id.tv_option_2);
        // Tapping Delete only opens a confirmation dialog, so nothing is sent yet.
        assertNull(env.server.last("DELETE", "v3/mm/session"));
        // Counted before the confirmation, so that the batch screen's reload after the delete
        // shows up as a larger count.
        long loads = overviewLoads();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_done).performClick();
        HomeworkServerEnv.until(() -> overviewLoads() > loads, "the batch was not reloaded after the delete");
        JsonObject sent = env.server.last("DELETE", "v3/mm/session").json().getAsJsonObject();
        assertEquals(7, sent.get("sessionId").getAsInt());
        // Both the session id and the entity name in the delete come from the card's deep link.
        assertEquals("Algebra 9", sent.get("entityName").getAsString());
    }

    private long overviewLoads() {
        // Counts every overview request the server has seen, including the first load.
        return env.server.requests().stream().filter(r -> r.path.contains("v2/batches/B1/overview")).count();
    }

    /** A tutor opens batch B1 with the given live card, picks the card sheet's option and saves the live-class form it opens as "Doubts", shown on the web. */
    private void saveFromTheBatchsLiveCard(String liveCard, int option) throws Exception {
        BatchDetailsActivity batch = pickOnTheBatchsLiveCard(liveCard, option);
        // Builds the form from exactly the intent the batch screen started, so the form gets the
        // extras that the card option put in.
        ActivityController<AgoraLiveClassesActivity> live = Robolectric.buildActivity(AgoraLiveClassesActivity.class,
                shadowOf(batch).getNextStartedActivity()).setup();
        ((EditText) live.get().findViewById(R.id.et_title)).setText("Doubts");
        ((CompoundButton) live.get().findViewById(R.id.switchToggleView)).setChecked(true);
        live.get().findViewById(R.id.goLive).performClick();
        // The form finishes only after the server has answered the save, so the request is on
        // record after this wait.
        HomeworkServerEnv.await(live.get()::isFinishing);
        live.destroy();
    }

    /** A tutor opens batch B1 with the given live card and picks the card sheet's option. */
    private BatchDetailsActivity pickOnTheBatchsLiveCard(String liveCard, int option) throws Exception {
        // The live card's options are tested from the tutor's side.
        env.dataManager.setCurrentUserType(AppConstants.UserType.TUTOR.getValue());
        // The card JSON is spliced in as liveCard. batchId 1 becomes the entityId that the batch
        // tests expect.
        env.server.answer("GET", "v2/batches/B1/overview", "{\"data\":{\"batchId\":1,\"batchCode\":\"B1\",\"name\":\"Algebra 9\",\"isArchive\":0,"
                + "\"students\":[],\"faculties\":[],\"timings\":[],\"liveCard\":" + liveCard + "}}");
        Intent intent = new Intent(env.app, BatchDetailsActivity.class)
                .putExtra(BatchDetailsActivity.PARAM_BATCH_CODE, "B1").putExtra(BatchDetailsActivity.PARAM_BATCH_ID, 1);
        BatchDetailsActivity batch = Robolectric.buildActivity(BatchDetailsActivity.class, intent).setup().get();
        // Binds the first fragment's view so the test can reach the batch name and the live card's
        // options button.
        FragmentBatchDetailsBinding view = FragmentBatchDetailsBinding.bind(batch.getSupportFragmentManager().getFragments().get(0).requireView());
        // Waits until the batch name shows, which means the overview, and so the live card, has
        // been loaded.
        HomeworkServerEnv.await(() -> "Algebra 9".contentEquals(view.tvBatchName.getText()));
        view.llLiveStream.ivOptions.performClick();
        // The option id picks the entry in the sheet that the options button just opened.
        ShadowDialog.getLatestDialog().findViewById(option).performClick();
        return batch;
    }
}
