/*
 * Checks under Robolectric that the installment alert sheet, made by its factory and shown on a
 * bare FragmentActivity, displays the alert's heading, and that no fragment is left under its tag
 * once the activity is recreated. The alert is parsed from JSON with Gson, so its fields are set
 * the way a server reply sets them. The listener does nothing because only display and recreation
 * are checked.
 */
package app.course.overview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import co.classplus.app.data.model.videostore.overview.GetOverviewModel;
import co.rios.aeqhq.R;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The installment alert sheet, shown on a plain screen. */
@RunWith(RobolectricTestRunner.class)
public class InstallmentAlertSheetTest {

    /** Turned with the sheet open, the screen comes back without it: its alert and listener cannot be rebuilt. */
    @Test
    public void aSheetOpenWhenTheScreenIsRecreatedCloses() {
        GetOverviewModel.InstallmentAlert alert = new Gson().fromJson("{\"heading\":\"Instalment due\",\"text\":\"Pay by Friday\","
                + "\"alertState\":1,\"purchaseText\":\"Pay now\",\"purchaseAmount\":500}", GetOverviewModel.InstallmentAlert.class);
        InstallmentAlertSheet.InstallmentSheetListener listener = new InstallmentAlertSheet.InstallmentSheetListener() {
            @Override public void onPayNow(long amount) { }
            @Override public void onAlertDismissed() { }
        };
        ActivityController<FragmentActivity> screen = Robolectric.buildActivity(FragmentActivity.class).setup();
        InstallmentAlertSheet.Factory.create(alert, listener).show(screen.get().getSupportFragmentManager(), "alert");
        // Showing a dialog fragment commits its transaction later, so the main looper is idled
        // before the sheet and its view can be found by tag.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Instalment due", ((TextView) screen.get().getSupportFragmentManager().findFragmentByTag("alert")
                .requireView().findViewById(R.id.tv_installment_title)).getText().toString());

        // recreate() tears down the activity and rebuilds it from saved state. Idling again lets
        // the fragment manager finish restoring, after which the "alert" tag must resolve to null.
        screen.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(screen.get().getSupportFragmentManager().findFragmentByTag("alert"));
    }
}
