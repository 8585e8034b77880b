package app.marketing.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

import co.classplus.app.data.model.grow.common.MarketingFilterTag;

/** The marketing filter chips: one per tag, the picked one marked, a tap reported with its place. */
@RunWith(RobolectricTestRunner.class)
public class TagFilterAdapterTest {

    @Test
    public void chipsShowTagsAndReportTaps() {
        ArrayList<MarketingFilterTag> tags = new ArrayList<>(Arrays.asList(
                new MarketingFilterTag(1, "All", false), new MarketingFilterTag(2, "Posters", true)));
        Object[] tapped = new Object[2];
        TagFilterAdapter adapter = new TagFilterAdapter(tags, 0, (tag, position) -> {
            tapped[0] = tag;
            tapped[1] = position;
        });
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        list.setLayoutManager(new LinearLayoutManager(RuntimeEnvironment.getApplication()));
        list.setAdapter(adapter);
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        assertEquals(2, list.getChildCount());

        TextView chip = (TextView) list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Posters", chip.getText().toString());
        assertTrue(chip.isSelected());

        chip.performClick();
        assertEquals(tags.get(1), tapped[0]);
        assertEquals(1, tapped[1]);
    }
}
