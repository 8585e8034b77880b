/*
 * Robolectric tests drive the batch screens and their presenters on env.dataManager against the
 * environment's server, which answers by method and path and records each request with its
 * headers, query and JSON body. Each test registers answers first, then builds an activity or
 * presenter, drives it with bounded idle() loops or HomeworkServerEnv.await until the views show
 * the data, and checks the recorded requests through server.last. firstClassHeading and
 * pickClassOption serve the timings tests, and openStudentBatch31 is public and static so other
 * test classes can open a student's batch screen on a chosen tab. idle() drains the main looper
 * and sleeps briefly so work on other threads can post its results.
 */
package app.batch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;

import app.batch.timings.BatchTimingsFragment;
import co.classplus.app.ui.tutor.batchTimings.BatchTimingActivity;
import co.classplus.app.utils.AppConstants;
import java.util.Calendar;
import org.robolectric.shadows.ShadowDialog;
import pager.TabFragmentPagerAdapter;
import app.data.DelegatingApiService;
import app.inject.batchtabs.BatchTabsAdapter;
import app.inject.batchtabs.BatchTabsPresenterImpl;
import app.timetable.TutorAttendanceFragment;
import androidx.appcompat.widget.SearchView;
import co.classplus.app.ui.tutor.attendance.AttendanceActivity;
import co.classplus.app.ui.tutor.batchdetails.BatchDetailsActivity;
import co.classplus.app.data.model.base.NameId;
import co.classplus.app.data.model.days.DayV2;
import co.classplus.app.ui.common.videostore.batchdetail.settings.OnlineBatchSettingsActivity;
import co.classplus.app.ui.student.batchdetails.StudentBatchDetailsActivity;
import co.classplus.app.ui.student.home.StudentHomeActivity;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;
import co.classplus.app.ui.tutor.batchdetails.settings.batchTabsSettings.BatchTabsSettingsActivity;
import co.classplus.app.ui.tutor.createbatch.selectstudents.SelectStudentsPresenter;
import co.classplus.app.ui.tutor.createclass.CreateClassActivity;
import co.classplus.app.ui.tutor.createclass.UpdateClassActivity;
import co.classplus.app.data.model.batch.overview.Timing;
import com.google.gson.Gson;
import co.classplus.app.data.model.studentlist.StudentListModel;
import co.rios.aeqhq.R;
import io.reactivex.disposables.CompositeDisposable;
import schedulers.SchedulerProviderImpl;
import selectstudents.StudentListView;
import stubs.server.StandInServer;
import classtiming.ClassTimingPresenter;
import classtiming.ClassTimingView;
import v3.FragmentBatchDetailsBinding;
import app.homework.HomeworkServerEnv;

/**
 * The batch screens' presenters on the app's own data manager, against the stand-in server: tab
 * order, class timings per weekday (on their screen, as the app opens it), adding classes, the batch schedule (the tutor's batch
 * screen's attendance tab), the student batch detail,
 * the batch code and the student picker of a new batch.
 */
@RunWith(RobolectricTestRunner.class)
public class BatchPresentersTest {

    /**
     * A plain environment rather than a tutor one; tests that depend on the user type set it
     * themselves.
     */
    @Rule
    public final HomeworkServerEnv env = new HomeworkServerEnv();
    /**
     * server and dataManager are cached from env in setUp so the tests can name them directly.
     */
    private StandInServer server;
    private DelegatingApiService dataManager;

    @Before
    public void setUp() throws Exception {
        server = env.server;
        dataManager = env.dataManager;
        // The header checks below expect "token-11" as x-access-token, the value set here through
        // setUserName.
        dataManager.setUserName("token-11");
    }

