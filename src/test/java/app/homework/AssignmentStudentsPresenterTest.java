package app.homework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import co.classplus.app.ui.tutor.batchdetails.homework.selectStudent.SelectHomeworkStudentActivity;
import co.rios.aeqhq.R;

/**
 * Picking a homework's students on the student-selection screen (the
 * batch's students twenty a page, select all but one).
 */
@RunWith(RobolectricTestRunner.class)
public class AssignmentStudentsPresenterTest {

    @Rule
    public final HomeworkServerEnv env = new HomeworkServerEnv();

    @Test
    public void theBatchsStudentsArePagedTwentyAtATimeAndTheChoiceHandedBack() throws Exception {
        StringBuilder page = new StringBuilder();
        // Builds twenty students with ids 1 to 20 and the names "Student 1" and so on, joined by
        // commas.
        for (int i = 1; i <= 20; i++) page.append(i > 1 ? "," : "").append("{\"studentId\":").append(i).append(",\"name\":\"Student ").append(i).append("\"}");
        env.server.answer("GET", "v2/batches/B1/students", "{\"status\":\"success\",\"data\":{\"students\":[" + page + "]}}");
        // The screen opens with nothing selected.
        Intent intent = new Intent(env.app, SelectHomeworkStudentActivity.class).putExtra("EXTRA_BATCH_CODE", "B1")
                .putExtra("EXTRA_IS_ALL_SELECTED", false);
        SelectHomeworkStudentActivity activity = Robolectric.buildActivity(SelectHomeworkStudentActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_students);
        // A full first page of twenty items.
        HomeworkServerEnv.await(() -> list.getAdapter().getItemCount() == 20);
        // The first page starts at offset 0.
        assertEquals("0", env.server.last("GET", "v2/batches/B1/students").query.get("offset"));

        // A one-student page answers the next request, so a short page follows the full one.
        env.server.answer("GET", "v2/batches/B1/students", "{\"status\":\"success\",\"data\":{\"students\":[{\"studentId\":21}]}}");
        // Scrolling to the last item asks for the next page.
        list.scrollToPosition(19);
        HomeworkServerEnv.await(() -> list.getAdapter().getItemCount() == 21);
        // The second page starts after the twenty already loaded.
        assertEquals("20", env.server.last("GET", "v2/batches/B1/students").query.get("offset"));

        // After select all, tapping a row unselects it rather than selecting it.
        activity.findViewById(R.id.cb_select_all).performClick();
        list.scrollToPosition(0);
        // The third row has to be bound again after scrolling back to the top before it can be
        // tapped.
        HomeworkServerEnv.await(() -> list.findViewHolderForAdapterPosition(2) != null);
        View third = list.findViewHolderForAdapterPosition(2).itemView;
        assertEquals("Student 3", ((TextView) third.findViewById(R.id.tv_name)).getText().toString());
        // Student 3 has studentId 3, so this leaves id 3 out of the selection.
        third.performClick();
        activity.findViewById(R.id.btn_done).performClick();

        Intent result = shadowOf(activity).getResultIntent();
        assertTrue(result.getBooleanExtra("EXTRA_IS_ALL_SELECTED", false));
        // The result is "all selected" except [3], and does not list the twenty-one ids one by
        // one.
        assertEquals(Arrays.asList(3), result.getIntegerArrayListExtra("EXTRA_UNSELECTED_ITEMS"));
    }

    @Test
    public void aPageThatFailedToLoadIsAskedForAgainOnTheNextScroll() throws Exception {
        StringBuilder page = new StringBuilder();
        for (int i = 1; i <= 20; i++) page.append(i > 1 ? "," : "").append("{\"studentId\":").append(i).append("}");
        // The same twenty-item first page as above, this time without names.
        env.server.answer("GET", "v2/batches/B1/students", "{\"status\":\"success\",\"data\":{\"students\":[" + page + "]}}");
        Intent intent = new Intent(env.app, SelectHomeworkStudentActivity.class).putExtra("EXTRA_BATCH_CODE", "B1");
        SelectHomeworkStudentActivity activity = Robolectric.buildActivity(SelectHomeworkStudentActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_students);
        HomeworkServerEnv.await(() -> list.getAdapter().getItemCount() == 20);

        env.server.answer("GET", "v2/batches/B1/students", "{\"status\":\"success\",\"data\":{\"students\":[{\"studentId\":21}]}}");
        // This one failing answer goes to the next page request. Later requests get the
        // one-student page set just above.
        env.server.answerOnce("GET", "v2/batches/B1/students", 500, "{\"message\":\"try again\"}");
        list.scrollToPosition(19);
        // The second request has gone out and met the failure.
        HomeworkServerEnv.await(() -> env.server.count("GET", "v2/batches/B1/students") == 2);
        // the user scrolls back to the end of the list: the page that failed goes out again
        HomeworkServerEnv.until(() -> {
            // Moving up and back down by one pixel fires the scroll listener again at the list's
            // end.
            list.scrollBy(0, -1);
            list.scrollBy(0, 1);
            // Twenty-one items mean the retried page arrived and was added once.
            return list.getAdapter().getItemCount() == 21;
        }, "the failed page was never asked for again");
        // The retry asks for the same offset of 20 that had failed.
        assertEquals("20", env.server.last("GET", "v2/batches/B1/students").query.get("offset"));
    }
}
