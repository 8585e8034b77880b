/*
 * Opens UserProfileActivity for user "40" against the test server and checks what the screen shows
 * and what it sends. setUp registers the tabs answer (three tabs with categories 1, 2 and 6) and
 * the info tab's data, launches the activity, and waits for the header name. Each test then
 * registers answers for the requests it will trigger before performing the action that makes them.
 * Helpers search visible views for text, give a list a fixed size so its rows exist, grant storage
 * permissions, switch pager pages and drive the photo picker. Results are read from recorded
 * requests, started activities and services, dialogs and toasts.
 */
package app.di.userprofile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

import app.homework.HomeworkServerEnv;
import co.classplus.app.ui.common.userprofile.UserProfileActivity;
import co.classplus.app.ui.common.userprofile.paymentsfragment.paymentslisting.PaymentsListingActivity;
import co.classplus.app.ui.tutor.feemanagement.downloadreceipt.DownloadPaymentReceiptService;
import co.classplus.app.utils.AppConstants;
import co.rios.aeqhq.R;
import filepicker.FilePicker;

/**
 * A user's profile as the app opens it (UserProfileActivity with the
 * user's id), against the stand-in server: the header and tabs, the photo uploaded or removed, the info (a document field
 * downloaded and opened), fee payments (with their "view more" listing, a paid instalment's receipt and a due one's reminder)
 * and batches tabs.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileScreenTest {

    /**
     * Answers for this path are registered with a tabCategoryId query appended, one per category:
     * 1 for info, 2 for batches and 6 for payments in the tabs answer. Calls to last() use the
     * bare path.
     */
    private static final String DATA = "v2/profiles/users/data";
    @Rule
    public final HomeworkServerEnv env = new HomeworkServerEnv();
    /**
     * Tests that relaunch the screen reassign this field, so the helpers always act on the latest
     * activity.
     */
    private UserProfileActivity activity;

    @Before
    public void setUp() throws Exception {
        env.dataManager.setLoggedInMode(AppConstants.LoginMode.MODE_LOGGED_IN);
        env.server.answer("GET", "v2/profiles/users/tabs", "{\"data\":{\"metaData\":{\"userId\":40,\"name\":\"Asha Rao\","
                + "\"imageUrl\":\"https://img/asha.png\",\"type\":1},\"tabs\":[{\"tabName\":\"info\",\"tabNameToShow\":\"Info\","
                + "\"tabCategory\":1},{\"tabName\":\"batches\",\"tabNameToShow\":\"Batches\",\"tabCategory\":2},"
                + "{\"tabName\":\"payments\",\"tabNameToShow\":\"Payments\",\"tabCategory\":6}]}}");
        env.server.answer("GET", DATA + "?tabCategoryId=1", "{\"data\":{\"responseData\":[{\"sectionId\":1,"
                + "\"sectionNameToShow\":\"Basic details\",\"subSections\":[{\"subSectionName\":\"Name\",\"value\":\"Asha R.\"}]}]}}");
        Intent intent = new Intent(env.app, UserProfileActivity.class).putExtra(UserProfileActivity.EXTRA_USER_ID, "40");
        activity = Robolectric.buildActivity(UserProfileActivity.class, intent).setup().get();
        // The header name comes from the tabs answer's metaData, so once it appears the tabs
        // request has been answered and the pager has its tabs.
        HomeworkServerEnv.await(() -> "Asha Rao".contentEquals(((TextView) activity.findViewById(R.id.userName)).getText()));
    }

    /**
     * A depth-first search for a TextView whose text equals the given string and which isShown()
     * reports as visible, meaning it and its ancestors are visible. A matching view that is hidden
     * does not count, and the search goes on among its siblings.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) return true;
        if (!(view instanceof ViewGroup)) return false;
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
        return false;
    }

    /** The screen's list, laid out tall enough for all its rows. */
    private View list(int id) {
        // A RecyclerView creates rows only during layout. Measuring and laying the view out at
        // exactly 480 by 2400 pixels therefore makes enough rows exist for shows() and
        // findViewHolderForAdapterPosition to reach them.
        View list = activity.findViewById(id);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2400);
        return list;
    }

    /** Storage, as the fragments check it on this SDK: the media permissions. */
    private void grantStorage() {
        shadowOf(env.app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO);
    }

    /**
     * Positions follow the order of the tabs answer: 0 is info, 1 is batches and 2 is payments.
     */
    private void openTab(int position) {
        ((ViewPager) activity.findViewById(R.id.viewPagerProfileTabs)).setCurrentItem(position);
    }

    @Test
    public void headerAndTabsComeFromTheServerAndThePhotoIsRemoved() throws Exception {
        // The activity's user id extra is sent as the userId query, and the tab count matches the
        // three tabs in the answer.
        assertEquals("40", env.server.last("GET", "v2/profiles/users/tabs").query.get("userId"));
        assertEquals(3, ((com.google.android.material.tabs.TabLayout) activity.findViewById(R.id.profileTabs)).getTabCount());

        env.server.answer("PATCH", "profiles", "{\"status\":\"success\"}");
        // The photo menu opens a dialog whose list has two rows. Clicking the second row removes
        // the photo, which sends PATCH profiles with an empty imageUrl.
        activity.findViewById(R.id.ediProfilePicture).performClick();
        HomeworkServerEnv.await(() -> ShadowDialog.getLatestDialog() != null);
        RecyclerView options = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView);
        // The list fills after the dialog appears, so the test waits for both rows before
        // clicking.
        HomeworkServerEnv.await(() -> options.getChildCount() == 2);
        options.getChildAt(1).findViewById(R.id.tv_title).performClick();
        HomeworkServerEnv.await(() -> env.server.last("PATCH", "profiles") != null);
        assertEquals("", env.server.last("PATCH", "profiles").json().getAsJsonObject().get("imageUrl").getAsString());
    }

    @Test
    public void aPhotoPickedForTheProfileIsUploadedAndSaved() throws Exception {
        // The file is 4096 bytes long, and the same number reappears as the length of the PUT
        // body, which shows the whole file was uploaded.
        File photo = new File(env.app.getCacheDir(), "photo.jpg");
        Files.write(photo.toPath(), new byte[4096]);
        // The signed-URL answer points the upload back at the test server's s3/photo path and
        // names the key that must end up in the profile's imageUrl.
        env.server.answer("POST", "v2/users/getS3SignedUrl", "{\"data\":[{\"uploadSignedUrl\":\"" + env.server.url()
                + "s3/photo\",\"key\":\"profiles/photo.jpg\"}]}");
        env.server.answer("PUT", "s3/photo", "{}");
        env.server.answer("PATCH", "profiles", "{\"status\":\"success\"}");
        // The expected order is a signed-URL request, then a PUT of the file to that URL, then
        // PATCH profiles carrying the returned key.
        pickPhoto(photo);

        HomeworkServerEnv.await(() -> env.server.last("PATCH", "profiles") != null);
        assertEquals(4096, env.server.last("PUT", "s3/photo").body.length());
        assertEquals("profiles/photo.jpg", env.server.last("PATCH", "profiles").json().getAsJsonObject().get("imageUrl").getAsString());
    }

    @Test
    public void aPhotoOverTenMegabytesIsNotUploadedAndItsMessageNowShowsAsOne() throws Exception {
        File photo = new File(env.app.getCacheDir(), "big.jpg");
        try (RandomAccessFile file = new RandomAccessFile(photo, "rw")) {
            // setLength creates an 11 MiB file (11 × 1024 × 1024 = 11,534,336 bytes) without
            // writing any data, which puts it above the 10 MB limit named in the toast string.
            file.setLength(11L * 1024 * 1024);
        }
        pickPhoto(photo);
        // The size check rejects the file before any signed URL is requested, so no request to
        // that path is recorded.
        assertEquals(env.app.getString(R.string.profile_pic_should_be_1_10mb), ShadowToast.getTextOfLatestToast());
        assertNull(env.server.last("POST", "v2/users/getS3SignedUrl"));
        // and its loading spinner, which cannot be cancelled, is taken away (mended: it stayed over the screen)
        assertTrue(!ShadowDialog.getLatestDialog().isShowing());
    }

    /** The header's photo menu's "upload": the picker (camera and storage granted) hands the photo back. */
    private void pickPhoto(File photo) throws Exception {
        shadowOf(env.app).grantPermissions(Manifest.permission.CAMERA);
        grantStorage();
        activity.findViewById(R.id.ediProfilePicture).performClick();
        HomeworkServerEnv.await(() -> ShadowDialog.getLatestDialog() != null);
        RecyclerView options = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView);
        HomeworkServerEnv.await(() -> options.getChildCount() == 2);
        // Row 0 of the same two-row dialog is the upload option, and clicking it starts the picker
        // for a result.
        options.getChildAt(0).findViewById(R.id.tv_title).performClick();
        // The picker's launch is captured and answered directly with RESULT_OK and a one-item list
        // of file URIs under KEY_SELECTED_PHOTOS, which hands the photo back to the activity.
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra(
                FilePicker.KEY_SELECTED_PHOTOS, new ArrayList<>(Collections.singletonList(Uri.fromFile(photo)))));
    }

    @Test
    public void infoTabsNameTitlesTheScreenAndItsFieldsShowInTheirSectionNowThatItsListHasALayout() throws Exception {
        // The screen title follows the info tab's Name field value, which differs from the header
        // name taken from the tabs answer.
        HomeworkServerEnv.await(() -> "Asha R.".contentEquals(activity.getTitle()));
        HomeworkServerEnv.await(() -> shows(list(R.id.viewPagerProfileTabs), "Asha R."));
        // The info tab's data request carries the same user id as the tabs request.
        assertEquals("40", env.server.last("GET", DATA).query.get("userId"));
    }

    @Test
    public void infoTabsDocumentIsDownloadedThenOpened() throws Exception {
        // The info answer is replaced and the activity is relaunched with the same intent, so the
        // new screen loads a document_upload field whose value is a file URL on the test server.
        env.server.answer("GET", DATA + "?tabCategoryId=1", "{\"data\":{\"responseData\":[{\"sectionId\":2,\"sectionNameToShow\":\"Documents\","
                + "\"subSections\":[{\"subSectionName\":\"Marksheet\",\"type\":\"document_upload\",\"value\":\"" + env.server.url() + "files/marks.pdf\"}]}]}}");
        env.server.answer("GET", "files/marks.pdf", "{\"pdf\":1}");
        activity = Robolectric.buildActivity(UserProfileActivity.class, activity.getIntent()).setup().get();
        HomeworkServerEnv.await(() -> shows(list(R.id.viewPagerProfileTabs), "Marksheet"));
        grantStorage();
        // The click downloads the file and then opens it. The test polls the started activities
        // until one appears, and fails with the given message if none does.
        activity.findViewById(R.id.documentUploadButton).performClick();
        Intent[] opened = new Intent[1];
        HomeworkServerEnv.until(() -> (opened[0] = shadowOf(activity).getNextStartedActivity()) != null, "the document never opened");
        assertEquals(Intent.ACTION_VIEW, opened[0].getAction());
        // Opened through the content resolver, the intent's URI yields exactly the bytes the
        // server answered with.
        try (InputStream saved = activity.getContentResolver().openInputStream(opened[0].getData())) {
            assertEquals("{\"pdf\":1}", new String(saved.readAllBytes()));
        }
    }

    @Test
    public void paymentsTabShowsTheInstalmentsMoreOfThemAReceiptWithItsMessageNowShownAsOneAndAReminder() throws Exception {
        env.dataManager.setCurrentUserType(AppConstants.UserType.TUTOR.getValue()); // a tutor's sheets record and remind
        // A template for paid rows in which both %s take the same number. It produces Term 1 to
        // Term 3 with receipt paths receipts/r1.pdf to receipts/r3.pdf.
        String paid = "{\"transactionName\":\"Term %s\",\"isActive\":1,\"isPaid\":1,\"receiptDate\":\"2025-10-10T10:00:00.000Z\","
                + "\"student\":{\"name\":\"Asha\"},\"receiptUrl\":\"" + env.server.url() + "receipts/r%s.pdf\"}";
        // The answer holds one due instalment (id 9, userFeeId 3) and three paid ones, with no
        // upcoming instalments.
        env.server.answer("GET", DATA + "?tabCategoryId=6", "{\"data\":{\"responseData\":{\"summary\":{},\"instalmentData\":"
                + "{\"dueInstalments\":[{\"id\":9,\"userFeeId\":3,\"transactionName\":\"Term 4\",\"isActive\":1,\"dueDate\":\"2026-01-10T10:00:00.000Z\","
                + "\"student\":{\"name\":\"Asha\"}}],\"upcomingInstalments\":[],"
                + "\"paidInstalments\":[" + String.format(paid, 1, 1) + "," + String.format(paid, 2, 2) + "," + String.format(paid, 3, 3) + "]}}}}");
        openTab(2);
        // The test waits until both a due row and a paid row are laid out in the payments list.
        HomeworkServerEnv.await(() -> shows(list(R.id.rv_payements), "Term 4") && shows(list(R.id.rv_payements), "Term 1"));

        // two paid rows show; "view more" lists all three
        RecyclerView payments = (RecyclerView) list(R.id.rv_payements);
        // Adapter position 3 holds the paid section and position 1 the due section, as used
        // further down.
        View paidSection = payments.findViewHolderForAdapterPosition(3).itemView;
        paidSection.findViewById(R.id.tvViewMore).performClick();
        Intent more = shadowOf(activity).getNextStartedActivity();
        // "View more" starts PaymentsListingActivity. Building that activity from the same intent
        // shows all three paid rows marked PAID.
        assertEquals(PaymentsListingActivity.class.getName(), more.getComponent().getClassName());
        View listing = Robolectric.buildActivity(PaymentsListingActivity.class, more).setup().get().getWindow().getDecorView();
        assertTrue(shows(listing, "Paid instalments") && shows(listing, "Term 3") && shows(listing, "PAID"));

        // a paid row's sheet downloads its receipt
        grantStorage();
        // Only the first receipt needs an answer, because child 0 of the paid section is the row
        // that is clicked.
        env.server.answer("GET", "receipts/r1.pdf", "{}");
        ((ViewGroup) paidSection.findViewById(R.id.llInstalmentContainer)).getChildAt(0).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_download_receipt).performClick();
        // The download starts DownloadPaymentReceiptService and shows a toast. Robolectric does
        // not run started services on its own, so the service is built from the same intent to
        // make the receipt request happen.
        Intent receipt = shadowOf(activity).getNextStartedService();
        assertEquals(DownloadPaymentReceiptService.class.getName(), receipt.getComponent().getClassName());
        assertEquals(env.app.getString(R.string.receipt_being_downloaded_check_notification), ShadowToast.getTextOfLatestToast());
        Robolectric.buildService(DownloadPaymentReceiptService.class, receipt).create().startCommand(0, 1);
        HomeworkServerEnv.await(() -> env.server.last("GET", "receipts/r1.pdf") != null);

        // a due row's sheet sends its reminder
        env.server.answer("GET", "fees/record/3/instalment/9/reminder", "{\"status\":\"success\"}");
        ((ViewGroup) payments.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.llInstalmentContainer)).getChildAt(0).performClick();
        // The reminder path is built from the due instalment's userFeeId 3 and id 9.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_send_reminder).performClick();
        HomeworkServerEnv.await(() -> env.server.last("GET", "fees/record/3/instalment/9/reminder") != null);
        assertNull(env.server.last("GET", "fees/record/3/instalment/9/reminder").query.get("tutorId")); // no caretaker
    }

    /** The profile is left while its payments still load: their answer, when it comes, reaches no closed tab (the app crashed on that). */
    @Test
    public void leavingTheProfileWhileItsPaymentsLoadDoesNotCrashWhenTheyCome() throws Exception {
        // The payments answer is registered up front, but the screen is destroyed right after the
        // payments tab opens, so the reply arrives after the tab is gone.
        env.server.answer("GET", DATA + "?tabCategoryId=6", "{\"data\":{\"responseData\":{\"summary\":{},\"instalmentData\":"
                + "{\"dueInstalments\":[{\"id\":9,\"userFeeId\":3,\"transactionName\":\"Term 4\",\"isActive\":1}],"
                + "\"upcomingInstalments\":[],\"paidInstalments\":[]}}}}");
        // The controller is kept so the activity can be paused, stopped and destroyed inside the
        // checked block.
        ActivityController<UserProfileActivity> profile = Robolectric.buildActivity(UserProfileActivity.class, activity.getIntent()).setup();
        activity = profile.get();
        HomeworkServerEnv.await(() -> "Asha Rao".contentEquals(((TextView) activity.findViewById(R.id.userName)).getText()));
        // The block opens the payments tab, which sends the request, and then closes the screen.
        // The message is reported if the late answer crashes the app.
        env.assertNoCrashOnceAnswered(() -> {
            openTab(2);
            profile.pause().stop().destroy();
        }, "the answer reached the closed tab");
    }

    @Test
    public void batchesTabShowsTheStudentsBatches() throws Exception {
        // The batches answer is keyed by category 2, and openTab(1) selects that tab. The batch
        // name is then searched for anywhere in the window.
        env.server.answer("GET", DATA + "?tabCategoryId=2", "{\"data\":{\"responseData\":[{\"batchId\":3,\"name\":\"Physics XI\"}]}}");
        openTab(1);
        HomeworkServerEnv.await(() -> shows(activity.getWindow().getDecorView(), "Physics XI"));
    }
}
