/*
 * Drives the multi-select adapter in a real RecyclerView. The adapter keeps its own map of
 * selected items keyed by id, starting from each item's isSelected. filter narrows the rows shown
 * and reports the new row count to the listener, and a tap on a row toggles that item in the map.
 * The list is laid out again after each change, so that getChildAt returns freshly bound rows.
 */
package app.selection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co.classplus.app.ui.base.Selectable;
import co.rios.aeqhq.R;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The multi-select list: rows start ticked as given, a search narrows them, taps change the selection. */
@RunWith(RobolectricTestRunner.class)
public class SelectableAdapterTest {

    /**
     * isSelected always returns the value given here, so any later change in selection must be
     * held by the adapter, not by the item.
     */
    private static Selectable item(String id, String name, boolean selected) {
        return new Selectable() {
            @Override
            public String getItemId() {
                return id;
            }

            @Override
            public String getItemName() {
                return name;
            }

            @Override
            public boolean isSelected() {
                return selected;
            }
        };
    }

    private static void layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
    }

    @Test
    public void searchingAndTappingChangeTheSelection() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ArrayList<Selectable> data = new ArrayList<>();
        data.add(item("1", "Physics batch", true));
        data.add(item("2", "Chemistry batch", false));
        data.add(item("3", "Maths batch", false));
        SelectableAdapter adapter = new SelectableAdapter(data);
        // A one-element array lets the lambda write the value. The -1 shows that the listener has
        // not been called yet.
        int[] count = {-1};
        adapter.setListener(newCount -> count[0] = newCount);
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        layOut(list);
        assertTrue(((CheckBox) list.getChildAt(0).findViewById(R.id.cb_selectable)).isChecked());

        // "chem" matches "Chemistry batch" regardless of case, so one row remains and the listener
        // gets 1.
        adapter.filter("chem");
        layOut(list);
        assertEquals(1, count[0]);
        View row = list.getChildAt(0);
        assertEquals("Chemistry batch", ((TextView) row.findViewById(R.id.tv_selectable_name)).getText().toString());
        // Tapping Chemistry adds it beside the initially ticked Physics, which gives 2 selected
        // items with "2" among the keys.
        row.performClick();
        assertEquals(2, adapter.getSelectedItems().size());
        assertTrue(adapter.getSelectedItems().containsKey("2"));

        // An empty query brings back all three rows with Physics first, so tapping it deselects
        // Physics. Chemistry remains, for a count of 1, and the listener's last value is the full
        // row count of 3.
        adapter.filter("");
        layOut(list);
        list.getChildAt(0).performClick();
        assertEquals(1, adapter.getSelectedItems().size());
        assertEquals(3, count[0]);
    }
}
