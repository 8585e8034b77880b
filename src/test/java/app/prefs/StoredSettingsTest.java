package app.prefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;

import app.homework.HomeworkServerEnv;
import co.classplus.app.data.model.base.BatchBaseModel;
import co.classplus.app.data.model.grow.posters.PosterItemModel;
import co.classplus.app.ui.common.freeresources.multilevelFolderDetails.MultilevelFolderDetailsActivity;
import co.classplus.app.ui.student.home.StudentHomeActivity;
import co.classplus.app.ui.tutor.batchdetails.homework.createupdate.create.AddHomeworkActivity;
import co.classplus.app.ui.tutor.grow.posters.EditPosterActivity;
import co.classplus.app.ui.tutor.home.HomeActivity;
import co.rios.aeqhq.R;

/**
 * The preference store as the screens use it: what the home stores at start (the user's
 * id, the organisation's voice-note flag and name, the player's viewing activity) is read back by the
 * screens under the key it was written under.
 */
@RunWith(RobolectricTestRunner.class)
public class StoredSettingsTest {

    @Rule
    public final HomeworkServerEnv env = new HomeworkServerEnv();
    private final ArrayList<ActivityController<?>> screens = new ArrayList<>();

    @After
    public void closeScreens() {
        // Every screen opened through open is destroyed after the test.
        for (ActivityController<?> screen : screens) screen.destroy();
    }

    private <T extends Activity> T open(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        screens.add(controller);
        return controller.get();
    }

    /** Mended: the user's id and the voice-note flag were read under keys nothing wrote, the org name from the other file. */
    @Test
    public void theOwnersFolderTheEditorsVoiceMemoAndThePostersOrgNameComeFromWhatTheHomeStored() throws Exception {
        // User id 3 matches ownerId 3 in the batch below, so that batch counts as the tutor's own.
        env.server.answer("GET", "v2/users/details", "{\"data\":{\"user\":{\"id\":3,\"type\":3,\"name\":\"Meera\"}}}");
        // A voice-notes flag of 1 must show the voice memo option in the editor, and the org name
        // must appear on the poster.
        env.server.answer("GET", "v2/org/details", "{\"data\":{\"orgDetails\":{\"orgName\":\"Bright Minds\",\"isVoiceNotesEnabled\":1}}}");
        open(HomeActivity.class, new Intent(env.app, HomeActivity.class));
        // The later screens read the user id from the store, so this waits until the home has
        // stored it.
        HomeworkServerEnv.await(() -> env.dataManager.getCurrentUserId() == 3);
        // Lets the org details result, which comes after the user's, be stored too.
        ShadowLooper.idleMainLooper();

        // the tutor's own batch, with no co-owner rights: its folder, as the resources list opens it
        env.server.answer("POST", "v2/resourcesV2/B42/7", "{\"data\":{\"foldersCount\":1,\"folders\":[{\"id\":3,\"name\":\"Algebra\"}]}}");
        // A blank activity just to launch from; the started intent is taken from its shadow.
        Activity list = open(Activity.class, new Intent());
        MultilevelFolderDetailsActivity.start(list, "Week 1", 7, new Gson().fromJson("{\"batchCode\":\"B42\",\"ownerId\":3}",
                BatchBaseModel.class), null, false, "ResourcesFragment", new ArrayList<>(), true);
        MultilevelFolderDetailsActivity folder = open(MultilevelFolderDetailsActivity.class, shadowOf(list).getNextStartedActivity());
        RecyclerView rows = folder.findViewById(R.id.recycler_view);
        HomeworkServerEnv.await(() -> rows.getAdapter().getItemCount() == 1);
        // The header shows only because the batch's owner is the stored user.
        assertEquals(View.VISIBLE, folder.findViewById(R.id.layout_header).getVisibility());

        // the homework editor as the batch's homework tab opens it
        AddHomeworkActivity editor = open(AddHomeworkActivity.class, new Intent(env.app, AddHomeworkActivity.class)
                .putExtra("PARAM_BATCH_CODE", "B42").putExtra("PARAM_BATCH_ID", 42));
        editor.findViewById(R.id.add_attachment).performClick();
        assertEquals(View.VISIBLE, ShadowDialog.getLatestDialog().findViewById(R.id.ll_voice_memo).getVisibility());

        // a poster, as the marketing collateral opens it, carries the organisation's name
        EditPosterActivity poster = open(EditPosterActivity.class, EditPosterActivity.launcher.createIntent(env.app, new PosterItemModel()));
        assertEquals("Bright Minds", ((TextView) poster.findViewById(R.id.tv_org_name)).getText().toString());
    }

    /** Mended: the player's "taken by the server" flag was written and read under two keys, so it was sent twice. */
    @Test
    public void aViewingActivityTheServerTookIsNotSentAgainWhenTheHomeOpens() throws Exception {
        env.server.answer("POST", "v2/course/content/updateSubscriberActivity", "{\"status\":\"success\"}");
        // what the player's update leaves once the server answered 200
        env.dataManager.setLoginFlag("{\"courseId\":11,\"contentId\":22,\"activityType\":\"view\",\"duration\":90}", false);
        env.dataManager.setNightMode(true);

        open(StudentHomeActivity.class, new Intent(env.app, StudentHomeActivity.class));

        // First wait until the stored activity is gone, then check that it was never posted.
        HomeworkServerEnv.await(() -> env.dataManager.getSubscriberData().isEmpty());
        assertNull(env.server.last("POST", "v2/course/content/updateSubscriberActivity"));
    }
}
