package app.application;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import android.widget.PopupMenu;

import app.dialog.MessageDialogFragment;
import app.homework.HomeworkServerEnv;
import co.classplus.app.data.model.base.BatchBaseModel;
import co.classplus.app.data.model.batch.list.BatchCoownerSettings;
import co.classplus.app.ui.common.freeresources.multilevelFolderDetails.MultilevelFolderDetailsActivity;
import co.classplus.app.utils.AppConstants;
import co.rios.aeqhq.R;
import stubs.server.StandInServer;

/**
 * A batch folder's resources list as the list opens a folder (its intent), against the stand-in
 * server: a batch folder's page of folders and videos with the total, a search that reloads, a
 * video hidden from its menu, and a free-resources video's share card (the template card shared
 * with the video's link filled in).
 */
@RunWith(RobolectricTestRunner.class)
public class ResourcesScreenTest {

    private static final String PAGE = "v2/resourcesV2/B42/7";

    private HomeworkServerEnv env;

    @Before
    public void setUp() throws Exception {
        env = new HomeworkServerEnv();
        env.dataManager.setCurrentUserType(AppConstants.UserType.TUTOR.getValue());
    }

    @After
    public void tearDown() {
        env.close();
    }

    /** Opens folder 7 of batch B42, as the list opens a folder, answering its page with the given extra fields. */
    private MultilevelFolderDetailsActivity openFolder(String share, BatchCoownerSettings coowner) {
        BatchBaseModel batch = new BatchBaseModel();
        batch.setBatchCode("B42");
        return openFolder(PAGE, batch, coowner, share);
    }

    private MultilevelFolderDetailsActivity openFolder(String page, BatchBaseModel batch, BatchCoownerSettings coowner, String share) {
        env.server.answer("POST", page, "{\"data\":{\"foldersCount\":1,\"videoCount\":1,"
                + "\"folders\":[{\"id\":3,\"name\":\"Algebra\"}],"
                + "\"videos\":[{\"id\":9,\"title\":\"Lesson 1\",\"key\":\"yt9\",\"type\":1}]" + share + "}}");
        Activity list = Robolectric.buildActivity(Activity.class).setup().get();
        MultilevelFolderDetailsActivity.start(list, "Week 1", 7, batch, coowner, batch == null, "ResourcesFragment", new ArrayList<>(), true);
        Intent intent = shadowOf(list).getNextStartedActivity();
        ActivityController<MultilevelFolderDetailsActivity> controller =
                Robolectric.buildActivity(MultilevelFolderDetailsActivity.class, intent);
        return controller.setup().get();
    }

    private long pages() {
        return env.server.requests().stream().filter(r -> r.path.equals(PAGE)).count();
    }

    @Test
    public void listsAFolderPageAndSearchesIt() throws Exception {
        MultilevelFolderDetailsActivity activity = openFolder("", null);
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        HomeworkServerEnv.until(() -> list.getAdapter().getItemCount() == 2, "the folder's page never showed");
        assertEquals("Total (2)", ((TextView) activity.findViewById(R.id.tv_heading)).getText().toString());
        StandInServer.Request sent = env.server.last("POST", PAGE);
        assertEquals("tutor-token", sent.header("x-access-token"));
        assertEquals(20, sent.json().getAsJsonObject().get("limit").getAsInt());
        assertEquals("createdAt", sent.json().getAsJsonObject().get("sortBy").getAsString());

        ((SearchView) activity.findViewById(R.id.search_view)).setQuery("Less", false);
        HomeworkServerEnv.until(() -> env.server.last("POST", PAGE).json().getAsJsonObject().has("search"),
                "the search never reloaded the list");
        assertEquals("Less", env.server.last("POST", PAGE).json().getAsJsonObject().get("search").getAsString());
    }

    @Test
    public void sharesAVideoAsTheTemplateCard() throws Exception {
        MultilevelFolderDetailsActivity activity = openFolder("v2/videos/folder/7", null, null, ",\"shareabilityDialogData\":{"
                + "\"baseUrl\":\"https://share.test/v?name={videoName}&id={videoId}\","
                + "\"templateData\":{\"templateType\":\"template_type_1\",\"title1\":\"New lesson\"},"
                + "\"shareCta\":{\"fillColor\":\"#FFFFFF\",\"strokeColor\":\"#000000\",\"text\":\"Share\"}}");
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        HomeworkServerEnv.until(() -> list.getAdapter().getItemCount() == 2, "the folder's page never showed");
        list.measure(0, 0);
        list.layout(0, 0, 480, 1600);

        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ivShare).performClick();
        android.app.Dialog sheet = ShadowDialog.getLatestDialog();
        assertEquals("New lesson", ((TextView) sheet.findViewById(R.id.tvTitle1)).getText().toString());
        sheet.findViewById(R.id.cta3).performClick();

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent shared = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, shared.getAction());
        assertEquals("https://share.test/v?name=Lesson 1&id=eXQ5", shared.getStringExtra(Intent.EXTRA_TEXT));
    }

    /** A co-owner with resource rights hides a video from its menu: the server gets the flag, the list reloads. */
    @Test
    public void coOwnerWithResourceRightsHidesAVideo() throws Exception {
        BatchCoownerSettings coowner = new BatchCoownerSettings();
        coowner.setResourceManagementPermission(AppConstants.YesNoFlag.YES.getValue());
        MultilevelFolderDetailsActivity activity = openFolder("", coowner);
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        HomeworkServerEnv.until(() -> list.getAdapter().getItemCount() == 2, "the folder's page never showed");
        list.measure(0, 0);
        list.layout(0, 0, 480, 1600);
        env.server.answer("PATCH", "batches/B42/resources/9", "{\"message\":\"updated\"}");
        long pages = pages();

        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_video_options).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(141));
        androidx.fragment.app.FragmentManager dialogs =
                activity.getSupportFragmentManager().findFragmentById(R.id.frame_layout).getChildFragmentManager();
        HomeworkServerEnv.until(() -> dialogs.findFragmentByTag(MessageDialogFragment.TAG) != null, "the visibility dialog never showed");
        androidx.fragment.app.DialogFragment dialog = (androidx.fragment.app.DialogFragment) dialogs.findFragmentByTag(MessageDialogFragment.TAG);
        dialog.getDialog().findViewById(R.id.b_option_right).performClick();

        HomeworkServerEnv.until(() -> pages() > pages, "the list never reloaded");
        assertEquals(1, env.server.last("PATCH", "batches/B42/resources/9").json().getAsJsonObject().get("isHidden").getAsInt());
        assertEquals("Successfully made inactive", ShadowToast.getTextOfLatestToast());
    }
}
