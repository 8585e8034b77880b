/*
 * Walks the tutor's path from a batch's homework tab into a homework's detail screen and on
 * through a bulk approval. Robolectric only records the activity that the row click starts, so the
 * recorded intent is used to build the detail activity. Replies for the student list are set just
 * before the step that asks for them: the first page before the detail screen is built, the second
 * before scrolling to the end. The final POST's body and header show which student was left out
 * and which token was sent.
 */
package homework.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.homework.HomeworkServerEnv;
import co.classplus.app.ui.tutor.batchdetails.BatchDetailsActivity;
import co.classplus.app.ui.tutor.batchdetails.homework.detail.HomeworkDetailActivity;
import co.rios.aeqhq.R;

/**
 * A tutor taps a homework in the batch's homework tab; its detail screen lists the
 * students who submitted it, twenty a page, and approves all of them but one together.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeworkApprovalTest {
    private static final String STUDENTS = "v3/homework/9/students";

    @Rule
    public final HomeworkServerEnv env = HomeworkServerEnv.tutor();

    @Test
    public void submittedStudentsArePagedAndApprovedTogether() throws Exception {
        env.server.answer("GET", "v3/31/homeworks?offset=0", "{\"data\":{\"totalStudentsInBatch\":18,\"homework\":[{\"id\":9,\"topic\":\"Fractions\",\"sortedBy\":1765000000000}]}}");
        Intent intent = new Intent(env.app, BatchDetailsActivity.class).putExtra("PARAM_BATCH_CODE", "B31").putExtra("PARAM_BATCH_ID", 31);
        BatchDetailsActivity batch = Robolectric.buildActivity(BatchDetailsActivity.class, intent).setup().get();
        batch.binding.viewPager.setCurrentItem(1);
        RecyclerView homework = null;
        for (Object f : batch.getSupportFragmentManager().getFragments()) if (f instanceof HomeworkFragment) homework = ((HomeworkFragment) f).requireView().findViewById(R.id.rv_homework);
        // Copied into a variable that is never reassigned, because the loop's variable cannot be
        // captured by the await lambda.
        RecyclerView tab = homework;
        // Two items: a date header and the one homework.
        HomeworkServerEnv.await(() -> tab.getAdapter().getItemCount() == 2);
        tab.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        tab.layout(0, 0, 1080, 1920);
        tab.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent opened = shadowOf(batch).getNextStartedActivity();

        StringBuilder page = new StringBuilder();
        // Students 1 to 20, each with two attachments, fill exactly one page of twenty.
        for (int i = 1; i <= 20; i++) page.append(i > 1 ? "," : "").append("{\"studentId\":").append(i).append(",\"name\":\"Student ").append(i).append("\",\"attachments\":2}");
        env.server.answer("GET", STUDENTS, "{\"data\":{\"students\":[" + page + "]}}");
        HomeworkDetailActivity detail = Robolectric.buildActivity(HomeworkDetailActivity.class, opened).setup().get();
        RecyclerView list = detail.findViewById(R.id.rv_students);
        HomeworkServerEnv.await(() -> list.getAdapter().getItemCount() == 20);
        assertEquals("submitted", env.server.last("GET", STUDENTS).query.get("status"));
        env.server.answer("GET", STUDENTS, "{\"data\":{\"students\":[{\"studentId\":21}]}}");
        // Scrolling to the last of the twenty rows makes the screen ask for the next page, at
        // offset 20.
        list.scrollToPosition(19);
        HomeworkServerEnv.await(() -> list.getAdapter().getItemCount() == 21);
        assertEquals("20", env.server.last("GET", STUDENTS).query.get("offset"));

        detail.findViewById(R.id.cb_select_all).performClick();
        list.scrollToPosition(0);
        // Row 2 has no view holder until the list has laid out again after scrolling back to the
        // top.
        HomeworkServerEnv.await(() -> list.findViewHolderForAdapterPosition(2) != null);
        assertEquals("2 answers", ((TextView) list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tv_answers)).getText().toString());
        // Position 2 holds student 3, so tapping it after select-all leaves that one student out,
        // as the body's unselectedStudents shows.
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        env.server.answer("POST", "v3/homework/bulkapprove/9", "{\"status\":\"success\"}");
        detail.findViewById(R.id.btn_approve).performClick();
        // RESULT_OK on the detail activity shows that the approve request has finished.
        HomeworkServerEnv.await(() -> shadowOf(detail).getResultCode() == Activity.RESULT_OK);
        JsonObject body = env.server.last("POST", "v3/homework/bulkapprove/9").json().getAsJsonObject();
        assertEquals("[3]", body.get("unselectedStudents").toString());
        assertTrue(body.get("isAllSelected").getAsBoolean());
        assertEquals("tutor-token", env.server.last("POST", "v3/homework/bulkapprove/9").header("x-access-token"));
    }
}
