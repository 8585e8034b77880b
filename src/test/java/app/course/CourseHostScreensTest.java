package app.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import co.classplus.app.data.model.videostore.recommendCourse.RecommendUser;
import co.classplus.app.ui.common.videostore.coursedetail.CourseDetailActivity;
import co.classplus.app.ui.common.videostore.recommendCourse.RecommendCourseActivity;
import co.rios.aeqhq.R;

/**
 * The course screens as the app opens them, injected by the activity graph over the app's data
 * manager and pointed at the stand-in server: one course's detail with its batches
 * and recommending a course to students.
 */
@RunWith(RobolectricTestRunner.class)
public class CourseHostScreensTest extends CourseScreenRig {

    /**
     * This token must come back as the x-access-token header of each request.
     */
    public CourseHostScreensTest() {
        super("token-9");
    }

    @Test
    public void courseDetailShowsPriceAndEachBatchWithItsCounts() throws Exception {
        server.answer("GET", "v2/course/21", "{\"data\":{\"course\":{\"id\":21,\"name\":\"Chemistry\",\"price\":4999,"
                + "\"batches\":[{\"name\":\"Morning\",\"subject\":\"Organic\",\"resources\":{\"videos\":3,\"tests\":1}},"
                + "{\"name\":\"Evening\"}]}}}");
        CourseDetailActivity activity = open(CourseDetailActivity.class, new Intent()
                .putExtra(CourseDetailActivity.PARAM_COURSE_ID, 21));

        // Waits for the last batch, Evening, so the whole list is bound before the screen's texts
        // are read.
        await(() -> texts(activity.findViewById(R.id.rv_batches)).contains("Evening"));
        List<String> shown = texts(activity.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("Chemistry", "Morning", "Organic", "Evening")));
        // The price 4999 is shown with a thousands separator.
        assertTrue(shown.toString(), shown.stream().anyMatch(t -> t.contains("4,999")));
        assertTrue(shown.toString(), shown.stream().anyMatch(t -> t.contains("3")));
        assertEquals("token-9", server.last("GET", "v2/course/21").header("x-access-token"));
    }

    @Test
    public void courseIsRecommendedToThePickedStudents() throws Exception {
        // Only the first send fails with 406. The toast shows the server's message and the screen
        // stays open for a retry.
        server.answerOnce("POST", "v2/course/recommend/notify", 406, "{\"message\":\"SMS credits exhausted\"}");
        RecommendCourseActivity activity = open(RecommendCourseActivity.class,
                RecommendCourseActivity.createIntent(app(), 31, "Physics", "Try this", "A new course"));
        assertEquals("Try this", ((EditText) activity.findViewById(R.id.et_title)).getText().toString());

        activity.findViewById(R.id.tv_add_recipients).performClick();
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The middle student has no id. It still gets a row, so there are 3 rows, but it is left
        // out of studentIds, which stays [5,9].
        ArrayList<RecommendUser> picked = new ArrayList<>(Arrays.asList(
                new RecommendUser("5", "Ria"), new RecommendUser(null, "No id"), new RecommendUser("9", "Om")));
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra(RecommendCourseActivity.PARAM_LIST, picked));
        RecyclerView recipients = activity.findViewById(R.id.rv_recipients);
        assertEquals(3, recipients.getAdapter().getItemCount());

        // Ticking the box makes the request carry sendSMS as 1.
        activity.findViewById(R.id.cb_send_sms).performClick();
        activity.findViewById(R.id.tv_recommend).performClick();
        await(() -> "SMS credits exhausted".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());

        // Replaces the one-time failure, so the retry succeeds and the screen finishes.
        server.answer("POST", "v2/course/recommend/notify", "{\"status\":\"success\",\"message\":\"Sent\"}");
        activity.findViewById(R.id.tv_recommend).performClick();
        await(activity::isFinishing);
        JsonObject sent = JsonParser.parseString(server.last("POST", "v2/course/recommend/notify").body).getAsJsonObject();
        assertEquals(31, sent.get("courseId").getAsInt());
        assertEquals("A new course", sent.get("message").getAsString());
        assertEquals(1, sent.get("sendSMS").getAsInt());
        assertEquals("[5,9]", sent.get("studentIds").toString());
    }
}
