/*
 * Drives the tutor's free tests activity against the test server through one scenario. Folder f1
 * lists a sub-folder and a test, the test row's options menu is used, and the test checks both the
 * removal request and a reload of the listing. Every server reply is set before the activity is
 * built, because building it with setup() starts the first listing request. The await calls wait
 * out the asynchronous fetches. Row assertions come only after the list has been measured and laid
 * out, since RecyclerView creates no view holders before layout.
 */
package freetest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPopupMenu;

import app.homework.HomeworkServerEnv;
import co.classplus.app.ui.common.freeresources.freetest.FreeTestsActivity;
import co.classplus.app.utils.AppConstants;
import co.rios.aeqhq.R;

/**
 * The tutor's free tests screen lists a folder's sub-folders and tests; removing
 * a test from its options reaches the server and the listing is loaded again.
 */
@RunWith(RobolectricTestRunner.class)
public class FreeTestsScreenTest {

    @Rule
    public final HomeworkServerEnv env = new HomeworkServerEnv();

    @Before
    public void setUp() throws Exception {
        // Set before each test, so the token and the tutor user type are in place before the
        // activity is built and makes its first request.
        env.dataManager.setAuthToken("wl-token");
        env.dataManager.setCurrentUserType(AppConstants.UserType.TUTOR.getValue());
    }

    @Test
    public void aTestIsRemovedFromTheTutorsListing() throws Exception {
        // One sub-folder (f2) and one test (t9) under folder f1; the item count of 2 awaited below
        // counts these two entries.
        env.server.answer("GET", "tutor/api/v2/diy/shared-test/list/f1", "{\"data\":{\"testFolderList\":["
                + "{\"_id\":\"f2\",\"name\":\"Physics\",\"type\":\"folder\"},{\"_id\":\"t9\",\"name\":\"Optics quiz\",\"type\":\"test\"}]}}");
        env.server.answer("PATCH", "tutor/api/v2/diy/shared-test/update/t9", "{\"status\":\"success\"}");
        Intent intent = new Intent(env.app, FreeTestsActivity.class).putExtra(FreeTestsActivity.PARAM_FOLDER_ID, "f1");
        FreeTestsActivity activity = Robolectric.buildActivity(FreeTestsActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_test_folders);

        HomeworkServerEnv.await(() -> list.getAdapter().getItemCount() == 2);
        // A measure spec of 0 means an unspecified size; the explicit 1000 by 4000 layout is tall
        // enough for both rows to get view holders.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        assertEquals("Physics", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_folder_name)).getText().toString());
        assertEquals("Optics quiz", ((TextView) list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_test_title)).getText().toString());

        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_more_options).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // The popup is never drawn, so its click listener is taken from the shadow and handed the
        // menu's option_3 item directly; the PATCH this sends, with isRemoved true, shows that
        // this option removes the test.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.option_3));

        HomeworkServerEnv.await(() -> env.server.last("PATCH", "tutor/api/v2/diy/shared-test/update/t9") != null);
        assertTrue(env.server.last("PATCH", "tutor/api/v2/diy/shared-test/update/t9").json().getAsJsonObject().get("isRemoved").getAsBoolean());
        // A second GET of the same folder listing means the screen loaded the list again after the
        // removal answered with success.
        HomeworkServerEnv.await(() -> env.server.count("GET", "tutor/api/v2/diy/shared-test/list/f1") == 2);
    }
}
