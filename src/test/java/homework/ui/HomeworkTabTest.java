/*
 * Opens batch 31's screen the way its batch-list row does, switches the pager to the homework tab
 * and finds the tab's view among the fragments. It then checks listing, search and paging against
 * the test server's replies. Day headers are told apart from homework rows by comparing each row's
 * view type with that of row 0. A third test takes the student's side through the student batch
 * screen. Robolectric draws no frames, so the paging test lays out the window and fires the
 * scroll-changed event itself.
 */
package homework.ui;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;

import app.batch.BatchPresentersTest;
import app.homework.HomeworkServerEnv;
import co.classplus.app.ui.student.batchdetails.StudentBatchDetailsActivity;
import co.classplus.app.ui.tutor.batchdetails.BatchDetailsActivity;
import co.rios.aeqhq.R;

/**
 * A tutor opens a batch from the batch list and its homework tab lists the
 * batch's homework under a header for each day; a search that finds nothing says so; scrolled to
 * its end, the list asks for the next page.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeworkTabTest {

    @Rule
    public final HomeworkServerEnv env = HomeworkServerEnv.tutor();

    @Test
    public void homeworkIsListedByDayAndAFruitlessSearchSaysSo() throws Exception {
        // One day in milliseconds: ids 1 and 2 fall two days after id 3 and one minute apart from
        // each other, so they share a day.
        long day = 86400000L;
        env.server.answer("GET", "v3/31/homeworks?offset=0", "{\"data\":{\"totalStudentsInBatch\":18,\"homework\":["
                + "{\"id\":1,\"topic\":\"Fractions\",\"sortedBy\":" + (1765000000000L + 2 * day) + "},"
                + "{\"id\":2,\"topic\":\"Decimals\",\"sortedBy\":" + (1765000000000L + 2 * day + 60000) + "},"
                + "{\"id\":3,\"topic\":\"Ratios\",\"sortedBy\":" + (1765000000000L) + "}]}}");
        BatchDetailsActivity activity = openBatch31();
        View tab = homeworkTab(activity);
        RecyclerView list = tab.findViewById(R.id.rv_homework);

        // Five rows: a header, Fractions and Decimals, a second header, then Ratios.
        HomeworkServerEnv.await(() -> list.getAdapter().getItemCount() == 5);
        HomeworkAdapter adapter = (HomeworkAdapter) list.getAdapter();
        StringBuilder rows = new StringBuilder();
        // Row 0 is a header, so any row with the same view type is marked D and every other row h.
        for (int i = 0; i < 5; i++) rows.append(adapter.getItemViewType(i) == adapter.getItemViewType(0) ? "D" : "h");
        assertEquals("one header for the two of the later day, one for the earlier", "DhhDh", rows.toString());
        // getItems gives Ratios, the homework in the list's last row.
        assertEquals("Ratios", adapter.getItems().getTopic());
        assertEquals("tutor-token", env.server.last("GET", "v3/31/homeworks").header("x-access-token"));

        env.server.answer("GET", "v3/31/homeworks?search=algebra", "{\"data\":{\"homework\":[]}}");
        ((SearchView) tab.findViewById(R.id.search_view)).setQuery("algebra", false);
        TextView empty = tab.findViewById(R.id.tvNoAssignments);
        // Waits until the empty-result message is on screen after the search reply.
        HomeworkServerEnv.await(() -> empty.isShown());
        assertEquals(activity.getString(R.string.no_assignment_found), empty.getText().toString());
        assertEquals("algebra", env.server.last("GET", "v3/31/homeworks").query.get("search"));
    }

    @Test
    public void scrollingToTheEndOfTheHomeworkAsksForTheNextPage() throws Exception {
        StringBuilder page = new StringBuilder();
        // Twenty homeworks at one shared time fill the first page; with one header that gives the
        // 21 rows awaited below.
        for (int i = 1; i <= 20; i++) page.append(i > 1 ? "," : "").append("{\"id\":").append(i).append(",\"topic\":\"T").append(i).append("\",\"sortedBy\":1765000000000}");
        env.server.answer("GET", "v3/31/homeworks?offset=0", "{\"data\":{\"homework\":[" + page + "]}}");
        // Registered up front, before anything asks for it; the scroll further down is what
        // requests offset 20.
        env.server.answer("GET", "v3/31/homeworks?offset=20", "{\"data\":{\"homework\":[{\"id\":21,\"topic\":\"Last\",\"sortedBy\":1765000000000}]}}");
        BatchDetailsActivity activity = openBatch31();
        View tab = homeworkTab(activity);
        RecyclerView list = tab.findViewById(R.id.rv_homework);
        HomeworkServerEnv.await(() -> list.getAdapter().getItemCount() == 21);

        // Robolectric draws no frames: the window lays the rows out by hand, and once scrolled to the end the
        // scroll's change is handed to the tab's listener as a drawn frame would
        list.requestLayout();
        View window = activity.getWindow().getDecorView();
        window.measure(View.MeasureSpec.makeMeasureSpec(window.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(window.getHeight(), View.MeasureSpec.EXACTLY));
        window.layout(window.getLeft(), window.getTop(), window.getRight(), window.getBottom());
        NestedScrollView scroll = tab.findViewById(R.id.nested_scroll_view);
        scroll.fullScroll(View.FOCUS_DOWN);
        // dispatchOnScrollChanged is not public, so it is reached through reflection and made
        // accessible before the call.
        Method changed = ViewTreeObserver.class.getDeclaredMethod("dispatchOnScrollChanged");
        changed.setAccessible(true);
        changed.invoke(scroll.getViewTreeObserver());
        HomeworkServerEnv.await(() -> "20".equals(env.server.last("GET", "v3/31/homeworks").query.get("offset")));
        // The second page's one homework adds a single row, taking the count from 21 to 22.
        HomeworkServerEnv.await(() -> list.getAdapter().getItemCount() == 22);
    }

    /** The student's side: from the student home, their batch's homework tab lists their own homework with its status. */
    @Test
    public void aStudentSeesTheirHomeworkInTheirBatchsTab() throws Exception {
        env.server.answer("GET", "v3/student/homeworks/31", "{\"data\":{\"homework\":[{\"id\":4,\"topic\":\"Fractions\","
                + "\"statusToShow\":\"Pending\",\"statusColor\":\"#FF9800\",\"sortedBy\":1765000000000}]}}");
        // Uses the batch-screen test's helper to open batch 31 from the student home on its
        // Homework tab.
        StudentBatchDetailsActivity activity = BatchPresentersTest.openStudentBatch31(env, "Homework");
        RecyclerView list = activity.findViewById(R.id.rv_homework);
        // Two items: the date header and the student's one homework.
        HomeworkServerEnv.await(() -> list.getAdapter().getItemCount() == 2);
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        assertEquals("Fractions", ((TextView) list.getChildAt(1).findViewById(R.id.tv_homework_name)).getText().toString());
        assertEquals("Pending", ((TextView) list.getChildAt(1).findViewById(R.id.tv_hw_status)).getText().toString());
    }

    /** Batch 31's screen as its batch-list row opens it, on the homework tab. */
    private static BatchDetailsActivity openBatch31() {
        // The batch code B31 and id 31 match the v3/31 paths the replies are registered under.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BatchDetailsActivity.class)
                .putExtra("PARAM_BATCH_CODE", "B31").putExtra("PARAM_BATCH_ID", 31);
        BatchDetailsActivity activity = Robolectric.buildActivity(BatchDetailsActivity.class, intent).setup().get();
        // Page 1 of the pager is the homework tab.
        activity.binding.viewPager.setCurrentItem(1);
        return activity;
    }

    /**
     * Returns the root view of the first HomeworkFragment attached to the activity, or null when
     * there is none.
     */
    private static View homeworkTab(BatchDetailsActivity activity) {
        for (Object f : activity.getSupportFragmentManager().getFragments()) if (f instanceof HomeworkFragment) return ((HomeworkFragment) f).requireView();
        return null;
    }
}
