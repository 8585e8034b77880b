/*
 * Builds the video-quality popup inside a Robolectric activity and reads which rows show a visible
 * tick. It checks that a saved quality is ticked, that an empty saved value ticks 360, and that an
 * unknown saved value ticks Auto. It also checks that tapping a row when no row starts ticked
 * ticks that row and makes it the selected bitrate.
 */
package app.bitrate;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import co.classplus.app.data.model.livesession.VideoQuality;
import co.rios.aeqhq.R;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import java.util.ArrayList;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The video-quality popup ticks the saved quality, else 360, and a saved quality it lacks falls back to Auto. */
@RunWith(RobolectricTestRunner.class)
public class BitratePopupTest {

    /**
     * Joins the labels of every row whose tick is visible, in row order. One ticked row yields its
     * label, an empty string means none is ticked, and two ticks would join into a string that
     * fails the equality checks.
     */
    private static String ticked(String lastSelected) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The callback is a Kotlin function type seen from Java, so it must return Unit.INSTANCE;
        // these tests ignore its arguments.
        BitratePopup popup = new BitratePopup(lastSelected, (applied, label) -> kotlin.Unit.INSTANCE);
        popup.setupView(activity, new DefaultTrackSelector(activity), new ArrayList<>(Arrays.asList(
                new VideoQuality("Auto", 0, 0, null), new VideoQuality("360", 400000, 0, null), new VideoQuality("720", 1500000, 0, null))));
        ViewGroup rows = popup.mPopupWindowBitrate.getContentView().findViewById(R.id.llDynamicBitrateParent);
        StringBuilder ticked = new StringBuilder();
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            if (row.findViewById(R.id.ivTickMark).getVisibility() == View.VISIBLE) {
                ticked.append(((TextView) row.findViewById(R.id.tvBitrate)).getText());
            }
        }
        return ticked.toString();
    }

    @Test
    public void savedQualityWinsElse360AndAnUnknownOneFallsBackToAuto() {
        assertEquals("720", ticked("720"));
        // An empty saved value ticks 360, which is among the three rows.
        assertEquals("360", ticked(""));
        // 1080 is not among Auto, 360 and 720, so the tick falls back to Auto.
        assertEquals("Auto", ticked("1080"));
    }

    /** Mended: with neither a saved quality, 360 nor Auto, the first tap crashed on the missing previous row. */
    @Test
    public void aTapWhenNoRowIsTickedYetTicksTheTappedQuality() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // With a null saved value and rows of only 480 and 720, neither fallback exists, so no row
        // starts ticked.
        BitratePopup popup = new BitratePopup(null, (applied, label) -> kotlin.Unit.INSTANCE);
        popup.setupView(activity, new DefaultTrackSelector(activity), new ArrayList<>(Arrays.asList(
                new VideoQuality("480", 800000, 0, null), new VideoQuality("720", 1500000, 0, null))));
        ViewGroup rows = popup.mPopupWindowBitrate.getContentView().findViewById(R.id.llDynamicBitrateParent);
        // The click goes to the row's inner parent view, the one that takes taps, for the second
        // row, 720.
        rows.getChildAt(1).findViewById(R.id.llIndividualBitrateParent).performClick();
        assertEquals(View.VISIBLE, rows.getChildAt(1).findViewById(R.id.ivTickMark).getVisibility());
        assertEquals("720", popup.getSelectedBitrate());
    }
}
