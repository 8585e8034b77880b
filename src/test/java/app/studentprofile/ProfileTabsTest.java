/*
 * Drives a student's profile tabs inside a Robolectric-built UserProfileActivity, with every HTTP
 * answer scripted ahead of time on the server held by HomeworkServerEnv. setUp sets the user type,
 * scripts the batch and course lists that the filter sheets load, and then builds the activity.
 * Each test scripts its own tab data, adds the tab fragment with show, and polls with
 * HomeworkServerEnv.await until the asynchronous loads settle. It then works the filter sheet,
 * found through ShadowDialog.getLatestDialog, and checks the query parameters of the latest GET to
 * the profile data path. tearDown closes the environment after every test.
 */
package app.studentprofile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.courses.presenter.CourseListFragment;
import app.homework.HomeworkServerEnv;
import app.performance.PerformanceFragment;
import app.util.DeeplinkNavigator;
import co.classplus.app.data.model.studentprofile.MetaData;
import co.classplus.app.data.model.studentprofile.Tab;
import co.classplus.app.ui.common.deeplink.DeepLinkActivity;
import co.classplus.app.ui.common.userprofile.UserProfileActivity;
import co.classplus.app.utils.AppConstants;
import co.rios.aeqhq.R;
import stubs.server.StandInServer;