    @Test
    public void tabOrderIsFetchedDraggedAndSaved() throws Exception {
        // Three tabs: the second inactive, the third without an isActive field.
        server.answer("GET", "v2/batch/tabs/B1", "{\"data\":{\"tabs\":[{\"id\":1,\"label\":\"Overview\",\"isActive\":1},"
                + "{\"id\":2,\"label\":\"Notices\",\"isActive\":0},{\"id\":3,\"label\":\"Tests\"}]}}");
        server.answer("PATCH", "v2/batch/tabs/B1", "{\"status\":\"success\"}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BatchTabsSettingsActivity.class)
                .putExtra(BatchTabsSettingsActivity.PARAM_BATCH_CODE, "B1");
        ActivityController<BatchTabsSettingsActivity> controller = Robolectric.buildActivity(BatchTabsSettingsActivity.class, intent);
        // Assigned before setup() so the lifecycle calls reach a presenter built on this data
        // manager.
        controller.get().presenter = new BatchTabsPresenterImpl<>(dataManager, new SchedulerProviderImpl(), new CompositeDisposable());
        BatchTabsSettingsActivity activity = controller.setup().get();

        RecyclerView list = activity.findViewById(R.id.rv_batch_tabs);
        // Up to 500 idle rounds of about 10 ms each; the bound turns a missing answer into a
        // failed assertion instead of an endless loop.
        for (int i = 0; i < 500 && (list.getAdapter().getItemCount() < 3); i++) idle();
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("token-11", server.last("GET", "v2/batch/tabs/B1").header("x-access-token"));

        // Measure and layout create the view holders that findViewHolderForAdapterPosition needs;
        // before layout it returns null.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        BatchTabsAdapter adapter = (BatchTabsAdapter) list.getAdapter();
        // Moves the row at position 2 (id 3) to position 0, giving the order 3, 1, 2.
        adapter.onItemMove(list.findViewHolderForAdapterPosition(2), list.findViewHolderForAdapterPosition(0));
        activity.findViewById(R.id.btn_save_batch_tabs).performClick();
        for (int i = 0; i < 500 && !activity.isFinishing(); i++) idle();

        assertTrue(activity.isFinishing());
        // The saved body keeps the dragged order: id 3 first with isActive 1, then id 1, and the
        // last tab (id 2) keeps isActive 0.
        JsonArray tabs = server.last("PATCH", "v2/batch/tabs/B1").json().getAsJsonObject().getAsJsonArray("tabs");
        assertEquals(3, tabs.get(0).getAsJsonObject().get("id").getAsInt());
        assertEquals(1, tabs.get(0).getAsJsonObject().get("isActive").getAsInt());
        assertEquals(1, tabs.get(1).getAsJsonObject().get("id").getAsInt());
        assertEquals(0, tabs.get(2).getAsJsonObject().get("isActive").getAsInt());
    }

    @Test
    public void weekdayTimingsLoadAndAClassIsRemovedFromTheTimingsScreen() throws Exception {
        dataManager.setCurrentUserType(AppConstants.UserType.TUTOR.getValue());
        // DAY_OF_WEEK runs 1 to 7 from Sunday, so (DAY_OF_WEEK + 2) % 7 equals (today + 3) % 7
        // with today = DAY_OF_WEEK - 1; for Wednesday (4) classDay is 6 while today is 3, and the
        // two never match.
        int classDay = (Calendar.getInstance().get(Calendar.DAY_OF_WEEK) + 2) % 7; // a weekly class of another day than today
        server.answer("GET", "v2/batch/class", "{\"data\":{\"timings\":[{\"id\":41,\"day\":" + classDay + ",\"start\":\"09:00:00\","
                + "\"end\":\"10:00:00\",\"subjectName\":\"Physics\"}]}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BatchTimingActivity.class)
                .putExtra(BatchTimingActivity.PARAM_BATCH_ID, 7).putExtra(BatchTimingActivity.PARAM_COURSE_ID, 3)
                .putExtra(BatchTimingActivity.PARAM_CAN_EDIT, true);
        BatchTimingActivity activity = Robolectric.buildActivity(BatchTimingActivity.class, intent).setup().get();
        // The 0-based weekday with Sunday at 0, used as the pager position.
        int today = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1;
        // The server answers the class list for any day query, so today's tab still shows the
        // class whose day field is classDay.
        BatchTimingsFragment tab = (BatchTimingsFragment) ((TabFragmentPagerAdapter) activity.viewPager.getAdapter()).getItem(today);

        RecyclerView list = tab.requireView().findViewById(R.id.recyclerView);
        // Waits until the adapter is set and a row is laid out, since the list starts without an
        // adapter.
        for (int i = 0; i < 500 && (list.getAdapter() == null || list.getChildCount() == 0); i++) idle();
        assertEquals("Physics", ((TextView) list.getChildAt(0).findViewById(R.id.tvHeading)).getText().toString());
        // shown again after a day two tabs away, the day keeps its classes (mended: the pager dropped its view, and the new one stayed empty)
        activity.viewPager.setCurrentItem(today < 3 ? 6 : 0, false);
        // The earlier jump goes at least three positions away (today 0 to 2 go to 6, 3 to 6 go to
        // 0); coming back, the tab's view is looked up afresh and must still hold one class.
        activity.viewPager.setCurrentItem(today, false);
        idle();
        RecyclerView shown = tab.requireView().findViewById(R.id.recyclerView);
        assertEquals(1, shown.getAdapter() == null ? 0 : shown.getAdapter().getItemCount());
        boolean todayAsked = false;
        // Scans all recorded requests for one that asked for today's day and batch 7.
        for (StandInServer.Request r : server.requests()) {
            todayAsked |= r.path.endsWith("v2/batch/class") && String.valueOf(today).equals(r.query.get("day")) && "7".equals(r.query.get("batchId"));
        }
        assertTrue("the open tab asks for its own day", todayAsked);
        // The add button starts the class screen for result, preset to this tab's day.
        tab.requireView().findViewById(R.id.fab_add_batch_time).performClick();
        assertEquals("adding a class presets the tab's own day", today,
                shadowOf(activity).getNextStartedActivityForResult().intent.getIntExtra("PARAM_DAY_SELECTED", -1));

        // Edit: the sheet opens the class screen on the row's class, and a saved edit reloads the day.
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.iv_more).getVisibility());
        // Option 0 of the row's sheet is edit.
        pickClassOption(tab, list, 0);
        Intent edit = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(UpdateClassActivity.class.getName(), edit.getComponent().getClassName());
        // The edit intent carries the row's Timing with id 41.
        assertEquals(41, ((Timing) edit.getSerializableExtra("PARAM_TIMING")).getId());
        server.answer("PATCH", "v2/batch/class", "{\"status\":\"success\"}");
        // The started edit intent is run as a real UpdateClassActivity so its save goes through
        // the server.
        UpdateClassActivity form = Robolectric.buildActivity(UpdateClassActivity.class, edit).setup().get();
        form.findViewById(R.id.btn_save_class).performClick();
        HomeworkServerEnv.await(form::isFinishing);
        // The PATCH keeps the class's own day, classDay, not the tab's day.
        assertEquals("the edit keeps the class on its weekday", classDay,
                server.last("PATCH", "v2/batch/class").json().getAsJsonObject().get("day").getAsInt());
        // The last GET is kept so the wait below can tell a new request from it by identity.
        StandInServer.Request loaded = server.last("GET", "v2/batch/class");
        // Returning RESULT_OK for the edit intent makes the tab reload its day.
        shadowOf(activity).receiveResult(edit, Activity.RESULT_OK, null);
        HomeworkServerEnv.await(() -> server.last("GET", "v2/batch/class") != loaded);

        server.answer("DELETE", "v2/batch/class/41", "{\"status\":\"success\"}");
        // The next class list is empty, so after the delete the tab shows its empty view.
        server.answer("GET", "v2/batch/class", "{\"data\":{\"timings\":[]}}");
        // Option 1 of the sheet is remove, which asks for confirmation before sending the DELETE.
        pickClassOption(tab, list, 1);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_done).performClick();
        View empty = tab.requireView().findViewById(R.id.empty_view);
        for (int i = 0; i < 500 && empty.getVisibility() != View.VISIBLE; i++) idle();
        assertNotNull(server.last("DELETE", "v2/batch/class/41"));
        // The empty view's title uses the no_classes string.
        assertEquals(activity.getString(R.string.no_classes),
                ((TextView) tab.requireView().findViewById(R.id.courses_empty_title_text)).getText().toString());
    }

    /** Turning the device keeps today's classes on the timings screen. */
    @Test
    public void aDaysClassesStayWhenTheDeviceIsTurned() throws Exception {
        // No extra fields, and the screen is recreated before the heading is read.
        assertEquals("Physics", firstClassHeading("", true));
    }

    /** A class whose faculty name is only blanks still shows on the timings screen. */
    @Test
    public void aClassWithABlankFacultyNameShowsOnTheTimingsScreen() throws Exception {
        // A faculty name of a single blank, without recreating the screen.
        assertEquals("Physics", firstClassHeading(",\"facultyName\":\" \"", false));
    }

    /** Opens the timings screen over one Physics class (with the extra fields), turned or not, and reads its heading. */
    private String firstClassHeading(String extraFields, boolean turned) throws Exception {
        // The user is made a tutor, and the class answer has day 1 with extraFields spliced in
        // before its closing brace, so extraFields must start with a comma.
        dataManager.setCurrentUserType(AppConstants.UserType.TUTOR.getValue());
        server.answer("GET", "v2/batch/class", "{\"data\":{\"timings\":[{\"id\":41,\"day\":1,\"start\":\"09:00:00\","
                + "\"end\":\"10:00:00\",\"subjectName\":\"Physics\"" + extraFields + "}]}}");
        // The intent carries only the batch id, with no edit flag.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BatchTimingActivity.class).putExtra(BatchTimingActivity.PARAM_BATCH_ID, 7);
        ActivityController<BatchTimingActivity> controller = Robolectric.buildActivity(BatchTimingActivity.class, intent).setup();
        // recreate() yields a new activity instance; without turning, the set-up instance is used.
        BatchTimingActivity activity = (turned ? controller.recreate() : controller).get();
        // The current tab is looked up in the fragment manager by pager id and position, which
        // finds the restored fragment on a recreated activity too.
        View tab = TabFragmentPagerAdapter.findFragment(activity.getSupportFragmentManager(), activity.viewPager.getId(),
                activity.viewPager.getCurrentItem()).requireView();
        RecyclerView list = tab.findViewById(R.id.recyclerView);
        // Waits for the adapter and a laid-out row before reading the first heading.
        for (int i = 0; i < 500 && (list.getAdapter() == null || list.getChildCount() == 0); i++) idle();
        return ((TextView) list.getChildAt(0).findViewById(R.id.tvHeading)).getText().toString();
    }

    @Test
    public void recurringAndOneTimeClassesAreAdded() throws Exception {
        // Built directly on the data manager, with a view from env.view whose calls env.await can
        // wait for.
        ClassTimingPresenter<ClassTimingView> presenter =
                new ClassTimingPresenter<>(dataManager, new SchedulerProviderImpl(), new CompositeDisposable());
        presenter.attachView(env.view(ClassTimingView.class));
        server.answer("GET", "v2/batch/subjects", "{\"data\":{\"list\":[{\"id\":5,\"name\":\"Maths\"}]}}");
        // loadSubjects(7) fetches the subjects; with a single subject answered, the presenter
        // selects id 5.
        presenter.loadSubjects(7);
        env.await("showSubjects");
        assertEquals(5, presenter.getSelectedSubject().getId());
        presenter.setSelectedFaculty(new NameId(9, "Asha"));

        server.answer("POST", "v2/batch/class", "{\"status\":\"success\"}");
        DayV2 monday = new DayV2(1, "Monday");
        monday.getTimingList().add(new DayV2.Timing("09:00", "10:00", false));
        ArrayList<DayV2> days = new ArrayList<>();
        days.add(monday);
        // One Monday (day 1) with one 09:00 to 10:00 slot, sent for batch 7.
        presenter.addClasses(days, 7, null);
        env.await("showClassAdded");

        // The POST body combines the batch id, the selected subject and faculty, and each day with
        // its classTimings.
        JsonObject body = server.last("POST", "v2/batch/class").json().getAsJsonObject();
        assertEquals(7, body.get("batchId").getAsInt());
        assertEquals(5, body.get("subjectId").getAsInt());
        assertEquals(9, body.get("facultyId").getAsInt());
        JsonObject day = body.getAsJsonArray("timings").get(0).getAsJsonObject();
        assertEquals(1, day.get("day").getAsInt());
        assertEquals("10:00", day.getAsJsonArray("classTimings").get(0).getAsJsonObject().get("end").getAsString());

        // A start of 11:00:00 after an end of 10:30:00 is rejected by isTimeChangedAndValid.
        presenter.setStartTime("11:00:00");
        presenter.setEndTime("10:30:00");
        assertTrue(!presenter.isTimeChangedAndValid());
    }

    @Test
    public void classesAreAddedAndEditedFromTheClassScreens() throws Exception {
        // Single-item lists for faculty and subjects, so each selection fills itself from the
        // answer.
        server.answer("GET", "v2/batch/coowner/B1", "{\"data\":{\"list\":[{\"id\":9,\"name\":\"Asha\"}]}}");
        server.answer("GET", "v2/batch/subjects", "{\"data\":{\"list\":[{\"id\":5,\"name\":\"Maths\"}]}}");
        server.answer("POST", "v2/batch/class", "{\"status\":\"success\"}");
        // Day 2 is preset through PARAM_DAY_SELECTED, the way the timings tab opens this screen.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CreateClassActivity.class)
                .putExtra("PARAM_BATCH_CODE", "B1").putExtra("PARAM_BATCH_ID", 7)
                .putExtra("PARAM_DAY_SELECTED", 2).putExtra("PARAM_DAY_SELECTED_STR", "Tuesday");
        ActivityController<CreateClassActivity> controller = Robolectric.buildActivity(CreateClassActivity.class, intent);
        CreateClassActivity activity = controller.setup().get();
        TextView subject = activity.findViewById(R.id.tv_select_subject);
        TextView faculty = activity.findViewById(R.id.tv_select_faculty);
        // Waits until both the subject and the faculty texts are filled, since the two answers can
        // arrive in either order.
        for (int i = 0; i < 500 && !(subject.getText().toString().equals("Maths") && faculty.getText().toString().equals("Asha")); i++) idle();
        assertEquals("Asha", faculty.getText().toString());

        activity.findViewById(R.id.btn_save_class).performClick();
        for (int i = 0; i < 500 && !activity.isFinishing(); i++) idle();

        assertTrue(activity.isFinishing());
        // No time was set, so the posted start of 09:00:00 is the screen's default, and the day is
        // the preset 2.
        JsonObject body = server.last("POST", "v2/batch/class").json().getAsJsonObject();
        assertEquals(9, body.get("facultyId").getAsInt());
        JsonObject day = body.getAsJsonArray("timings").get(0).getAsJsonObject();
        assertEquals(2, day.get("day").getAsInt());
        assertEquals("09:00:00", day.getAsJsonArray("classTimings").get(0).getAsJsonObject().get("start").getAsString());

        server.answer("PATCH", "v2/batch/class", "{\"status\":\"success\"}");
        // The timing ends at 08:00 before its 09:00 start, so the first save sends nothing.
        Timing timing = new Gson().fromJson("{\"id\":41,\"day\":2,\"start\":\"09:00:00\",\"end\":\"08:00:00\"}", Timing.class);
        Intent edit = new Intent(RuntimeEnvironment.getApplication(), UpdateClassActivity.class)
                .putExtra("PARAM_BATCH_CODE", "B1").putExtra("PARAM_BATCH_ID", 7).putExtra("PARAM_TIMING", timing);
        ActivityController<UpdateClassActivity> editController = Robolectric.buildActivity(UpdateClassActivity.class, edit);
        UpdateClassActivity editScreen = editController.setup().get();
        TextView editFaculty = editScreen.findViewById(R.id.tv_select_faculty);
        TextView editSubject = editScreen.findViewById(R.id.tv_select_subject);
        // The edit screen loads subject and faculty as well; saving before they arrive would send
        // different values.
        for (int i = 0; i < 500 && !(editSubject.getText().toString().equals("Maths") && editFaculty.getText().toString().equals("Asha")); i++) idle();
        editScreen.findViewById(R.id.btn_save_class).performClick();
        idle();
        // No PATCH was recorded: the invalid time range blocked the save.
        assertEquals(null, server.last("PATCH", "v2/batch/class"));

        // Setting the end to 10:30:00 makes the range valid, and the PATCH carries classId 41, the
        // new end and subject 5.
        editScreen.presenter.setEndTime("10:30:00");
        editScreen.findViewById(R.id.btn_save_class).performClick();
        for (int i = 0; i < 500 && !editScreen.isFinishing(); i++) idle();
        JsonObject update = server.last("PATCH", "v2/batch/class").json().getAsJsonObject();
        assertEquals(41, update.get("classId").getAsInt());
        assertEquals("10:30:00", update.get("endTime").getAsString());
        assertEquals(5, update.get("subjectId").getAsInt());
    }

    @Test
    public void scheduleTabListsTheDaysClassesOpensAttendanceAndSearches() throws Exception {
        // The schedule tab is the attendance tab; it is set up as a tutor's.
        dataManager.setCurrentUserType(AppConstants.UserType.TUTOR.getValue());
        // One class, already marked, with 12 of 20 students present.
        server.answer("GET", "v2/attendance/tab/7", "{\"data\":{\"timings\":[{\"id\":1,\"classId\":4,\"subjectName\":\"Chemistry\","
                + "\"start\":\"09:00\",\"end\":\"10:00\",\"canTakeAttendance\":1,\"marked\":1,\"presentStudents\":12,\"totalStudents\":20}],"
                + "\"selectedDates\":[\"2026-12-10\"],\"totalStudentCount\":20,\"totalStudentInBatch\":25}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BatchDetailsActivity.class)
                .putExtra(BatchDetailsActivity.PARAM_BATCH_CODE, "B7").putExtra(BatchDetailsActivity.PARAM_BATCH_ID, 7);
        BatchDetailsActivity activity = Robolectric.buildActivity(BatchDetailsActivity.class, intent).setup().get();
        // Position 3 of the batch pager is the schedule tab.
        activity.binding.viewPager.setCurrentItem(3);
        View tab = ((TabFragmentPagerAdapter) activity.binding.viewPager.getAdapter()).getItem(3).requireView();
        RecyclerView list = tab.findViewById(R.id.rv_class_schedule);

        HomeworkServerEnv.await(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("token-11", server.last("GET", "v2/attendance/tab/7").header("x-access-token"));
        // Exact measure specs give the list a real size so its first row is laid out and can be
        // read.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        View row = list.getChildAt(0);
        assertEquals("Chemistry", ((TextView) row.findViewById(R.id.tvHeading)).getText().toString());
        assertEquals("Present - 12/20", ((TextView) row.findViewById(R.id.tv_present)).getText().toString());
        // Because the class is marked, its row offers to update attendance.
        assertEquals("Update attendance", ((TextView) row.findViewById(R.id.tv_status)).getText().toString());
        // Tapping the row opens the attendance screen with the class's Timing and 20 as the total
        // students.
        row.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AttendanceActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Chemistry", ((Timing) next.getSerializableExtra(TutorAttendanceFragment.PARAM_TIMING)).getSubjectName());
        assertEquals(20, next.getIntExtra(TutorAttendanceFragment.PARAM_TOTAL_STUDENTS, -1));

        // The class was marked before: the screen loads its marks and sends the changed ones as an update.
        server.answer("GET", "v2/batches/attendance/history/7", "{\"data\":{\"studentAttendance\":["
                + "{\"studentId\":31,\"name\":\"Asha\",\"isPresent\":1},{\"studentId\":32,\"name\":\"Ravi\",\"isPresent\":0}]}}");
        server.answer("PATCH", "v2/batches/markAttendance/7", "{\"status\":\"success\"}");
        AttendanceActivity marking = Robolectric.buildActivity(AttendanceActivity.class, next).setup().get();
        LinearLayout students = marking.findViewById(R.id.ll_students);
        HomeworkServerEnv.await(() -> students.getChildCount() == 2);
        // The history request uses the Timing's classId (4), not its id (1).
        assertEquals("4", server.last("GET", "v2/batches/attendance/history/7").query.get("classId"));
        CheckBox ravi = (CheckBox) students.getChildAt(1);
        assertEquals("Ravi", ravi.getText().toString());
        // The second student starts absent (isPresent 0); one tap marks them present.
        ravi.performClick();
        Button save = marking.findViewById(R.id.btn_save_attendance);
        assertEquals("Update attendance", save.getText().toString());
        save.performClick();
        HomeworkServerEnv.await(marking::isFinishing);
        // Since the class was marked before, the save is a PATCH listing both students, both now
        // present.
        JsonArray marks = server.last("PATCH", "v2/batches/markAttendance/7").json().getAsJsonObject().getAsJsonArray("attendance");
        assertEquals("[{\"studentId\":31,\"isPresent\":1},{\"studentId\":32,\"isPresent\":1}]", marks.toString());
        assertEquals(Activity.RESULT_OK, shadowOf(marking).getResultCode());

        // The emptied answer is registered before the search so the search's reload gets it.
        server.answer("GET", "v2/attendance/tab/7", "{\"data\":{\"timings\":[]}}");
        ((SearchView) tab.findViewById(R.id.search_view)).setQuery("bio", false);
        HomeworkServerEnv.await(() -> list.getAdapter().getItemCount() == 0);
        // The typed text goes out as the search query, and the empty result shows tv_no_class.
        assertEquals("bio", server.last("GET", "v2/attendance/tab/7").query.get("search"));
        assertTrue(tab.findViewById(R.id.tv_no_class).getVisibility() == View.VISIBLE);

        // A day picked in the strip (the first is a week ago) is searched with the same text.
        RecyclerView strip = tab.findViewById(R.id.rv_calender);
        // A 2000 px wide strip lays out its first day cell so it can be tapped.
        strip.measure(View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        strip.layout(0, 0, 2000, 100);
        strip.getChildAt(0).performClick();
        Calendar weekAgo = Calendar.getInstance();
        weekAgo.add(Calendar.DATE, -7);
        String day = new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.getDefault()).format(weekAgo.getTime());
        // The picked day is sent as attDate in yyyy-MM-dd form, seven days back from today.
        HomeworkServerEnv.await(() -> day.equals(server.last("GET", "v2/attendance/tab/7").query.get("attDate")));
        // Changing the day keeps the search text in the request.
        assertEquals("bio", server.last("GET", "v2/attendance/tab/7").query.get("search"));
    }

    /** A class not marked before, opened as its schedule row opens it: the tutor's tick is posted as a first marking, each student once. */
    @Test
    public void aClassNotMarkedBeforeIsMarkedWithTheTutorsMarksAndEachStudentOnce() throws Exception {
        // marked 0, so the screen makes a first marking: a POST, and the save button reads
        // mark_attendance.
        Timing timing = new Gson().fromJson("{\"id\":1,\"classId\":4,\"subjectName\":\"Chemistry\",\"marked\":0}", Timing.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AttendanceActivity.class).putExtra(TutorAttendanceFragment.PARAM_BATCH_ID, 7)
                .putExtra(TutorAttendanceFragment.PARAM_TIMING, timing).putExtra(TutorAttendanceFragment.PARAM_DATE, "2026-12-10");
        String asha = "{\"studentId\":31,\"name\":\"Asha\",\"isPresent\":0}";
        // The same student appears in studentAttendance and in waitingList, and both show as rows.
        server.answer("GET", "v2/batches/attendance/history/7", "{\"data\":{\"studentAttendance\":[" + asha + "],\"waitingList\":[" + asha + "]}}");
        server.answer("POST", "v2/batches/markAttendance/7", "{\"status\":\"success\"}");
        AttendanceActivity marking = Robolectric.buildActivity(AttendanceActivity.class, intent).setup().get();
        LinearLayout students = marking.findViewById(R.id.ll_students);
        HomeworkServerEnv.await(() -> students.getChildCount() == 2);
        // Tapping the first row marks that student present.
        students.getChildAt(0).performClick();
        Button save = marking.findViewById(R.id.btn_save_attendance);
        assertEquals(marking.getString(R.string.mark_attendance), save.getText().toString());
        save.performClick();
        HomeworkServerEnv.await(marking::isFinishing);
        // The posted list holds student 31 once, present, although two rows showed that student.
        assertEquals("[{\"studentId\":31,\"isPresent\":1}]",
                server.last("POST", "v2/batches/markAttendance/7").json().getAsJsonObject().get("attendance").toString());
    }

    @Test
    public void studentBatchDetailBatchCodeAndStudentPicker() throws Exception {
        // As a student the detail screen loads the overview and the tabs list.
        dataManager.setCurrentUserType(AppConstants.UserType.STUDENT.getValue());
        server.answer("GET", "v2/batches/B1/overview", "{\"data\":{\"ownerId\":3,\"batchCode\":\"B1\",\"name\":\"Algebra 9\","
                + "\"timings\":[{\"day\":1,\"start\":\"09:00:00\",\"end\":\"10:00:00\"}],\"announcements\":[{\"id\":3,\"description\":\"Bring calculators\"}]}}");
        server.answer("GET", "v2/batch/tabs/B1", "{\"data\":{\"tabs\":[{\"id\":1,\"label\":\"Overview\",\"isActive\":1},"
                + "{\"id\":2,\"label\":\"Announcements\",\"isActive\":0},{\"id\":3,\"label\":\"Tests\"}]}}");
        Intent detail = new Intent(RuntimeEnvironment.getApplication(), StudentBatchDetailsActivity.class)
                .putExtra(StudentBatchDetailsActivity.PARAM_BATCH_CODE, "B1");
        ActivityController<StudentBatchDetailsActivity> detailController = Robolectric.buildActivity(StudentBatchDetailsActivity.class, detail);
        StudentBatchDetailsActivity detailScreen = detailController.setup().get();
        TabLayout tabs = detailScreen.findViewById(R.id.tab_layout_batch_details);
        for (int i = 0; i < 500 && tabs.getTabCount() == 0; i++) idle();
        // The inactive Announcements tab is left out and the Tests tab without isActive is kept,
        // so a missing field counts as switched on.
        assertEquals(2, tabs.getTabCount()); // the overview, then the switched-on tabs in order: the tests
        assertEquals("Tests", tabs.getTabAt(1).getText().toString());
        // The loaded batch's overview, in its student form: the name, and its timings to view only.
        for (int i = 0; i < 500 && detailScreen.getSupportFragmentManager().getFragments().isEmpty(); i++) idle();
        FragmentBatchDetailsBinding overview = FragmentBatchDetailsBinding.bind(detailScreen.getSupportFragmentManager().getFragments().get(0).requireView());
        assertEquals("Algebra 9", overview.tvBatchName.getText().toString());
        // The overview shows the batch name and the text of its one announcement.
        assertEquals("Bring calculators", overview.layoutAnnouncement.announcementText.getText().toString()); // its latest notice
        overview.tvViewTimings.performClick();
        // The default passed is true, so the test only passes when the screen sends false
        // explicitly.
        assertFalse(shadowOf(detailScreen).getNextStartedActivity().getBooleanExtra(BatchTimingActivity.PARAM_CAN_EDIT, true));

        // The join request fails with 404 and a message that the screen shows as its error.
        server.answer("POST", "students/batches/B9/requests", 404, "{\"message\":\"No batch with this code\"}");
        OnlineBatchSettingsActivity codeScreen = Robolectric.buildActivity(OnlineBatchSettingsActivity.class).setup().get();
        ((EditText) codeScreen.findViewById(R.id.et_batch_code)).setText(" B9 ");
        codeScreen.findViewById(R.id.btn_submit_batch_code).performClick();
        TextView error = codeScreen.findViewById(R.id.tv_batch_code_error);
        for (int i = 0; i < 500 && error.getVisibility() != View.VISIBLE; i++) idle();
        assertEquals("No batch with this code", error.getText().toString());
        assertNotNull(server.last("POST", "students/batches/B9/requests")); // the code is sent as a request to join
        // Only the join request is sent; no DELETE for the code.
        assertNull(server.last("DELETE", "batches/B9"));

        SelectStudentsPresenter<StudentListView> picker =
                new SelectStudentsPresenter<>(dataManager, new SchedulerProviderImpl(), new CompositeDisposable());
        picker.attachView(env.view(StudentListView.class));
        server.answer("GET", "v2/batches/B1/students", "{\"data\":{\"students\":[{\"studentId\":4,\"name\":\"Ria\"}]}}");
        // filterStudents("B1") fetches that batch's students; env.await returns the arguments
        // passed to showStudentList.
        picker.filterStudents("B1");
        StudentListModel.StudentList list = (StudentListModel.StudentList) env.await("showStudentList")[0];
        assertEquals(1, list.getStudents().size());
    }

    /** From the student home, the student's batch screen hosts the batch's live classes tab: it lists the batch's recordings, and one plays. */
    @Test
    public void aStudentPlaysTheBatchsRecordingFromItsLiveClassesTab() throws Exception {
        // One unlocked recording with a stream url.
        server.answer("GET", "v2/live/classes/list/videos", "{\"data\":{\"totalCount\":1,\"list\":[{\"id\":71,\"isLocked\":0,\"name\":\"Optics\","
                + "\"contentType\":5,\"videoType\":3,\"url\":\"https://media.example/71.m3u8\"}]}}");
        StudentBatchDetailsActivity screen = openStudentBatch31(env, "Live classes");
        RecyclerView list = screen.findViewById(R.id.rv_list);
        HomeworkServerEnv.await(() -> list.getChildCount() == 1);
        // The list is asked for with entityId 31, the batch's id.
        assertEquals("31", server.last("GET", "v2/live/classes/list/videos").query.get("entityId"));
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(co.classplus.app.ui.common.offline.player.OnlineExoPlayerActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    /** Batch B31 (id 31) as a student opens it (the student home's batches tab, its card), with the given tab after the overview switched on and shown. */
    public static StudentBatchDetailsActivity openStudentBatch31(HomeworkServerEnv env, String tab) throws InterruptedException {
        // Makes the user a student and answers the home tabs, the batch list, the overview and the
        // batch tabs for B31; the given label becomes the second, active tab.
        env.dataManager.setCurrentUserType(AppConstants.UserType.STUDENT.getValue());
        env.server.answer("GET", "v2/org/home/tabs", "{\"data\":{\"tabs\":[{\"id\":\"batches\",\"title\":\"Batches\"}]}}");
        env.server.answer("GET", "v2/batches/details", "{\"data\":{\"batchesList\":[{\"batchId\":31,\"batchCode\":\"B31\",\"name\":\"Algebra 9\"}]}}");
        env.server.answer("GET", "v2/batches/B31/overview", "{\"data\":{\"batchId\":31,\"batchCode\":\"B31\",\"name\":\"Algebra 9\"}}");
        env.server.answer("GET", "v2/batch/tabs/B31", "{\"data\":{\"tabs\":[{\"id\":1,\"label\":\"Overview\",\"isActive\":1},{\"id\":2,\"label\":\"" + tab + "\",\"isActive\":1}]}}");
        StudentHomeActivity home = Robolectric.buildActivity(StudentHomeActivity.class, new Intent(env.app, StudentHomeActivity.class)).setup().get();
        RecyclerView[] list = new RecyclerView[1];
        // Waits until the batch list fragment has its view and one card; the list is captured into
        // the array because the lambda cannot assign a local.
        HomeworkServerEnv.await(() -> home.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof batch2.BatchListFragment && f.getView() != null
                && (list[0] = f.requireView().findViewById(R.id.batch_recycler_view)).getAdapter().getItemCount() == 1));
        // Exact measure and layout give the list its first child so the card can be tapped.
        list[0].measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list[0].layout(0, 0, 480, 800);
        list[0].getChildAt(0).findViewById(R.id.card_view).performClick();
        // The card's tap only records the intent; the detail screen is built from it.
        StudentBatchDetailsActivity screen = Robolectric.buildActivity(StudentBatchDetailsActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        ViewPager pager = screen.findViewById(R.id.view_pager_batch_details);
        // The pager adapter is set once the tabs answer is in; position 1 is then the requested
        // tab.
        HomeworkServerEnv.await(() -> pager.getAdapter() != null);
        pager.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        // The card's tap empties the list's search box, which reloads the list once its 750 ms debounce ends: awaited, so no load outlives the test.
        HomeworkServerEnv.await(() -> env.server.count("GET", "v2/batches/details") == 2
                && !((androidx.swiperefreshlayout.widget.SwipeRefreshLayout) home.currentPage().requireView()).isRefreshing());
        // By now the home screen's reloaded list has finished refreshing, so the returned screen
        // runs with no pending load.
        return screen;
    }

    /** Taps the timing row and picks an option of its sheet (0 edit, 1 remove). */
    private void pickClassOption(BatchTimingsFragment tab, RecyclerView list, int option) throws InterruptedException {
        // Waits for any earlier sheet with tag "0" to go, so the wait below finds the new sheet,
        // not one still closing.
        for (int i = 0; i < 500 && tab.getChildFragmentManager().findFragmentByTag("0") != null; i++) idle();
        list.getChildAt(0).performClick();
        androidx.fragment.app.Fragment[] sheet = new androidx.fragment.app.Fragment[1];
        // The sheet is captured in the array once it exists and has a view.
        HomeworkServerEnv.await(() -> (sheet[0] = tab.getChildFragmentManager().findFragmentByTag("0")) != null && sheet[0].getView() != null);
        RecyclerView options = sheet[0].requireView().findViewById(R.id.recyclerView);
        // Measure and layout create the option rows so getChildAt(option) returns one.
        options.measure(0, 0);
        options.layout(0, 0, 480, 400);
        options.getChildAt(option).findViewById(R.id.tv_title).performClick();
        idle();
    }

    /**
     * Runs all tasks queued on the main looper, then sleeps 10 ms so work on other threads can
     * post more; loops call it repeatedly up to a bound.
     */
    private void idle() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(10);
    }
}
