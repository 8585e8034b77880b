package app.ui.bottomsheet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Calendar;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.batch.timings.BatchTimingsFragment;
import app.homework.HomeworkServerEnv;
import co.classplus.app.data.model.batch.overview.Timing;
import co.classplus.app.ui.tutor.batchTimings.BatchTimingActivity;
import co.classplus.app.ui.tutor.createclass.UpdateClassActivity;
import co.classplus.app.utils.AppConstants;
import co.rios.aeqhq.R;
import pager.TabFragmentPagerAdapter;

/**
 * The options sheet, from a batch's class timings: tapping a class lists its options; picking
 * one closes the sheet and opens the class's editor with that class.
 */
@RunWith(RobolectricTestRunner.class)
public class BottomSheetHelperTest {

    private HomeworkServerEnv env;

    @After
    public void tearDown() {
        if (env != null) env.close();
    }

    @Test
    public void pickingEditClassClosesTheSheetAndOpensTheEditorOfThatClass() throws Exception {
        env = new HomeworkServerEnv();
        // Set before the activity is built so the screen reads a tutor user from its first load.
        env.dataManager.setCurrentUserType(AppConstants.UserType.TUTOR.getValue());
        // One timing, id 41, which the editor intent is later checked to carry.
        env.server.answer("GET", "v2/batch/class", "{\"data\":{\"timings\":[{\"id\":41,\"day\":2,\"start\":\"09:00\","
                + "\"end\":\"10:00\",\"subjectName\":\"Physics\"}]}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BatchTimingActivity.class)
                .putExtra(BatchTimingActivity.PARAM_BATCH_ID, 7).putExtra(BatchTimingActivity.PARAM_COURSE_ID, 3)
                .putExtra(BatchTimingActivity.PARAM_CAN_EDIT, true);
        BatchTimingActivity activity = Robolectric.buildActivity(BatchTimingActivity.class, intent).setup().get();
        // Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7, so subtracting one gives a 0-based
        // pager index; on a Tuesday, 3 - 1 = 2.
        int today = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1;
        BatchTimingsFragment tab = (BatchTimingsFragment) ((TabFragmentPagerAdapter) activity.viewPager.getAdapter()).getItem(today);
        RecyclerView timings = tab.requireView().findViewById(R.id.recyclerView);
        HomeworkServerEnv.await(() -> timings.getAdapter() != null && timings.getChildCount() == 1);

        timings.getChildAt(0).performClick();
        // A one-element array lets the polling lambda store the fragment it finds, since a lambda
        // can only capture effectively final locals.
        BottomSheetHelper[] sheet = new BottomSheetHelper[1];
        // The sheet is found by the tag "0" in the tab's child fragment manager, and the wait also
        // requires its view to exist.
        HomeworkServerEnv.await(() -> (sheet[0] = (BottomSheetHelper) tab.getChildFragmentManager().findFragmentByTag("0")) != null
                && sheet[0].getView() != null);
        RecyclerView options = sheet[0].requireView().findViewById(R.id.recyclerView);
        // Measured and laid out by hand at 480x400 so the RecyclerView creates its row children
        // before they are counted.
        options.measure(0, 0);
        options.layout(0, 0, 480, 400);
        assertEquals(2, options.getChildCount());
        TextView edit = options.getChildAt(0).findViewById(R.id.tv_title);
        assertEquals(activity.getString(R.string.edit_class), edit.getText().toString());
        assertEquals(activity.getString(R.string.remove_class),
                ((TextView) options.getChildAt(1).findViewById(R.id.tv_title)).getText().toString());
        edit.performClick();

        // Waiting until the sheet is no longer added confirms it closed before the started intent
        // is inspected.
        HomeworkServerEnv.await(() -> !sheet[0].isAdded());
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(UpdateClassActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(7, opened.getIntExtra("PARAM_BATCH_ID", 0));
        assertEquals(41, ((Timing) opened.getExtras().get("PARAM_TIMING")).getId());
        // The timings activity stays open underneath the editor.
        assertFalse(activity.isFinishing());
    }
}
