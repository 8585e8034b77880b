package app.grading;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.LinearLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.homework.HomeworkServerEnv;
import co.classplus.app.ui.common.customgrading.CustomGradingActivity;
import co.rios.aeqhq.R;

/**
 * The custom grading screen shows the institute's grades; a changed range is
 * saved back and the screen closes.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomGradingScreenTest {

    @Rule
    public final HomeworkServerEnv env = new HomeworkServerEnv();

    @Test
    public void anEditedGradeRangeIsSaved() throws Exception {
        // Two grades come back, A from 80 to 100 and B from 60 to 79, and they fill two rows in
        // this order.
        env.server.answer("GET", "v2/batches/tests/grades/stats",
                "{\"status\":\"success\",\"data\":{\"grades\":[{\"grade\":\"A\",\"min\":80,\"max\":100},{\"grade\":\"B\",\"min\":60,\"max\":79}]}}");
        env.server.answer("PATCH", "v2/batches/tests/grades/update/stats", "{\"status\":\"success\"}");
        // Builds the screen from a plain intent with no extras, and the grades load on start.
        CustomGradingActivity activity = Robolectric.buildActivity(CustomGradingActivity.class,
                new Intent(env.app, CustomGradingActivity.class)).setup().get();
        LinearLayout rows = activity.findViewById(R.id.ll_grades);

        // The rows are added after the answer arrives, so the test waits for both of them.
        HomeworkServerEnv.await(() -> rows.getChildCount() == 2);
        assertEquals("B", ((EditText) rows.getChildAt(1).findViewById(R.id.et_grade)).getText().toString());
        ((EditText) rows.getChildAt(1).findViewById(R.id.et_min)).setText("55");
        // Save reads every row back, including the untouched A row.
        activity.findViewById(R.id.btn_save).performClick();

        HomeworkServerEnv.await(activity::isFinishing);
        // Only B's min changes from 60 to 55. The whole list is sent back in loaded order, with
        // the same keys.
        assertEquals("{\"grades\":[{\"grade\":\"A\",\"min\":80,\"max\":100},{\"grade\":\"B\",\"min\":55,\"max\":79}]}",
                env.server.last("PATCH", "v2/batches/tests/grades/update/stats").json().toString());
        assertTrue(activity.isFinishing());
    }

    /** Mended: a cleared marks field crashed the screen on save, and the edits were lost. */
    @Test
    public void aClearedMarksFieldIsNotSavedAndTheScreenStays() throws Exception {
        // A single grade is enough to blank its max field.
        env.server.answer("GET", "v2/batches/tests/grades/stats",
                "{\"status\":\"success\",\"data\":{\"grades\":[{\"grade\":\"A\",\"min\":80,\"max\":100}]}}");
        CustomGradingActivity activity = Robolectric.buildActivity(CustomGradingActivity.class,
                new Intent(env.app, CustomGradingActivity.class)).setup().get();
        LinearLayout rows = activity.findViewById(R.id.ll_grades);
        HomeworkServerEnv.await(() -> rows.getChildCount() == 1);
        ((EditText) rows.getChildAt(0).findViewById(R.id.et_max)).setText("");
        activity.findViewById(R.id.btn_save).performClick();

        // Both outcomes are checked together: the screen stays open and no PATCH has gone out.
        assertTrue(!activity.isFinishing() && env.server.last("PATCH", "v2/batches/tests/grades/update/stats") == null);
    }
}
