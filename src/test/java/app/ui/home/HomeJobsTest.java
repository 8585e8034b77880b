/*
 * Checks the home's start-up side jobs. Each test seeds the rig's dataManager or the server's
 * answers, calls open(), then polls with HomeworkServerEnv.await until the job's effect shows in
 * live data, stored data, a dialog or the recorded requests. The asserts then read that state, and
 * for some jobs they also read the request the server recorded, including its headers and JSON
 * body.
 */
package app.ui.home;

import com.google.gson.JsonObject;
import co.classplus.app.ClassplusApplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import app.chat.ChatSocketRig;
import app.homework.HomeworkServerEnv;
import app.sharing.ui.AppSharingBottomSheet;
import co.classplus.app.data.model.livesession.TrialLiveClassData;
import co.classplus.app.ui.student.home.StudentHomeActivity;

/**
 * Start-up jobs of the student's home screen that HomeScreenTest leaves: the app-sharing entry the
 * organisation's details bring, the trial class a deeplink asked for before login, and the
 * background syncs (analytics session token, the player's stored viewing activity, the chat socket
 * reconnected with the user's token).
 */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest extends StudentHomeRig {

    @Test
    public void appSharingPicksTheFirstEntryNotShownYetAndRemembersIt() throws Exception {
        // "share-1" is stored as already shown, so the pick must pass over it.
        dataManager.setSelectedIds(new HashSet<>(Collections.singletonList("share-1")));
        server.answer("GET", "v2/users/details", "{\"data\":{\"user\":{\"id\":5,\"type\":1,\"name\":\"Asha\"}}}");
        // The entries are share-1 (already shown), null, share-2 and share-3. Skipping the shown
        // entry and the null leaves share-2 as the expected pick. Storing share-2 then makes the
        // set {share-1, share-2}, and share-3 stays unshown.
        server.answer("GET", "v2/org/details", "{\"data\":{\"orgDetails\":{\"orgName\":\"Bright Minds\","
                + "\"appSharingData\":[{\"id\":\"share-1\"},null,{\"id\":\"share-2\"},{\"id\":\"share-3\"}]}}}");

        StudentHomeActivity activity = open();

        // The pick is made after org details return on a background call, so the test waits for
        // the live data before reading it.
        HomeworkServerEnv.await(() -> activity.viewModel.getAppSharingLiveData().getValue() != null);
        assertEquals("share-2", activity.viewModel.getAppSharingLiveData().getValue().getData().getId());
        assertEquals(new HashSet<>(Arrays.asList("share-1", "share-2")), dataManager.getSelectedIds());
        // the start-up calls that fail offer a retry dialog, which may come after the sheet
        assertTrue(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof AppSharingBottomSheet && d.isShowing()));
    }

    /** Mended: the sheet's download asked for, and waited for, the storage permission, which Android 13 and later never grant. */
    @Test
    public void appSharingDownloadAsksForMediaAccessAndSavesTheCardWithIt() throws Exception {
        server.answer("GET", "v2/users/details", "{\"data\":{\"user\":{\"id\":5,\"type\":1,\"name\":\"Asha\"}}}");
        // Two entries, each with a download button. The sheet shown is the first one not yet seen.
        server.answer("GET", "v2/org/details", "{\"data\":{\"orgDetails\":{\"orgName\":\"Bright Minds\",\"appSharingData\":["
                + "{\"id\":\"share-8\",\"downloadCta\":{\"text\":\"Download\",\"textColor\":\"#000000\"}},"
                + "{\"id\":\"share-9\",\"downloadCta\":{\"text\":\"Download\",\"textColor\":\"#000000\"}}]}}}");
        StudentHomeActivity activity = open();
        // The sheet is found by type rather than as the latest dialog, since a retry dialog from a
        // failed start-up call may be shown after it.
        HomeworkServerEnv.await(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof AppSharingBottomSheet));
        Dialog sheet = ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof AppSharingBottomSheet).findFirst().get();
        // The first click is expected only to ask for permission. The asked list must include
        // READ_MEDIA_IMAGES.
        sheet.findViewById(co.rios.aeqhq.R.id.cta2).performClick();
        String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        assertTrue(Arrays.toString(asked), Arrays.asList(asked).contains(Manifest.permission.READ_MEDIA_IMAGES));
        // The test grants exactly what was asked and clicks again. That second click is expected
        // to save the card and toast the download-completed message.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked);

        sheet.findViewById(co.rios.aeqhq.R.id.cta2).performClick();
        assertTrue(ShadowToast.showedToast(activity.getString(co.rios.aeqhq.R.string.download_completed)));
    }

    @Test
    public void trialClassDeeplinkFetchesItsLiveSessionForTheCourse() throws Exception {
        // The trial data below carries ("77", "12"). The path uses "77", and this answer has no
        // course id, so "12" must come from the intent's extra.
        server.answer("GET", "v2/live/student/existing/77", "{\"data\":{\"sessionId\":\"77\",\"title\":\"Trial: Algebra\"}}");
        Intent intent = new Intent().putExtra(BaseHomeActivity.PARAM_TRIAL_CLASS, new TrialLiveClassData("77", "12"));

        StudentHomeActivity activity = open(intent);

        // Both the value and its data are checked, so a value that is still empty does not end the
        // wait.
        HomeworkServerEnv.await(() -> activity.viewModel.getTrialClassDeeplinkData().getValue() != null
                && activity.viewModel.getTrialClassDeeplinkData().getValue().getData() != null);
        assertEquals("Trial: Algebra", activity.viewModel.getTrialClassDeeplinkData().getValue().getData().getTitle());
        assertEquals("12", activity.viewModel.getTrialClassDeeplinkData().getValue().getData().getCourseId());
        // The call must carry the user's token in the x-access-token header.
        assertEquals("token-7", server.last("GET", "v2/live/student/existing/77").header("x-access-token"));
    }

    @Test
    public void backgroundSyncsRunWhenTheHomeOpens() throws Exception {
        server.answer("POST", "analytics-api/v1/session/token", "{\"data\":{\"token\":\"sess-1\"}}");
        server.answer("POST", "v2/course/content/updateSubscriberActivity", "{\"status\":\"success\"}");
        // The viewing record is seeded through setLoginFlag as JSON. The expected body echoes its
        // contentId 22 and lastSeek 300, and the wait below expects the stored subscriber data to
        // be empty once it is sent.
        dataManager.setLoginFlag("{\"courseId\":11,\"contentId\":22,\"contentType\":1,\"activityType\":\"view\","
                + "\"sourceType\":2,\"duration\":90,\"lastSeek\":300}", false);

        open();

        // Both syncs run on their own calls, so the wait ends only when the record has been
        // cleared and the session token has been stored.
        HomeworkServerEnv.await(() -> dataManager.getSubscriberData().isEmpty() && "sess-1".equals(ClassplusApplication.sessionToken));
        JsonObject body = server.last("POST", "v2/course/content/updateSubscriberActivity").json().getAsJsonObject();
        assertEquals(22, body.get("contentId").getAsInt());
        assertEquals(300, body.get("lastSeek").getAsInt());
        assertEquals("token-7", server.last("POST", "analytics-api/v1/session/token").header("x-access-token"));
    }

    @Test
    public void chatSocketReconnectsWithTheUsersTokenOnceTheHomeKnowsTheUser() throws Exception {
        // A concurrent queue is used because the connect callback may run off the test thread.
        Queue<String> connected = new ConcurrentLinkedQueue<>();
        // The callback is registered under the same string that is stored as the user name next.
        // The wait expects exactly one connection from the home after it learns the user.
        ChatSocketRig.onConnect("token-sync", socket -> connected.add(socket.getId()));
        dataManager.setUserName("token-sync");
        server.answer("GET", "v2/users/details", "{\"data\":{\"user\":{\"id\":5,\"type\":1,\"name\":\"Asha\"}}}");
        server.answer("GET", "v2/org/details", "{\"data\":{\"orgDetails\":{\"orgName\":\"Bright Minds\"}}}");

        open();

        HomeworkServerEnv.await(() -> connected.size() == 1);
    }
}
