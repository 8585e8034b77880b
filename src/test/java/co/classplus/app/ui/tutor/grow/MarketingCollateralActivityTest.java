/*
 * Drives the poster screen under Robolectric against the scripted server inherited from
 * GrowTestServer. Each test scripts answers with server.answer before opening the screen through
 * its deep link, then reads the requests back with server.last. The first test walks the tags,
 * paging, opening a poster, the coach mark, editing, downloading and sharing. The second opens the
 * edit sheet twice to check that it keeps to the poster's own fields. The before-and-after hook
 * clears the shared folder state so each test's share resolves its own paths.
 */
package co.classplus.app.ui.tutor.grow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


import app.homework.HomeworkServerEnv;
import app.prefs.AppPreferences;
import co.classplus.app.ui.tutor.grow.posters.EditPosterActivity;
import co.rios.aeqhq.R;

/**
 * The marketing collateral screen's tag strip and two-column poster grid (20 a
 * page), and a poster opened from it: the edit sheet's length-limited fields and the share sheet's
 * download, which records the export with the server, and its share as an image; the coach mark on the edit button until it is tapped.
 */
@RunWith(RobolectricTestRunner.class)
public class MarketingCollateralActivityTest extends GrowTestServer {

    /**
     * Path of the poster list request: the first page and later pages both go here and differ only
     * in the offset query.
     */
    private static final String POSTERS = "v3/marketingCollateral";

    /** FileProvider keeps its folders for the process: a test that shared before resolved them under its own folders. */
    @Before
    @After
    public void forgetTheSharedFolders() {
        // It runs both before and after each test, so no test starts with folders left behind by
        // another test in this class or another.
        HomeworkServerEnv.forgetTheSharedFolders();
    }

    /**
     * Builds a success body with count posters, ids 1 to count and headings "Offer 1" to "Offer
     * count". For example, count 2 gives ids 1 and 2 with images p0.png and p1.png. The first
     * heading is what the opened poster shows, and 20 fills a whole page.
     */
    private static String posters(int count) {
        StringBuilder b = new StringBuilder("{\"status\":\"success\",\"data\":[");
        for (int i = 0; i < count; i++) {
            // The comma goes before every element except the first, so the array stays valid JSON.
            // Image names count from zero, while ids and headings count from one.
            b.append(i == 0 ? "" : ",").append("{\"id\":").append(i + 1).append(",\"heading\":\"Offer ").append(i + 1)
                    .append("\",\"templateImage\":\"p").append(i).append(".png\"}");
        }
        return b.append("]}").toString();
    }

    /** The posters screen as the grow tile's link (StatsTilesAdapter) opens it through DeepLinkActivity. */
    private MarketingCollateralActivity openFromTile() {
        // Only the screen is set, so the link names no category and the screen falls back to its
        // first tag.
        co.classplus.app.data.model.common.deeplink.DeeplinkModel link = new co.classplus.app.data.model.common.deeplink.DeeplinkModel();
        link.setScreen("SCREEN_MARKETING_COLLATERAL");
        // Opens the deep link screen with the built intent, takes the activity it started next,
        // and opens that intent as the poster screen, so the screen gets the same extras the
        // tile's link gives it.
        return open(MarketingCollateralActivity.class, shadowOf(open(co.classplus.app.ui.common.deeplink.DeepLinkActivity.class,
                app.util.DeeplinkNavigator.buildDeeplinkIntent(app(), link, null))).getNextStartedActivity());
    }