/**
 * A student's profile (UserProfileActivity) shows the assignments tab, whose filter
 * sheet narrows it by batch, and the performance tab, a page per kind of test with the marks, the
 * chart and a batch filter; both against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileTabsTest {

    /**
     * Every profile request in these tests goes to this path. Answers are scripted under it with a
     * query suffix, and server.last and server.count look requests up by it, so the tests can read
     * the query map of the newest one.
     */
    private static final String DATA = "v2/profiles/users/data";
    private HomeworkServerEnv env;
    private UserProfileActivity activity;

    @Before
    public void setUp() throws Exception {
        // Each test gets a fresh environment and scripted server. tearDown closes it again.
        env = new HomeworkServerEnv();
        // The user type is stored before the activity is built, so the profile starts with it.
        env.dataManager.setCurrentUserType(AppConstants.UserType.TUTOR.getValue());
        // Two batches, ids 11 and 12. The batch filter reads them and the sheet's "select all"
        // later sends them as "11,12".
        env.server.answer("GET", DATA + "?tabCategoryId=2", "{\"data\":{\"responseData\":["
                + "{\"batchId\":11,\"name\":\"Morning\"},{\"batchId\":12,\"name\":\"Evening\"}]}}");
        // One course with id 5. Both the course filter of the assignments sheet and the courses
        // tab use it.
        env.server.answer("GET", DATA + "?tabCategoryId=3", "{\"data\":{\"responseData\":{\"courses\":[{\"id\":5,\"name\":\"Algebra\"}]}}}");
        // The intent carries no extras, so the profile's content comes only from the tab fragments
        // that the tests add.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserProfileActivity.class);
        // setup() takes the activity through create, start and resume, so fragments can be
        // committed into it at once.
        activity = Robolectric.buildActivity(UserProfileActivity.class, intent).setup().get();
    }

    @After
    public void tearDown() {
        // Closes the environment that setUp opened. Without this, scripted answers and state would
        // remain after the test.
        env.close();
    }

    private Fragment show(Fragment tab) {
        // commitNow attaches the fragment synchronously, so requireView works straight after show
        // returns.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        return tab;
    }

    private static <T> T json(String json, Class<T> type) {
        // Builds the model objects from JSON, so the tests need neither setters nor constructors
        // on MetaData and Tab. Gson ignores fields the model does not declare.
        return new Gson().fromJson(json, type);
    }

    @Test
    public void assignmentsAreListedAndTheFilterSheetNarrowsThemByBatch() throws Exception {
        // One assignment for tab category 4, the category that the Tab built below declares.
        env.server.answer("GET", DATA + "?tabCategoryId=4", "{\"data\":{\"responseData\":["
                + "{\"topic\":\"Essay\",\"tutorName\":\"Meera\",\"statusToShow\":\"Late\",\"statusColor\":\"#E53935\"}]}}");
        // The Tab names a single filter, batchIdColl, so the sheet shows only the batch section.
        AssignmentFragment assignments = (AssignmentFragment) show(AssignmentFragment.Companion.newInstance(
                json("{\"userId\":40,\"name\":\"Asha\"}", MetaData.class),
                json("{\"tabCategory\":4,\"filters\":[{\"key\":\"batchIdColl\"}]}", Tab.class)));
        View tab = assignments.requireView();
        RecyclerView list = tab.findViewById(R.id.rv_assignment);
        // One assignment gives two rows: row 0 holds the filter control (ll_filter) and row 1 the
        // assignment. The test waits for both the adapter count and the laid-out children, because
        // getChildAt needs the rows attached.
        HomeworkServerEnv.await(() -> list.getAdapter().getItemCount() == 2 && list.getChildCount() == 2);
        assertEquals("Essay", ((TextView) list.getChildAt(1).findViewById(R.id.tvAssignmentName)).getText().toString());
        // The userId from the MetaData (40) travels as a query parameter of the request.
        assertEquals("40", env.server.last("GET", DATA).query.get("userId"));

        // the batches come by their own request: a sheet opened before they arrive reads "all selected" (of none)
        HomeworkServerEnv.await(() -> assignments.getBatchesAdapter().getItemCount() == 2);
        // The filter control in the first row opens the filter sheet as a dialog.
        list.getChildAt(0).findViewById(R.id.ll_filter).performClick();
        // The root of the batch section is the whole sheet, so the later lookups find every
        // control in it.
        View sheet = ShadowDialog.getLatestDialog().findViewById(R.id.batches_layout).getRootView();
        TextView viewMore = sheet.findViewById(R.id.tv_view_more_less);
        // "View more" toggles its own label. After one click it reads the view_less string.
        viewMore.performClick();
        assertEquals(activity.getString(R.string.view_less), viewMore.getText().toString());
        // Selecting all batches updates the count label asynchronously, hence the wait on "2
        // batches".
        sheet.findViewById(R.id.tv_select_all).performClick();
        TextView count = sheet.findViewById(R.id.tv_batches_count);
        HomeworkServerEnv.await(() -> "2 batches".contentEquals(count.getText()));

        // The batch ids are joined with a comma, which is URL-encoded as %2C. The empty list
        // returned makes the tab show its no-results message.
        env.server.answer("GET", DATA + "?batchIdColl=11%2C12", "{\"data\":{\"responseData\":[]}}");
        sheet.findViewById(R.id.btn_apply_payment_filter).performClick();
        TextView empty = tab.findViewById(R.id.empty_view_text);
        // Waits until the empty view is actually shown before its text is read.
        HomeworkServerEnv.await(empty::isShown);
        assertEquals(activity.getString(R.string.your_filters_returned_no_results), empty.getText().toString());
        StandInServer.Request sent = env.server.last("GET", DATA);
        // Applying the sheet sends both selected ids as one comma-joined value and keeps the tab's
        // category, 4.
        assertEquals("11,12", sent.query.get("batchIdColl"));
        assertEquals("4", sent.query.get("tabCategoryId"));
    }

    /** Asha's assignments tab (one essay) with the given filters of its sheet. */
    private AssignmentFragment showAssignments(String filters) throws Exception {
        // Scripts a single assignment for category 4. Each caller passes the sheet's filters as
        // the inner part of a JSON array.
        env.server.answer("GET", DATA + "?tabCategoryId=4", "{\"data\":{\"responseData\":[{\"topic\":\"Essay\",\"statusColor\":\"#E53935\"}]}}");
        return (AssignmentFragment) show(AssignmentFragment.Companion.newInstance(
                json("{\"userId\":40,\"name\":\"Asha\"}", MetaData.class),
                json("{\"tabCategory\":4,\"filters\":[" + filters + "]}", Tab.class)));
    }

    @Test
    public void clearAllDropsTheAppliedCourseFromTheAssignmentsRequest() throws Exception {
        // Only the course filter is declared, so the sheet opens on its course section.
        AssignmentFragment assignments = showAssignments("{\"key\":\"courses\"}");
        RecyclerView list = assignments.requireView().findViewById(R.id.rv_assignment);
        // Waits for the list rows and for the one course from setUp's answer, so the sheet has
        // something to check.
        HomeworkServerEnv.await(() -> list.getChildCount() == 2 && assignments.getCoursesAdapter().getItemCount() == 1);
        list.getChildAt(0).findViewById(R.id.ll_filter).performClick();
        // The sheet is found by its course section this time, because no batch filter was
        // declared.
        View sheet = ShadowDialog.getLatestDialog().findViewById(R.id.courses_layout).getRootView();
        RecyclerView courses = sheet.findViewById(R.id.rv_courses);
        // The sheet's course list binds asynchronously. Its single row must exist before its
        // checkbox can be ticked.
        HomeworkServerEnv.await(() -> courses.getChildCount() == 1);
        ((CheckBox) courses.getChildAt(0).findViewById(R.id.cb_batch)).setChecked(true);
        sheet.findViewById(R.id.btn_apply_payment_filter).performClick();
        // Applying sends the ticked course's id, 5, as the courses parameter.
        HomeworkServerEnv.await(() -> "5".equals(env.server.last("GET", DATA).query.get("courses")));

        // Reopens the sheet from the same filter control. The clear and apply clicks go through
        // the sheet view found on the first opening.
        list.getChildAt(0).findViewById(R.id.ll_filter).performClick();
        sheet.findViewById(R.id.tv_clear_all_button).performClick();
        // The request count is taken before applying. The wait below then needs a new request, not
        // the earlier one that still carried courses=5.
        long sent = env.server.count("GET", DATA);
        sheet.findViewById(R.id.btn_apply_payment_filter).performClick();
        HomeworkServerEnv.await(() -> env.server.count("GET", DATA) > sent);
        // A null value means the parameter is absent from the newest request.
        assertEquals("the cleared course stayed applied", null, env.server.last("GET", DATA).query.get("courses"));
    }

    @Test
    public void aDateRangePickedButClosedUnappliedIsNotSentWithTheNextFilter() throws Exception {
        // Two filters are declared, so the sheet offers a date range as well as the batches.
        AssignmentFragment assignments = showAssignments("{\"key\":\"dateRange\"},{\"key\":\"batchIdColl\"}");
        RecyclerView list = assignments.requireView().findViewById(R.id.rv_assignment);
        HomeworkServerEnv.await(() -> list.getChildCount() == 2 && assignments.getBatchesAdapter().getItemCount() == 2);
        list.getChildAt(0).findViewById(R.id.ll_filter).performClick();
        View sheet = ShadowDialog.getLatestDialog().findViewById(R.id.batches_layout).getRootView();
        // Picks the first date-range option, then closes the sheet without applying.
        sheet.findViewById(R.id.radio_btn_one).performClick();
        sheet.findViewById(R.id.iv_close).performClick();

        list.getChildAt(0).findViewById(R.id.ll_filter).performClick();
        // On reopening, only the batches are selected and applied.
        sheet.findViewById(R.id.tv_select_all).performClick();
        HomeworkServerEnv.await(() -> "2 batches".contentEquals(((TextView) sheet.findViewById(R.id.tv_batches_count)).getText()));
        sheet.findViewById(R.id.btn_apply_payment_filter).performClick();
        // Waits for the request that carries both batches. The assertion below then checks that no
        // startDate was sent along with it.
        HomeworkServerEnv.await(() -> "11,12".equals(env.server.last("GET", DATA).query.get("batchIdColl")));
        assertEquals("the unapplied date range was sent", null, env.server.last("GET", DATA).query.get("startDate"));
    }

    @Test
    public void selectAllOfCoursesSelectsThemAfterAllBatchesWereSelected() throws Exception {
        // Both batch and course filters are declared. The wait below needs both adapters filled:
        // two batches and one course.
        AssignmentFragment assignments = showAssignments("{\"key\":\"batchIdColl\"},{\"key\":\"courses\"}");
        RecyclerView list = assignments.requireView().findViewById(R.id.rv_assignment);
        HomeworkServerEnv.await(() -> list.getChildCount() == 2 && assignments.getBatchesAdapter().getItemCount() == 2
                && assignments.getCoursesAdapter().getItemCount() == 1);
        list.getChildAt(0).findViewById(R.id.ll_filter).performClick();
        View sheet = ShadowDialog.getLatestDialog().findViewById(R.id.batches_layout).getRootView();
        // All batches are selected first. The course "select all" after it is the step under test.
        sheet.findViewById(R.id.tv_select_all).performClick();
        HomeworkServerEnv.await(() -> "2 batches".contentEquals(((TextView) sheet.findViewById(R.id.tv_batches_count)).getText()));
        sheet.findViewById(R.id.tv_courses_select_all).performClick();
        // until behaves like await but fails with the given message if the label never reads "1
        // course".
        HomeworkServerEnv.until(() -> "1 course".contentEquals(((TextView) sheet.findViewById(R.id.tv_Courses_count)).getText()),
                "select all of the courses left them unselected");

        sheet.findViewById(R.id.btn_apply_payment_filter).performClick();
        HomeworkServerEnv.await(() -> "11,12".equals(env.server.last("GET", DATA).query.get("batchIdColl")));
        // The applied request carries the course id 5 as well as both batch ids.
        assertEquals("5", env.server.last("GET", DATA).query.get("courses"));
    }

    @Test
    public void eachKindOfTestIsAPageWithMarksChartAndBatchFilter() throws Exception {
        // Performance data for sub-tab 7: one offline test, 7.5 out of 10 marks, in the Morning
        // batch.
        env.server.answer("GET", DATA + "?subTabId=7", "{\"data\":{\"performanceData\":["
                + "{\"testName\":\"Unit 1\",\"maxMarks\":10,\"scoredMarks\":7.5,\"percentage\":75,\"testType\":2,\"batchName\":\"Morning\"}]}}");
        // The tab declares two sub-tabs, 7 and 8. The request checked at the end carries subTabId
        // 7, the first of them.
        PerformanceFragment performance = (PerformanceFragment) show(PerformanceFragment.Factory.newInstance(
                json("{\"userId\":40,\"name\":\"Asha\"}", MetaData.class), json("{\"tabCategory\":6,\"subTabs\":["
                        + "{\"tabCategory\":7,\"nameToShow\":\"Offline\"},{\"tabCategory\":8,\"nameToShow\":\"Online\"}]}", Tab.class)));
        performance.onPauseFragment(); // the profile's pager shows the tab
        View page = performance.requireView();
        // The recycler view is looked up only once it exists, because the page's content is built
        // after the fragment's own view.
        HomeworkServerEnv.await(() -> page.findViewById(R.id.rv_performance) != null);
        RecyclerView tests = page.findViewById(R.id.rv_performance);
        // One test gives three rows. Row 0 carries the test count and the filter control, and row
        // 2 the test's own marks and batch.
        HomeworkServerEnv.await(() -> tests.getAdapter().getItemCount() == 3 && tests.getChildCount() == 3);
        assertEquals("1 tests", ((TextView) tests.getChildAt(0).findViewById(R.id.testsCount)).getText().toString());
        TextView row = tests.getChildAt(2).findViewById(R.id.marks);
        // The marks are formatted with two decimals on both sides: 7.5 and 10 become "7.50/10.00".
        assertEquals("7.50/10.00", row.getText().toString());
        assertEquals("Morning", ((TextView) tests.getChildAt(2).findViewById(R.id.batchName)).getText().toString());

        tests.getChildAt(0).findViewById(R.id.ll_filter).performClick();
        View sheet = ShadowDialog.getLatestDialog().findViewById(R.id.batches_layout).getRootView();
        // The sheet's batch rows come from setUp's two-batch answer.
        RecyclerView batches = sheet.findViewById(R.id.rv_Batches); // the sheet lists both batches as rows
        HomeworkServerEnv.await(() -> batches.getAdapter().getItemCount() == 2 && batches.getChildCount() == 2);
        sheet.findViewById(R.id.tv_select_all).performClick();
        TextView picked = sheet.findViewById(R.id.tv_batches_count); // mended: the sheet never heard its lists' counts
        HomeworkServerEnv.await(() -> "2 batches".contentEquals(picked.getText()));
        // The filtered answer has no tests.
        env.server.answer("GET", DATA + "?batchIdColl=11%2C12", "{\"data\":{\"performanceData\":[]}}");
        sheet.findViewById(R.id.btn_apply_payment_filter).performClick();
        // With no tests, only one row is left in the list.
        HomeworkServerEnv.await(() -> tests.getAdapter().getItemCount() == 1);
        StandInServer.Request sent = env.server.last("GET", DATA);
        assertEquals("11,12", sent.query.get("batchIdColl"));
        // The filter request keeps the page's sub-tab id, 7, next to the batch ids.
        assertEquals("7", sent.query.get("subTabId"));
    }

    @Test
    public void aCourseOnTheCoursesTabOpensItsDetails() throws Exception {
        // The user's mobile number is stored in prefs before the courses tab is shown.
        env.prefs.setCurrentUserMobile("9876543210");
        // Tab category 3 matches setUp's course answer, so the list shows the single course with
        // id 5.
        CourseListFragment courses = (CourseListFragment) show(CourseListFragment.Companion.newInstance(
                json("{\"userId\":40,\"name\":\"Asha\"}", MetaData.class), json("{\"tabCategory\":3}", Tab.class)));
        RecyclerView list = courses.requireView().findViewById(R.id.rv_courses);
        HomeworkServerEnv.await(() -> list.getAdapter().getItemCount() == 1 && list.getChildCount() == 1);
        list.getChildAt(0).performClick();
        // getNextStartedActivity returns the intent of the activity that the row click started.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(DeepLinkActivity.class.getName(), next.getComponent().getClassName());
        // The deeplink JSON passes the course id 5 as paramOne.
        assertTrue(next.getStringExtra(DeeplinkNavigator.PARAM_DEEPLINK).contains("\"paramOne\":\"5\""));
    }

    /** The courses tab is closed while its list loads: the answer, when it comes, reaches no gone view. */
    @Test
    public void closingTheCoursesTabWhileItLoadsDoesNotCrashWhenTheListComes() throws Exception {
        // The block shows the courses tab and detaches it at once, before its course list has been
        // answered. The second argument is the failure text.
        env.assertNoCrashOnceAnswered(() -> {
            Fragment courses = show(CourseListFragment.Companion.newInstance(
                    json("{\"userId\":40,\"name\":\"Asha\"}", MetaData.class), json("{\"tabCategory\":3}", Tab.class)));
            // Detaching destroys the tab's view while its request is still pending.
            activity.getSupportFragmentManager().beginTransaction().detach(courses).commitNow();
        }, "the answer reached the gone view");
    }
}
