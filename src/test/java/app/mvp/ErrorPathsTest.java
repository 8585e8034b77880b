package app.mvp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.course.CourseScreenRig;
import co.classplus.app.ui.common.splash.KSplashActivity;
import co.classplus.app.ui.common.videostore.coursedetail.CourseDetailActivity;
import co.rios.aeqhq.R;

/**
 * The base view's error paths as a screen shows them (the course detail, opened by its
 * intent): a server error shows the server's message, and a call that gets no answer says the
 * device has no connection, and a lapsed session (401) asks to sign in again: OK clears the session and
 * opens the launcher.
 */
@RunWith(RobolectricTestRunner.class)
public class ErrorPathsTest extends CourseScreenRig {

    private CourseDetailActivity openCourse() {
        // Course 21 is opened, so each answer below is registered for v2/course/21.
        return open(CourseDetailActivity.class, new Intent().putExtra(CourseDetailActivity.PARAM_COURSE_ID, 21));
    }

    @Test
    public void aServerErrorShowsTheServersMessage() throws Exception {
        // The toast must show the body's message, whatever the status code.
        server.answer("GET", "v2/course/21", 503, "{\"message\":\"Back in five minutes\"}");
        openCourse();
        await(() -> "Back in five minutes".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aCallThatGetsNoAnswerSaysThereIsNoConnection() throws Exception {
        // With the server stopped, the call fails without any answer, and the screen reports that
        // as having no connection.
        server.stop();
        CourseDetailActivity activity = openCourse();
        // Waits for any toast first and then compares, so a wrong text fails with both values
        // shown.
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(activity.getString(R.string.no_internet_connection), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aLapsedSessionAsksToSignInAgainAndOkOpensTheLauncher() throws Exception {
        server.answer("GET", "v2/course/21", 401, "{\"message\":\"expired\"}");
        CourseDetailActivity activity = openCourse();
        // Polls until the latest dialog is a showing AlertDialog, since the 401 handling opens it
        // only after the call returns.
        await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.session_expired), ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // OK is the positive button. It clears the session and starts the launcher.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(KSplashActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The stored user name must no longer hold token-10.
        assertNotEquals("token-10", app().dataManager.getUserName());
    }
}
