/*
 * Feeds a HomeworkAdapter one header item and one homework parsed from JSON, then lays it out in a
 * RecyclerView by hand. It checks the header's month text and the row's topic and status, and that
 * clicking the row hands its item to the adapter's listener.
 */
package homework.ui;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.TimeZone;

import co.classplus.app.data.model.homework.HomeworkDateItem;
import co.rios.aeqhq.R;

/** The homework list shows a month header, then each homework with its status. */
@RunWith(RobolectricTestRunner.class)
public class HomeworkAdapterTest {

    @Test
    public void headerAndHomeworkRowsAreShownAndARowOpensItsHomework() {
        // Taken in the default time zone, so the chosen moment falls in the expected month on
        // whatever machine runs the test.
        Calendar march = Calendar.getInstance(TimeZone.getDefault());
        march.set(2026, Calendar.MARCH, 14, 10, 0);
        HomeworkDateItem homework = new Gson().fromJson("{\"id\":9,\"topic\":\"Fractions\",\"statusToShow\":\"Pending\","
                + "\"statusColor\":\"#FF9800\",\"tutorName\":\"Meera\",\"sortedBy\":" + march.getTimeInMillis() + "}", HomeworkDateItem.class);
        ArrayList<HomeworkDateItem> items = new ArrayList<>();
        // The header item takes the homework's own sortedBy time, so it heads the same month as
        // the row after it.
        items.add(new HomeworkDateItem(true, homework.getSortedBy()));
        items.add(homework);
        // A one-slot array, because the listener lambda cannot assign a local variable.
        HomeworkDateItem[] opened = new HomeworkDateItem[1];
        HomeworkAdapter adapter = new HomeworkAdapter(item -> opened[0] = item, false, new ArrayList<>());
        adapter.addHomeworks(items);

        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        list.setLayoutManager(new LinearLayoutManager(list.getContext()));
        list.setAdapter(adapter);
        // Exact specs of 1080 by 1920 give the list a real size; without measure and layout it
        // would have no children to check.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);

        assertEquals(2, list.getChildCount());
        assertEquals("Mar 2026", ((TextView) list.getChildAt(0).findViewById(R.id.tv_heading)).getText().toString());
        View row = list.getChildAt(1);
        assertEquals("Fractions", ((TextView) row.findViewById(R.id.tv_homework_name)).getText().toString());
        assertEquals("Pending", ((TextView) row.findViewById(R.id.tv_hw_status)).getText().toString());
        // getItems matches the homework in the last row, not the header.
        assertEquals(homework, adapter.getItems());
        row.performClick();
        assertEquals(9, opened[0].getId());
    }
}
