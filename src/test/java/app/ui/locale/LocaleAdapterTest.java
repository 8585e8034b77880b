/*
 * Binds a LocaleAdapter to a RecyclerView in a bare Robolectric activity and submits two locales.
 * It lays the list out at 480x800 so rows are created, then checks the second row's text and what
 * its click reports. The click callback is a Kotlin function returning Unit, so the Java lambda
 * records the language code it receives and returns Unit.INSTANCE.
 */
package app.ui.locale;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co.classplus.app.data.model.LocaleModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The language list: each row is a data-bound item showing the language, and a tap picks it. */
@RunWith(RobolectricTestRunner.class)
public class LocaleAdapterTest {

    @Test
    public void rowsShowLanguagesAndReportTheTappedOne() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> picked = new ArrayList<>();
        LocaleAdapter adapter = new LocaleAdapter(locale -> {
            picked.add(locale.getLanguageCode());
            return Unit.INSTANCE;
        });
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        adapter.submitList(Arrays.asList(new LocaleModel("English", "en"), new LocaleModel("हिन्दी", "hi")));
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);

        // The row's first child view is cast to the label TextView.
        View second = list.getChildAt(1);
        TextView name = (TextView) ((ViewGroup) second).getChildAt(0);
        assertEquals("हिन्दी", name.getText().toString());
        // Tapping the row reports its language code, not its display name.
        second.performClick();
        assertEquals(List.of("hi"), picked);
    }
}