    @Test
    public void showsTagsAndPostersThenEditsDownloadsAndSharesOneThroughItsNowSharedFolder() throws Exception {
        // Two tags are scripted; their distinct ids 4 and 9 show which tag the first poster
        // request used.
        server.answer("GET", "v3/posterTemplateCategories",
                "{\"status\":\"success\",\"data\":[{\"id\":4,\"name\":\"Festivals\"},{\"id\":9,\"name\":\"Results\"}]}");
        // A full page of 20 posters, so the screen has reason to ask for more.
        server.answer("GET", POSTERS, posters(20));
        MarketingCollateralActivity screen = openFromTile();
        RecyclerView tags = screen.findViewById(R.id.rvFilters);
        RecyclerView grid = screen.findViewById(R.id.postersRecyclerView);
        // Waits for the first page to be bound before it counts tags or inspects the request.
        HomeworkServerEnv.await(() -> grid.getAdapter().getItemCount() == 20);
        assertEquals(2, tags.getAdapter().getItemCount());
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        // The link names no category: the first tag is asked for first.
        assertEquals("4", server.last("GET", POSTERS).query.get("categoryId"));
        assertEquals("0", server.last("GET", POSTERS).query.get("offset"));

        // Reaching the end of the grid asks for the next page.
        server.answer("GET", POSTERS, posters(3));
        grid.scrollToPosition(19);
        HomeworkServerEnv.await(() -> grid.getAdapter().getItemCount() == 23);
        // The second page starts where the first ended: the offset equals the 20 rows already
        // loaded.
        assertEquals("20", server.last("GET", POSTERS).query.get("offset"));

        // Scrolls back so that position 0 has a bound view holder to click.
        grid.scrollToPosition(0);
        HomeworkServerEnv.await(() -> grid.findViewHolderForAdapterPosition(0) != null);
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent open = shadowOf(screen).getNextStartedActivity();
        assertEquals(EditPosterActivity.class.getName(), open.getComponent().getClassName());
        // The recorded intent is built into a live activity here, because Robolectric only records
        // starts and does not launch them.
        EditPosterActivity poster = Robolectric.buildActivity(EditPosterActivity.class, open).setup().get();
        assertEquals("Offer 1", ((TextView) poster.findViewById(R.id.tv_heading)).getText().toString());
        // Waits for the coach mark's popup, which comes up only after the poster screen is set up.
        HomeworkServerEnv.await(() -> shadowOf(app()).getLatestPopupWindow() != null); // the coach mark
        PopupWindow coach = shadowOf(app()).getLatestPopupWindow();
        coach.getContentView().findViewById(R.id.msg).performClick(); // its call-to-action, the binding's title
        assertFalse(coach.isShowing());
        // The tap on the coach mark is recorded in the named preferences file as a stored count of
        // 1.
        assertEquals(1, new AppPreferences(app(), "classplus_pref", "classplus_pref_app").getStoredCountB());

        poster.findViewById(R.id.btn_edit).performClick();
        HomeworkServerEnv.await(() -> poster.getSupportFragmentManager().findFragmentByTag("EDIT_POSTER_SHEET") != null);
        DialogFragment edit = (DialogFragment) poster.getSupportFragmentManager().findFragmentByTag("EDIT_POSTER_SHEET");
        EditText heading = edit.requireView().findViewById(R.id.enter_heading);
        // The counter shows the heading's length over its limit of 40: "Offer 1" has 7 characters,
        // so it reads 7/40.
        assertEquals("7/40", ((TextView) edit.requireView().findViewById(R.id.tvHeadingCharCount)).getText().toString());
        heading.setText("Admissions open");
        edit.requireView().findViewById(R.id.btn_save).performClick();
        // Waits until the saved heading shows on the poster screen behind the sheet.
        HomeworkServerEnv.await(() -> "Admissions open".equals(((TextView) poster.findViewById(R.id.tv_heading)).getText().toString()));

        // Scripted before the download so that the export record gets a success answer.
        server.answer("POST", "v3/captureTemplateExport", "{\"status\":\"success\"}");
        poster.findViewById(R.id.btn_share).performClick();
        HomeworkServerEnv.await(() -> poster.getSupportFragmentManager().findFragmentByTag("DOWNLOAD_SHARE_SHEET") != null);
        DialogFragment share = (DialogFragment) poster.getSupportFragmentManager().findFragmentByTag("DOWNLOAD_SHARE_SHEET");
        share.requireView().findViewById(R.id.download).performClick();
        // The download records the export with a POST. The await waits for that request, and the
        // assert then checks that it carried a JSON body.
        HomeworkServerEnv.await(() -> server.last("POST", "v3/captureTemplateExport") != null);
        assertNotNull(server.last("POST", "v3/captureTemplateExport").json());

        // "More options" shares the poster image through the app's file provider (its folder was not shared).
        poster.findViewById(R.id.btn_share).performClick();
        // The share sheet is opened again for the second action and looked up by the same tag.
        HomeworkServerEnv.await(() -> poster.getSupportFragmentManager().findFragmentByTag("DOWNLOAD_SHARE_SHEET") != null);
        ((DialogFragment) poster.getSupportFragmentManager().findFragmentByTag("DOWNLOAD_SHARE_SHEET")).requireView()
                .findViewById(R.id.more_option).performClick();
        // The app starts a chooser, and the actual send intent is wrapped in the chooser's
        // EXTRA_INTENT.
        Intent send = shadowOf(poster).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/png", send.getType());
        // A content scheme means the image is handed over through a provider rather than as a file
        // path.
        assertEquals("content", ((android.net.Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getScheme());
    }
    /** A saved edit keeps the sheet to the poster's own texts: the next edit offers no field the poster has not. */
    @Test
    public void theEditSheetOffersOnlyThePostersOwnTextsAgainAfterASave() throws Exception {
        // A single tag and a single poster are enough to open one poster.
        server.answer("GET", "v3/posterTemplateCategories", "{\"status\":\"success\",\"data\":[{\"id\":4,\"name\":\"Festivals\"}]}");
        server.answer("GET", POSTERS, posters(1));
        MarketingCollateralActivity screen = openFromTile();
        RecyclerView grid = screen.findViewById(R.id.postersRecyclerView);
        HomeworkServerEnv.await(() -> grid.findViewHolderForAdapterPosition(0) != null);
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        EditPosterActivity poster = Robolectric.buildActivity(EditPosterActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        // Two rounds: the first checks the sheet as first opened, and the second checks it again
        // after a save, when extra fields must stay hidden.
        for (int edit = 0; edit < 2; edit++) {
            poster.findViewById(R.id.btn_edit).performClick();
            HomeworkServerEnv.await(() -> poster.getSupportFragmentManager().findFragmentByTag("EDIT_POSTER_SHEET") != null);
            View sheet = ((DialogFragment) poster.getSupportFragmentManager().findFragmentByTag("EDIT_POSTER_SHEET")).requireView();
            assertEquals(View.VISIBLE, sheet.findViewById(R.id.headingLayout).getVisibility());
            // The scripted poster has a heading but no title1 field, so that row stays gone.
            assertEquals(View.GONE, sheet.findViewById(R.id.title1Layout).getVisibility());
            sheet.findViewById(R.id.btn_save).performClick();
            // Waits for the sheet to close, so the next round finds a new sheet rather than the
            // one just saved.
            HomeworkServerEnv.await(() -> poster.getSupportFragmentManager().findFragmentByTag("EDIT_POSTER_SHEET") == null);
        }
    }
}
