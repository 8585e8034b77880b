/*
 * Builds the recipient chip list in a plain RecyclerView and exercises three things: removal
 * callbacks, hiding the remove icons, and swapping in a new name list. After each change the list
 * is laid out again, so the checks read freshly bound rows.
 */
package app.recipient;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co.rios.aeqhq.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Recipient chips: each name shows as a chip whose remove icon reports its position. */
@RunWith(RobolectricTestRunner.class)
public class RecipientsAdapterTest {

    /**
     * Exact 480×800 specs give the list a fixed size, so the layout manager creates views for the
     * rows that fit.
     */
    private static void layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
    }

    @Test
    public void chipsShowNamesAndReportRemovals() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<Integer> removed = new ArrayList<>();
        ArrayList<String> names = new ArrayList<>(Arrays.asList("Asha", "Ravi"));
        // The true argument starts the chips with their remove icons showing. Each removal is
        // reported through removed::add with the chip's position.
        RecipientsAdapter adapter = new RecipientsAdapter(activity, names, true, removed::add,
                activity.getLayoutInflater());
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        layOut(list);

        View second = list.getChildAt(1);
        assertEquals("Ravi", ((TextView) second.findViewById(R.id.tv_name)).getText().toString());
        // Clicking the second chip's remove icon reports position 1. The test only expects the
        // report; the list itself is not changed here.
        second.findViewById(R.id.iv_remove).performClick();
        assertEquals(Arrays.asList(1), removed);

        // Once the icons are switched off and the list is laid out again, each bound row has its
        // remove icon GONE.
        adapter.setShowRemoveIcons(false);
        layOut(list);
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.iv_remove).getVisibility());

        // After the list is replaced and laid out again, exactly one child remains.
        adapter.replaceRecipients(new ArrayList<>(Arrays.asList("Meera")));
        layOut(list);
        assertEquals(1, list.getChildCount());
        assertEquals("Meera", ((TextView) list.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
    }
}
