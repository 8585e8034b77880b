/*
 * Starts the student home with the server answering user and organisation details that include one
 * sharing card, waits for the card's bottom sheet to appear among the shown dialogs, and taps its
 * share button. The started intent is checked for a send intent holding the card's link as text
 * and an image stream. The finally block destroys the home, disconnects the app's socket and
 * clears the shared folders whether or not the assertions pass.
 */
package app.sharing.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;


import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;


import app.homework.HomeworkServerEnv;
import co.classplus.app.ClassplusApplication;
import co.classplus.app.ui.student.home.StudentHomeActivity;
import co.classplus.app.utils.AppConstants;
import co.rios.aeqhq.R;

/** The share-card sheet as the home shows the organisation's sharing card: its share button shares the card as an image with the card's link. */
@RunWith(RobolectricTestRunner.class)
public class ShareCardSheetTest {

    /**
     * A JUnit rule, so the environment is set up and torn down around each test.
     */
    @Rule
    public final HomeworkServerEnv env = new HomeworkServerEnv();

    @Test
    public void theHomesSharingCardIsSharedAsAnImageWithItsLink() throws Exception {
        // The home is opened as a student's home.
        env.dataManager.setCurrentUserType(AppConstants.UserType.STUDENT.getValue());
        env.server.answer("GET", "v2/users/details", "{\"data\":{\"user\":{\"id\":5,\"type\":1,\"name\":\"Asha\"}}}");
        // The organisation details carry one sharing card with a share URL, a template and a share
        // button.
        env.server.answer("GET", "v2/org/details", "{\"data\":{\"orgDetails\":{\"orgName\":\"Bright Minds\",\"appSharingData\":[{\"id\":\"share-4\","
                + "\"shareUrl\":\"https://share.test/app\",\"templateData\":{\"templateType\":\"template_type_1\",\"title1\":\"Learn with us\"},"
                + "\"shareCta\":{\"fillColor\":\"#FFFFFF\",\"strokeColor\":\"#000000\",\"text\":\"Share\"}}]}}}");
        ActivityController<StudentHomeActivity> home = Robolectric.buildActivity(StudentHomeActivity.class,
                new Intent(env.app, StudentHomeActivity.class)).setup();
        try {
            // the sheet among the shown dialogs: a failed start-up call's retry dialog may come after it
            HomeworkServerEnv.until(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof AppSharingBottomSheet),
                    "the sharing card never showed");
            // The first shown dialog that is the sharing sheet is used, and its cta3 view is the
            // share button.
            ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof AppSharingBottomSheet).findFirst().get()
                    .findViewById(R.id.cta3).performClick();

            // The send intent arrives wrapped in the started intent's EXTRA_INTENT, the way a
            // chooser intent carries it.
            Intent shared = shadowOf(home.get()).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SEND, shared.getAction());
            // The card's shareUrl is the text shared.
            assertEquals("https://share.test/app", shared.getStringExtra(Intent.EXTRA_TEXT));
            // The card image is attached as the stream.
            assertNotNull(shared.<Uri>getParcelableExtra(Intent.EXTRA_STREAM));
        } finally {
            // Runs even when an assertion above fails.
            home.destroy();
            ((ClassplusApplication) env.app).getSocketManager().disconnect();
            HomeworkServerEnv.forgetTheSharedFolders();
        }
    }
}
