/*
 * Opens the generic filters sheet in a bare activity with a checkbox section and a range section.
 * It clears every filter, applies the cleared filters, and checks the one listener call against
 * the caller's own sections. Both the sheet and the list are driven by hand: the main looper is
 * idled after show and apply, and the list is measured and laid out.
 */
package app.genericfilters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import co.classplus.app.data.model.base.NameId;
import co.rios.aeqhq.R;

/**
 * The generic filters bottom sheet: its sections show with "see all" where the server holds more
 * values than loaded; clear empties every selection and range, and apply hands the cleared copy
 * back while the caller's own sections keep theirs until then.
 */
@RunWith(RobolectricTestRunner.class)
public class GenericFiltersDialogTest {

    @Test
    public void clearThenApplyHandsBackClearedSections() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ArrayList<NameId> subjects = new ArrayList<>();
        subjects.add(new NameId(3, "Physics"));
        subjects.add(new NameId(4, "Chemistry"));
        HashMap<Integer, NameId> chosen = new HashMap<>();
        chosen.put(3, subjects.get(0));
        // Two subjects are loaded, and Physics (3) is preselected through the chosen map.
        GenericFiltersDataModel check = new GenericFiltersDataModel("Subject", subjects, 9, "subjectId", 1, "check", 1, 0, 0, 0, 0, chosen);
        ArrayList<NameId> bounds = new ArrayList<>();
        bounds.add(new NameId(0, "0,1000"));
        // A range section whose current choice is 100 to 500. getMin and getMax read it back.
        GenericFiltersDataModel range = new GenericFiltersDataModel("Price", bounds, 1, "price", 1, "range", 2, 100, 500, 0, 1000, new HashMap<>());
        ArrayList<GenericFiltersDataModel> sections = new ArrayList<>();
        sections.add(check);
        sections.add(range);
        List<ArrayList<GenericFiltersDataModel>> applied = new ArrayList<>();

        GenericFiltersDialog dialog = new GenericFiltersDialog();
        dialog.setFilters(sections);
        // Every apply is collected, so the number of calls can be checked.
        dialog.setListener(applied::add);
        dialog.show(activity.getSupportFragmentManager(), "filters");
        // Lets the show transaction run so that the dialog's view exists.
        shadowOf(Looper.getMainLooper()).idle();

        View sheet = dialog.requireView();
        RecyclerView rows = sheet.findViewById(R.id.rvGenericFilters);
        // The rows are not laid out on their own under the test runner. Measuring at a width of
        // 800 and laying out creates the first row to read.
        rows.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        rows.layout(0, 0, 800, 2000);
        TextView seeAll = rows.getChildAt(0).findViewById(co.classplus.app.R.id.tv_option_header_right);
        // The checkbox section's header shows its see-all link.
        assertEquals(View.VISIBLE, seeAll.getVisibility());

        sheet.findViewById(R.id.clear_filters).performClick();
        sheet.findViewById(R.id.btn_apply_filter).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // One apply gives one listener call. The check section comes back with no selection, and
        // the range comes back as 0 to 0.
        assertEquals(1, applied.size());
        assertTrue(applied.get(0).get(0).getSelectedItems().isEmpty());
        assertEquals(0, applied.get(0).get(1).getMin());
        assertEquals(0, applied.get(0).get(1).getMax());
        // The caller's objects are untouched: Physics is still selected, and the range still ends
        // at 500.
        assertEquals(1, check.getSelectedItems().size());
        assertEquals(500, range.getMax());
    }
}
