/*
 * Shows an ActionPopup inflated from the pin-message layout over a bare FrameLayout anchor. Both
 * the listener's selection callback and its dismissal callback write into one list, so their order
 * can be checked. Robolectric's shadow application supplies the latest popup window, which
 * confirms the menu shows and, after the tap, closes.
 */
package app.ui.popup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import co.rios.aeqhq.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The anchored popup menu: tapping an entry reports its id and closes the menu. */
@RunWith(RobolectricTestRunner.class)
public class ActionPopupTest {

    @Test
    public void tappingAnEntryReportsItsIdAndCloses() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout anchor = new FrameLayout(activity);
        activity.setContentView(anchor);
        List<String> events = new ArrayList<>();
        ActionPopup popup = new ActionPopup(R.layout.popup_layout_pin_message, anchor, new ActionPopup.PopupItemListener() {
            @Override
            public void onItemSelected(int viewId) {
                // Maps the pin entry's id to a label; any other id is recorded as other.
                events.add(viewId == R.id.tvPinMessage ? "pin" : "other");
            }

            @Override
            public void onDismiss() {
                events.add("dismiss");
            }
        });
        popup.show();
        PopupWindow shown = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(shown);
        // findItemView returns a view for an id inside the inflated layout and null for one
        // outside it.
        assertNotNull(popup.findItemView(R.id.tvBlockUser));
        assertNull(popup.findItemView(R.id.tv_title));

        popup.findItemView(R.id.tvPinMessage).performClick();
        // The selection is reported before the dismissal.
        assertEquals(List.of("pin", "dismiss"), events);
        assertEquals(false, shown.isShowing());
    }
}
