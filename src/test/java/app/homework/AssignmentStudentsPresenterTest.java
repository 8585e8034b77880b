package app.homework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

import co.classplus.app.data.model.base.StudentBaseModel;
import co.classplus.app.data.model.homework.AssignmentStudentDetailsModel;

/**
 * Issue 12, job 3: a homework's students, twenty a page, the submitted ones, and their bulk
 * approval, as the student-selection screen runs them.
 */
@RunWith(RobolectricTestRunner.class)
public class AssignmentStudentsPresenterTest {

    private HomeworkServerEnv env;
    private AssignmentStudentsPresenterImpl<AssignmentStudentsView> presenter;

    @Before
    public void setUp() throws Exception {
        env = new HomeworkServerEnv();
        presenter = new AssignmentStudentsPresenterImpl<>(env.dataManager, env.schedulers, env.disposables);
        presenter.attachView(env.view(AssignmentStudentsView.class));
    }

    @After
    public void tearDown() {
        env.close();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void batchStudentsArePagedTwentyAtATime() throws Exception {
        StringBuilder page = new StringBuilder();
        for (int i = 1; i <= 20; i++) page.append(i > 1 ? "," : "").append("{\"studentId\":").append(i).append('}');
        env.server.answer("GET", "v2/batches/B1/students", "{\"status\":\"success\",\"data\":{\"students\":[" + page + "]}}");

        presenter.loadBatchStudents("B1", true, "");

        ArrayList<StudentBaseModel> shown = (ArrayList<StudentBaseModel>) env.awaitCall("showStudents")[2];
        assertEquals(20, shown.size());
        assertTrue(presenter.hasMore());
        assertFalse(presenter.isLoading());
        assertEquals("0", env.server.last("GET", "v2/batches/B1/students").query.get("offset"));
        assertFalse(env.server.last("GET", "v2/batches/B1/students").query.containsKey("search"));

        env.calls.clear();
        env.server.answer("GET", "v2/batches/B1/students", "{\"status\":\"success\",\"data\":{\"students\":[{\"studentId\":21}]}}");
        presenter.loadBatchStudents("B1", false, "ria");
        assertEquals(false, env.awaitCall("showStudents")[1]);
        assertEquals("20", env.server.last("GET", "v2/batches/B1/students").query.get("offset"));
        assertEquals("ria", env.server.last("GET", "v2/batches/B1/students").query.get("search"));
        assertFalse(presenter.hasMore());
    }

    @Test
    public void submittedStudentsAreListedAndApprovedTogether() throws Exception {
        env.server.answer("GET", "v3/homework/9/students",
                "{\"status\":\"success\",\"data\":{\"students\":[{},{}]}}");
        presenter.loadSubmittedStudents(9, true, null);
        AssignmentStudentDetailsModel submitted = (AssignmentStudentDetailsModel) env.awaitCall("showSubmittedStudents")[2];
        assertEquals(2, submitted.getStudents().size());
        assertEquals("submitted", env.server.last("GET", "v3/homework/9/students").query.get("status"));

        env.server.answer("POST", "v3/homework/bulkapprove/9", "{\"status\":\"success\"}");
        presenter.bulkApproveStudents(9, new ArrayList<>(Arrays.asList(3, 7)), new ArrayList<>(), false, 1);
        env.awaitCall("onApproved");
        JsonObject body = env.server.last("POST", "v3/homework/bulkapprove/9").json().getAsJsonObject();
        assertEquals("[3,7]", body.get("selectedStudents").toString());
        assertFalse(body.get("isAllSelected").getAsBoolean());
        assertEquals(1, body.get("sendSMS").getAsInt());
    }
}
