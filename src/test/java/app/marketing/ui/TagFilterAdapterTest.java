/*
 * Robolectric test of the marketing collateral screen's filter chips, using the recording server
 * inherited from GrowTestServer. It serves two poster categories, waits for the first chip and
 * checks that it starts selected in colorPrimary. It then taps the second chip and checks that the
 * latest poster request asks for category 9 from offset 0 and that the selection moves. chip
 * measures and lays out the list before each lookup so the view holders exist.
 */
package app.marketing.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.homework.HomeworkServerEnv;
import co.classplus.app.ui.tutor.grow.GrowTestServer;
import co.classplus.app.ui.tutor.grow.MarketingCollateralActivity;
import co.rios.aeqhq.R;

/** The marketing filter chips of the marketing collateral screen: one per tag, the picked one marked in the screen's colour; a tap marks that tag and loads its posters. */
@RunWith(RobolectricTestRunner.class)
public class TagFilterAdapterTest extends GrowTestServer {

    @Test
    public void chipsShowTagsAndLoadTheTappedTagsPosters() throws Exception {
        // Two categories, id 4 "Festivals" and id 9 "Results", give chips at positions 0 and 1.
        server.answer("GET", "v3/posterTemplateCategories",
                "{\"status\":\"success\",\"data\":[{\"id\":4,\"name\":\"Festivals\"},{\"id\":9,\"name\":\"Results\"}]}");
        // An empty poster list answers every category's request.
        server.answer("GET", "v3/marketingCollateral", "{\"status\":\"success\",\"data\":[]}");
        MarketingCollateralActivity screen = Robolectric.buildActivity(MarketingCollateralActivity.class,
                new android.content.Intent(RuntimeEnvironment.getApplication(), MarketingCollateralActivity.class)).setup().get(); // as DeepLinkActivity opens it
        RecyclerView chips = screen.findViewById(R.id.rvFilters);
        // Polls until the first chip is bound before reading its text.
        HomeworkServerEnv.await(() -> chips.findViewHolderForAdapterPosition(0) != null);
        TextView festivals = (TextView) chips.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Festivals", festivals.getText().toString());

        int primary = screen.getResources().getColor(R.color.colorPrimary);
        assertTrue(festivals.isSelected()); // the first tag starts picked, in the screen's colour
        assertEquals(primary, festivals.getCurrentTextColor());

        // the first tag's posters are asked for before the tap, so the tap's request is the last
        HomeworkServerEnv.await(() -> server.count("GET", "v3/marketingCollateral") >= 1);
        TextView results = (TextView) chips.findViewHolderForAdapterPosition(1).itemView;
        results.performClick();
        // Waits until the latest request is the tapped tag's (id 9). The first tag's request may
        // still be the last one right after the click.
        HomeworkServerEnv.await(() -> server.last("GET", "v3/marketingCollateral") != null
                && "9".equals(server.last("GET", "v3/marketingCollateral").query.get("categoryId")));
        // Switching tags asks for posters from offset 0.
        assertEquals("0", server.last("GET", "v3/marketingCollateral").query.get("offset"));
        HomeworkServerEnv.await(() -> chip(chips, 1).isSelected() && !chip(chips, 0).isSelected()); // the mark now moves to the tapped tag
        assertEquals(primary, ((TextView) chip(chips, 1)).getCurrentTextColor());
    }

    /**
     * Measures and lays out the list at its own measured size before each lookup, so holders for
     * the requested positions are bound.
     */
    private static android.view.View chip(RecyclerView chips, int position) {
        chips.measure(0, 0);
        chips.layout(0, 0, chips.getMeasuredWidth(), chips.getMeasuredHeight());
        return chips.findViewHolderForAdapterPosition(position).itemView;
    }
}
