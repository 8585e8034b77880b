package app.ui.bottomsheet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import co.classplus.app.ui.common.bottomSheet.MyBottomSheetDTO;
import co.rios.aeqhq.R;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The options sheet: lists the options, reports the tapped one with the sheet's tag and closes. */
@RunWith(RobolectricTestRunner.class)
public class BottomSheetHelperTest {

    @Test
    public void tappingAnOptionReportsItAndClosesTheSheet() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<String> picked = new ArrayList<>();
        BottomSheetCallback callback = (BottomSheetCallback) Proxy.newProxyInstance(
                BottomSheetCallback.class.getClassLoader(), new Class<?>[] {BottomSheetCallback.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("onItemSelected")) {
                        picked.add(((MyBottomSheetDTO) args[0]).getId() + "@" + args[1]);
                    }
                    return null;
                });
        BottomSheetHelper sheet = new BottomSheetHelper(activity.getSupportFragmentManager(), callback, false);
        ArrayList<MyBottomSheetDTO> options = new ArrayList<>();
        options.add(new MyBottomSheetDTO("Edit class", R.drawable.ic_info_blue, 1));
        options.add(new MyBottomSheetDTO("Remove class", null, 2));
        sheet.showWithItems(options, "timing_7");
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView list = sheet.requireView().findViewById(R.id.recyclerView);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 480, 800);
        assertEquals(View.GONE, sheet.requireView().findViewById(R.id.tv_image_aspect_info).getVisibility());
        TextView second = list.getChildAt(1).findViewById(R.id.tv_title);
        assertEquals("Remove class", second.getText().toString());
        second.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("2@timing_7"), picked);
        assertFalse(sheet.isAdded());
    }
}
