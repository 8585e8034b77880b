package app.di.userprofile;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.homework.HomeworkServerEnv;
import co.classplus.app.ui.common.userprofile.UserProfileActivity;
import co.rios.aeqhq.R;

/**
 * Issue 17, jobs 1, 2, 4 and 7: a user's profile as the app opens it (UserProfileActivity with the
 * user's id), against the stand-in server: the header and tabs, the info, fee payments and batches tabs.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileScreenTest {

    private static final String DATA = "v2/profiles/users/data";
    @Rule
    public final HomeworkServerEnv env = new HomeworkServerEnv();
    private UserProfileActivity activity;

    @Before
    public void setUp() throws Exception {
        env.server.answer("GET", "v2/profiles/users/tabs", "{\"data\":{\"metaData\":{\"userId\":40,\"name\":\"Asha Rao\","
                + "\"imageUrl\":\"https://img/asha.png\",\"type\":1},\"tabs\":[{\"tabName\":\"info\",\"tabNameToShow\":\"Info\","
                + "\"tabCategory\":1},{\"tabName\":\"batches\",\"tabNameToShow\":\"Batches\",\"tabCategory\":2},"
                + "{\"tabName\":\"payments\",\"tabNameToShow\":\"Payments\",\"tabCategory\":6}]}}");
        env.server.answer("GET", DATA + "?tabCategoryId=1", "{\"data\":{\"responseData\":[{\"sectionId\":1,"
                + "\"sectionNameToShow\":\"Basic details\",\"subSections\":[{\"subSectionName\":\"Name\",\"value\":\"Asha R.\"}]}]}}");
        Intent intent = new Intent(env.app, UserProfileActivity.class).putExtra(UserProfileActivity.EXTRA_USER_ID, "40");
        activity = Robolectric.buildActivity(UserProfileActivity.class, intent).setup().get();
        HomeworkServerEnv.await(() -> "Asha Rao".contentEquals(((TextView) activity.findViewById(R.id.userName)).getText()));
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) return true;
        if (!(view instanceof ViewGroup)) return false;
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
        return false;
    }

    /** The screen's list, laid out tall enough for all its rows. */
    private View list(int id) {
        View list = activity.findViewById(id);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2400);
        return list;
    }

    private void openTab(int position) {
        ((ViewPager) activity.findViewById(R.id.viewPagerProfileTabs)).setCurrentItem(position);
    }

    @Test
    public void headerAndTabsComeFromTheServerAndThePhotoIsRemoved() throws Exception {
        assertEquals("40", env.server.last("GET", "v2/profiles/users/tabs").query.get("userId"));
        assertEquals(3, ((com.google.android.material.tabs.TabLayout) activity.findViewById(R.id.profileTabs)).getTabCount());

        env.server.answer("PATCH", "profiles", "{\"status\":\"success\"}");
        activity.findViewById(R.id.ediProfilePicture).performClick();
        HomeworkServerEnv.await(() -> ShadowDialog.getLatestDialog() != null);
        RecyclerView options = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView);
        HomeworkServerEnv.await(() -> options.getChildCount() == 2);
        options.getChildAt(1).findViewById(R.id.tv_title).performClick();
        HomeworkServerEnv.await(() -> env.server.last("PATCH", "profiles") != null);
        assertEquals("", env.server.last("PATCH", "profiles").json().getAsJsonObject().get("imageUrl").getAsString());
    }

    @Test
    public void infoTabsNameTitlesTheScreen() throws Exception {
        HomeworkServerEnv.await(() -> "Asha R.".contentEquals(activity.getTitle()));
        assertEquals("40", env.server.last("GET", DATA).query.get("userId"));
    }

    @Test
    public void paymentsTabShowsTheInstalments() throws Exception {
        env.server.answer("GET", DATA + "?tabCategoryId=6", "{\"data\":{\"responseData\":{\"summary\":{},\"instalmentData\":"
                + "{\"dueInstalments\":[{\"transactionName\":\"Term 2\",\"isActive\":1,\"dueDate\":\"2026-01-10T10:00:00.000Z\"}],\"upcomingInstalments\":[],"
                + "\"paidInstalments\":[{\"transactionName\":\"Term 1\",\"isActive\":1,\"receiptDate\":\"2025-10-10T10:00:00.000Z\"}]}}}}");
        openTab(2);
        HomeworkServerEnv.await(() -> shows(list(R.id.rv_payements), "Term 2") && shows(list(R.id.rv_payements), "Term 1"));
    }

    @Test
    public void batchesTabShowsTheStudentsBatches() throws Exception {
        env.server.answer("GET", DATA + "?tabCategoryId=2", "{\"data\":{\"responseData\":[{\"batchId\":3,\"name\":\"Physics XI\"}]}}");
        openTab(1);
        HomeworkServerEnv.await(() -> shows(activity.getWindow().getDecorView(), "Physics XI"));
    }
}
