/*
 * The test runs the batch details activity in Robolectric with a NoticesEnv server scripted to
 * return one notice with a PDF attachment. It opens the notices tab and clicks the notice, then
 * walks through the app's permissions dialog and the system request that follows. It answers the
 * request with a denial and checks the toast. After granting storage it clicks again and expects
 * the attachment to open as a view intent.
 */
package app.mvp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.dialog.PermissionsDialog;
import app.notification.NoticesEnv;
import co.classplus.app.ui.tutor.batchdetails.BatchDetailsActivity;
import co.classplus.app.utils.AppConstants;
import co.rios.aeqhq.R;

/**
 * The permission request flow of the base fragment, from a batch's notices tab: downloading a
 * notice's attachment first asks for storage in the permissions dialog, then the system; a denial
 * tells the user why, and once storage is granted the attachment opens.
 */
@RunWith(RobolectricTestRunner.class)
public class PermissionRequestTest {

    /**
     * The environment is created inside the test, so tearDown checks for null in case setup failed
     * before assignment.
     */
    private NoticesEnv env;

    @After
    public void tearDown() {
        if (env != null) env.close();
    }

    @Test
    public void noticeDownloadAsksForStorageAndOpensTheAttachmentOnceGranted() throws Exception {
        env = new NoticesEnv();
        // The user type is set to tutor before the activity starts, so the screen is built for a
        // tutor.
        env.dataManager.setCurrentUserType(AppConstants.UserType.TUTOR.getValue());
        env.server.answer("GET", "batches/B12/announcements", "{\"data\":{\"announcementData\":[{\"id\":1,"
                + "\"description\":\"Exam plan\",\"tutorName\":\"Asha\",\"status\":1,\"createdAt\":\"2024-05-02T09:30:00.000Z\","
                + "\"attachments\":[{\"url\":\"https://files.example/plan.pdf\"}]}],\"totalStudentsInBatch\":25}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BatchDetailsActivity.class)
                .putExtra("PARAM_BATCH_CODE", "B12").putExtra("PARAM_BATCH_ID", 12);
        ActivityController<BatchDetailsActivity> controller = Robolectric.buildActivity(BatchDetailsActivity.class, intent);
        BatchDetailsActivity activity = controller.setup().get();
        // The notices tab is selected by its position, 2.
        activity.binding.viewPager.setCurrentItem(2);
        RecyclerView list = activity.findViewById(R.id.recyclerviewNotices);
        // the create row, the date header and the notice
        NoticesEnv.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3, "the notices never showed");
        // The list is measured and laid out explicitly, so the view holders for the three rows
        // exist before position 2 is clicked.
        list.measure(0, 0);
        list.layout(0, 0, 480, 1600);

        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        NoticesEnv.until(() -> ShadowDialog.getLatestDialog() instanceof PermissionsDialog, "no permissions dialog");
        Dialog asked = ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.enable_permissions), ((TextView) asked.findViewById(R.id.tv_title)).getText().toString());
        RecyclerView rows = asked.findViewById(R.id.rv_permission);
        rows.measure(0, 0);
        rows.layout(0, 0, 480, 800);
        assertEquals(activity.getString(R.string.storage_permission),
                ((TextView) rows.getChildAt(0).findViewById(R.id.tv_permissions_title)).getText().toString());
        // Accepting closes the app dialog and hands over to the system permission request.
        asked.findViewById(R.id.btn_accept).performClick();
        assertFalse(asked.isShowing());

        // Robolectric records the request both as the last requested permission and as a started
        // activity with ACTION_REQUEST_PERMISSIONS. Taking that started activity here clears it,
        // so the later null check sees only what the denial starts.
        ShadowActivity.PermissionsRequest system = shadowOf(activity).getLastRequestedPermission();
        assertTrue(Arrays.asList(system.requestedPermissions).contains(Manifest.permission.READ_MEDIA_IMAGES));
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(activity).getNextStartedActivity().getAction());
        // Every requested permission is marked PERMISSION_DENIED and returned with the original
        // request code, so the activity routes the result to the same handler.
        int[] denied = new int[system.requestedPermissions.length];
        Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        activity.onRequestPermissionsResult(system.requestCode, system.requestedPermissions, denied);
        NoticesEnv.until(() -> activity.getString(R.string.storage_permission_for_announcements)
                .equals(ShadowToast.getTextOfLatestToast()), "the denial was not shown");
        // A denial must show the explanation toast without opening anything.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());

        // With the permissions granted app-wide, the second click skips both dialogs. It is
        // expected to open the attachment URL with ACTION_VIEW.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(system.requestedPermissions);
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://files.example/plan.pdf", opened.getDataString());
        controller.destroy();
    }
}
