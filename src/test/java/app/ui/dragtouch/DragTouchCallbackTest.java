package app.ui.dragtouch;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.homework.HomeworkServerEnv;
import app.inject.batchtabs.BatchTabsPresenterImpl;
import co.classplus.app.ui.tutor.batchdetails.settings.batchTabsSettings.BatchTabsSettingsActivity;
import co.rios.aeqhq.R;
import io.reactivex.disposables.CompositeDisposable;
import schedulers.SchedulerProviderImpl;

/** Drag to reorder, on the batch tab-order screen: a row dragged down past two rows lands below them. */
@RunWith(RobolectricTestRunner.class)
public class DragTouchCallbackTest {

    private HomeworkServerEnv env;

    @After
    public void tearDown() {
        if (env != null) env.close();
    }

    @Test
    public void draggingTheFirstTabBelowTheOthersReordersTheList() throws Exception {
        env = new HomeworkServerEnv();
        env.server.answer("GET", "v2/batch/tabs/B1", "{\"data\":{\"tabs\":[{\"id\":1,\"label\":\"Overview\",\"isActive\":1},"
                + "{\"id\":2,\"label\":\"Notices\",\"isActive\":1},{\"id\":3,\"label\":\"Tests\",\"isActive\":1}]}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BatchTabsSettingsActivity.class)
                .putExtra(BatchTabsSettingsActivity.PARAM_BATCH_CODE, "B1");
        ActivityController<BatchTabsSettingsActivity> controller = Robolectric.buildActivity(BatchTabsSettingsActivity.class, intent);
        // Assigned before setup so the screen's first load goes through this presenter and the
        // env's data manager.
        controller.get().presenter = new BatchTabsPresenterImpl<>(env.dataManager, new SchedulerProviderImpl(), new CompositeDisposable());
        BatchTabsSettingsActivity activity = controller.setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_batch_tabs);
        // Waits until all three tabs are bound before laying out, so the first child is the
        // Overview row.
        HomeworkServerEnv.await(() -> list.getAdapter().getItemCount() == 3);
        layout(list);

        // Stays null if no ItemTouchHelper is attached; if several are found, the loop keeps the
        // last one.
        ItemTouchHelper helper = null;
        for (int i = 0; i < list.getItemDecorationCount(); i++) {
            if (list.getItemDecorationAt(i) instanceof ItemTouchHelper) helper = (ItemTouchHelper) list.getItemDecorationAt(i);
        }
        View first = list.getChildAt(0);
        int height = first.getHeight();
        float x = first.getWidth() / 2f;
        // Touches start at the centre of the first row.
        float y = height / 2f;
        long down = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        helper.startDrag(list.getChildViewHolder(first));
        // the dragged row's handle shows while it is held
        assertEquals(View.VISIBLE, first.findViewById(R.id.v_batch_tabs_indicator).getVisibility());
        for (int step = 1; step <= 2; step++) {
            // Events are 100 ms apart, and each step moves one more row height plus 2 pixels down.
            // Step 1 reaches y + height + 2 and step 2 reaches y + 2*height + 2, so the finger
            // ends just past two whole-row offsets.
            list.dispatchTouchEvent(MotionEvent.obtain(down, down + 100 * step, MotionEvent.ACTION_MOVE, x, y + step * height + 2, 0));
            layout(list);
        }
        // The up event lands at the second step's position, ending the drag there.
        list.dispatchTouchEvent(MotionEvent.obtain(down, down + 300, MotionEvent.ACTION_UP, x, y + 2 * height + 2, 0));
        layout(list);

        // Labels are read by adapter position rather than child order, so the check sees the
        // adapter's order after the move.
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            shown.add(((TextView) list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tv_batch_tabs_label)).getText().toString());
        }
        assertEquals(List.of("Notices", "Tests", "Overview"), shown);
        // The handle hides again once the drag ends.
        assertEquals(View.GONE, first.findViewById(R.id.v_batch_tabs_indicator).getVisibility());
        controller.destroy();
    }

    private static void layout(RecyclerView list) {
        // Idling the main looper first runs posted work such as adapter updates, so the measure
        // and layout that follow use current data.
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
    }
}
