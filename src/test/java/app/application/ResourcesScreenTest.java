/*
 * Each test first starts MultilevelFolderDetailsActivity through the intent
 * MultilevelFolderDetailsActivity.start builds from a plain host activity. The folder's page is
 * answered beforehand, and the test waits until the list shows its two rows. Forms are reached
 * through the add button's sheet or a row's menu, and their results go back to the list through
 * returnResult. Each request is then read back with env.server.last. Order matters throughout.
 * Every answer is registered before the action that sends its request, and pages() is counted
 * before an action so that a reload shows up as a larger count.
 */
package app.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import android.widget.PopupMenu;

import app.di.providers.FolderViewModel;
import app.addresource.AddResourceViewModel;
import app.dialog.MessageDialogFragment;
import app.homework.HomeworkServerEnv;
import co.classplus.app.data.model.base.BatchBaseModel;
import co.classplus.app.data.model.base.NameId;
import co.classplus.app.data.model.batch.list.BatchCoownerSettings;
import co.classplus.app.ui.common.freeresources.multilevelFolderDetails.MultilevelFolderDetailsActivity;
import co.classplus.app.ui.common.freeresources.studymaterial.newfolder.NewFolderActivity;
import co.classplus.app.ui.tutor.batchdetails.resources.addresource.AddResourceActivity;
import co.classplus.app.utils.AppConstants;
import co.rios.aeqhq.R;
import stubs.server.StandInServer;

/**
 * A batch folder's resources list as the list opens a folder (its intent), against the stand-in
 * server: a batch folder's page of folders and videos with the total, a search that reloads, a
 * video hidden from its menu, and a free-resources video's share card (the template card shared
 * with the video's link filled in); the folder form and the add-video form the list's add sheet
 * opens, their requests with the tags picked, and the list again with what they added.
 */
@RunWith(RobolectricTestRunner.class)
public class ResourcesScreenTest {

    /**
     * The path carries the batch code B42 and folder id 7, matching what openFolder(String,
     * BatchCoownerSettings) passes.
     */
    private static final String PAGE = "v2/resourcesV2/B42/7";

    /**
     * The tutor environment, whose token is sent as x-access-token (checked in
     * listsAFolderPageAndSearchesIt).
     */
    @Rule
    public final HomeworkServerEnv env = HomeworkServerEnv.tutor();

    /** Opens folder 7 of batch B42, as the list opens a folder, answering its page with the given extra fields; waits for the page. */
    private MultilevelFolderDetailsActivity openFolder(String share, BatchCoownerSettings coowner) throws Exception {
        // The batch carries only its code, which is all the paths asserted here need.
        BatchBaseModel batch = new BatchBaseModel();
        batch.setBatchCode("B42");
        return openFolder(PAGE, batch, coowner, share);
    }

    private MultilevelFolderDetailsActivity openFolder(String page, BatchBaseModel batch, BatchCoownerSettings coowner, String share) throws Exception {
        // One folder and one video make two rows. share is spliced into the data object, so it
        // must be empty or start with a comma.
        env.server.answer("POST", page, "{\"data\":{\"foldersCount\":1,\"videoCount\":1,"
                + "\"folders\":[{\"id\":3,\"name\":\"Algebra\",\"tags\":[{\"id\":5,\"name\":\"Physics\"}]}],"
                + "\"videos\":[{\"id\":9,\"title\":\"Lesson 1\",\"key\":\"yt9\",\"type\":1}]" + share + "}}");
        // A bare host activity only to call start and capture the intent it fires.
        Activity list = Robolectric.buildActivity(Activity.class).setup().get();
        // Opens folder 7 titled "Week 1". The sixth argument is true exactly when no batch is
        // given, as in the free-resources tests.
        MultilevelFolderDetailsActivity.start(list, "Week 1", 7, batch, coowner, batch == null, "ResourcesFragment", new ArrayList<>(), true);
        Intent intent = shadowOf(list).getNextStartedActivity();
        MultilevelFolderDetailsActivity activity = Robolectric.buildActivity(MultilevelFolderDetailsActivity.class, intent).setup().get();
        RecyclerView rows = activity.findViewById(R.id.recycler_view);
        // Polls until both rows are bound, one folder plus one video.
        HomeworkServerEnv.until(() -> rows.getAdapter().getItemCount() == 2, "the folder's page never showed");
        return activity;
    }

    private static BatchCoownerSettings withResourceRights() {
        BatchCoownerSettings coowner = new BatchCoownerSettings();
        // A co-owner marked YES for resource management, used by the tests that add, edit or hide
        // on the batch.
        coowner.setResourceManagementPermission(AppConstants.YesNoFlag.YES.getValue());
        return coowner;
    }

    /**
     * Maths has id 3 and Physics id 5. pickFirstTag therefore picks Maths, which is why the
     * requests carry [3].
     */
    private static final String TAGS = "{\"data\":{\"list\":[{\"id\":3,\"name\":\"Maths\"},{\"id\":5,\"name\":\"Physics\"}]}}";

    /** Picks an option of the list's add sheet and starts the form it asks for, as the app starts it. */
    private <T extends Activity> T openForm(MultilevelFolderDetailsActivity list, int option, Class<T> form) {
        // Tapping add opens a dialog sheet, and option is the id of the sheet entry to tap.
        list.findViewById(R.id.button_add_resource).performClick();
        ShadowDialog.getLatestDialog().findViewById(option).performClick();
        // peek, not get, leaves the started intent in place so that returnResult can later take it
        // as the request this result answers.
        Intent intent = shadowOf(list).peekNextStartedActivityForResult().intent;
        // Fails early if the sheet option started some other form.
        assertEquals(form.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(form, intent).setup().get();
    }

    /** Picks the first of the tags the form hands its tag picker. */
    private void pickFirstTag(Activity form) {
        // The picker receives the selectable tags under "param_selectable_list" and must answer
        // under "PARAM_ITEMS".
        form.findViewById(R.id.ll_select_category).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(form).getNextStartedActivityForResult();
        ArrayList<NameId> tags = picker.intent.getParcelableArrayListExtra("param_selectable_list");
        // Marks only the first tag selected and returns the whole list as RESULT_OK.
        tags.get(0).setSelected(true);
        shadowOf(form).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("PARAM_ITEMS", tags));
    }

    /** Hands the finished form's result back to the list. */
    private void returnResult(Activity list, Activity form) throws Exception {
        // Waits for the form to finish, then hands its result code and intent to the list against
        // the request openForm left pending.
        HomeworkServerEnv.until(form::isFinishing, "the form never closed");
        shadowOf(list).receiveResult(shadowOf(list).getNextStartedActivityForResult().intent,
                shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
    }

    /** A free-resources folder gets a sub-folder with a tag: the server gets it, the list shows it. */
    @Test
    public void createsAFolderWithTagsAndListsIt() throws Exception {
        // Tags are answered before the form opens, since the form loads them at setup (awaited
        // below).
        env.server.answer("GET", "v2/tags", TAGS);
        // A free-resources folder: page path v2/videos/folder/7 and no batch.
        MultilevelFolderDetailsActivity activity = openFolder("v2/videos/folder/7", null, null, "");
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        NewFolderActivity form = openForm(activity, R.id.tv_option_1, NewFolderActivity.class);
        HomeworkServerEnv.await(new ViewModelProvider(form).get(FolderViewModel.class).getTagsResult());
        pickFirstTag(form);
        // The picked tag's name shows on the form.
        assertEquals("Maths", ((TextView) form.findViewById(R.id.tv_categories)).getText().toString());
        ((EditText) form.findViewById(R.id.et_folder_name)).setText("Week 2");
        env.server.answer("POST", "v2/videos/folders", "{\"message\":\"Folder created\"}");
        // The reload answer has two folders and one video, so three rows.
        env.server.answer("POST", "v2/videos/folder/7", "{\"data\":{\"foldersCount\":2,\"videoCount\":1,\"folders\":[{\"id\":3,"
                + "\"name\":\"Algebra\"},{\"id\":4,\"name\":\"Week 2\"}],\"videos\":[{\"id\":9,\"title\":\"Lesson 1\"}]}}");

        ((Toolbar) form.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.b_done, 0);
        // The list reloads only after it receives the form's result.
        returnResult(activity, form);
        HomeworkServerEnv.until(() -> list.getAdapter().getItemCount() == 3, "the list never showed the new folder");
        // The heading total is 3, matching the reload's 2 folders plus 1 video.
        assertEquals("Total (3)", ((TextView) activity.findViewById(R.id.tv_heading)).getText().toString());
        com.google.gson.JsonObject sent = env.server.last("POST", "v2/videos/folders").json().getAsJsonObject();
        assertEquals("Week 2", sent.get("name").getAsString());
        assertEquals(7, sent.get("parentFolderId").getAsInt());
        // parentFolderId is the opened folder 7, and tagsIdColl holds Maths's id 3.
        assertEquals("[3]", sent.get("tagsIdColl").toString());
    }

    /** A YouTube link checked by the server goes up to the batch with its tag; the list reloads and the share card shows. */
    @Test
    public void addsAYouTubeVideoToTheBatch() throws Exception {
        env.server.answer("GET", "v2/tags", TAGS);
        // Batch folder with resource rights, so the add goes to the batch's endpoint.
        MultilevelFolderDetailsActivity activity = openFolder("", withResourceRights());
        AddResourceActivity form = openForm(activity, R.id.tv_option_2, AddResourceActivity.class);
        HomeworkServerEnv.await(new ViewModelProvider(form).get(AddResourceViewModel.class).getTagsResultLiveData());
        // Answered before the link is typed, because typing the link is what starts the check.
        env.server.answer("POST", "v2/youtubeCheck", "{\"data\":{\"items\":[{\"snippet\":{\"title\":\"Vectors\","
                + "\"liveBroadcastContent\":\"none\"},\"contentDetails\":{\"duration\":\"PT4M13S\"}}]}}");
        ((EditText) form.findViewById(R.id.et_enter_link)).setText("https://youtu.be/abcDEF12345");
        TextView duration = form.findViewById(R.id.tv_video_duration);
        // The form shows PT4M13S as minutes and seconds, "04:13".
        HomeworkServerEnv.until(() -> "04:13".equals(duration.getText().toString()), "the checked video never showed");
        assertEquals("Vectors", ((EditText) form.findViewById(R.id.et_enter_title)).getText().toString());
        // Only the id taken from the youtu.be link is posted.
        assertEquals("abcDEF12345", env.server.last("POST", "v2/youtubeCheck").json().getAsJsonObject().get("id").getAsString());
        pickFirstTag(form);
        // The upload answer carries shareabilityData with a template whose title1 is "New lesson",
        // the card looked for below.
        env.server.answer("POST", "batches/B42/resources", "{\"data\":{\"shareabilityData\":{\"baseUrl\":\"https://share.test/v\","
                + "\"templateData\":{\"templateType\":\"template_type_1\",\"title1\":\"New lesson\"}}}}");
        // Page requests so far, so a reload after done shows as a higher count.
        long pages = pages();

        // Here done is a view, while the folder form's done is a toolbar menu item.
        form.findViewById(R.id.b_done).performClick();
        returnResult(activity, form);
        HomeworkServerEnv.until(() -> pages() > pages, "the list never reloaded");
        com.google.gson.JsonObject sent = env.server.last("POST", "batches/B42/resources").json().getAsJsonObject();
        assertEquals("Vectors", sent.get("title").getAsString());
        assertEquals("abcDEF12345", sent.get("key").getAsString());
        assertEquals(7, sent.get("parentFolderId").getAsInt());
        // The batch upload sends its tag ids under "tags", not "tagsIdColl" as the folder creation
        // does.
        assertEquals("[3]", sent.get("tags").toString());
        // The share card is found by its title among all dialogs shown, because other dialogs may
        // have opened after it.
        assertTrue("the share card never showed", ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.findViewById(R.id.tvTitle1) != null
                && "New lesson".contentEquals(((TextView) d.findViewById(R.id.tvTitle1)).getText())));
    }

    /** A batch folder edited without picking tags keeps its own tags, found among the organisation's. */
    @Test
    public void editingAFolderKeepsItsTags() throws Exception {
        env.server.answer("GET", "v2/tags", TAGS);
        MultilevelFolderDetailsActivity activity = openFolder("", withResourceRights());
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // Measure and layout make the RecyclerView create view holders. Without them
        // findViewHolderForAdapterPosition returns null.
        list.measure(0, 0);
        list.layout(0, 0, 480, 1600);
        // Row 0 is the folder Algebra, whose options menu holds edit.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_options).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.option_1));
        // The edit form's intent is taken and the form started by hand; no result is returned to
        // the list in this test.
        Intent intent = shadowOf(activity).peekNextStartedActivityForResult().intent;
        NewFolderActivity form = Robolectric.buildActivity(NewFolderActivity.class, intent).setup().get();
        HomeworkServerEnv.await(new ViewModelProvider(form).get(FolderViewModel.class).getTagsResult());
        // The folder's own tag Physics (id 5) is found in the organisation's list and shown
        // without any picking.
        assertEquals("Physics", ((TextView) form.findViewById(R.id.tv_categories)).getText().toString());
        ((EditText) form.findViewById(R.id.et_folder_name)).setText("Algebra II");
        // The PATCH path carries the batch code and the folder's id 3.
        env.server.answer("PATCH", "v2/resources/B42/3", "{\"message\":\"Folder updated\"}");

        ((Toolbar) form.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.b_done, 0);
        HomeworkServerEnv.until(form::isFinishing, "the form never closed");
        com.google.gson.JsonObject sent = env.server.last("PATCH", "v2/resources/B42/3").json().getAsJsonObject();
        assertEquals("Algebra II", sent.get("name").getAsString());
        // With no tag picked, the update still sends the folder's own tag id 5.
        assertEquals("[5]", sent.get("tags").toString());
    }

    /** A link the server finds no video for is refused as an invalid link. */
    @Test
    public void refusesALinkWithNoVideo() throws Exception {
        MultilevelFolderDetailsActivity activity = openFolder("v2/videos/folder/7", null, null, "");
        AddResourceActivity form = openForm(activity, R.id.tv_option_2, AddResourceActivity.class);
        // An empty items list is how the server says there is no video.
        env.server.answer("POST", "v2/youtubeCheck", "{\"data\":{\"items\":[]}}");
        ((EditText) form.findViewById(R.id.et_enter_link)).setText("https://www.youtube.com/watch?v=abcDEF12345");
        HomeworkServerEnv.until(() -> "Invalid video link".equals(ShadowToast.getTextOfLatestToast()), "the link was never refused");
        assertEquals(View.GONE, form.findViewById(R.id.ll_video_metadata).getVisibility());
        // isShown is false whenever the view or any ancestor is hidden, so this catches a duration
        // left visible inside a hidden block.
        assertTrue("the hidden video block left its duration on screen", !form.findViewById(R.id.tv_video_duration).isShown());
    }

    /**
     * Counts every request to PAGE of any method, so each reload of the batch folder adds one.
     */
    private long pages() {
        return env.server.requests().stream().filter(r -> r.path.equals(PAGE)).count();
    }

    @Test
    public void listsAFolderPageAndSearchesIt() throws Exception {
        MultilevelFolderDetailsActivity activity = openFolder("", null);
        assertEquals("Total (2)", ((TextView) activity.findViewById(R.id.tv_heading)).getText().toString());
        StandInServer.Request sent = env.server.last("POST", PAGE);
        assertEquals("tutor-token", sent.header("x-access-token"));
        // The first page asks for 20 items sorted by createdAt.
        assertEquals(20, sent.json().getAsJsonObject().get("limit").getAsInt());
        assertEquals("createdAt", sent.json().getAsJsonObject().get("sortBy").getAsString());

        ((SearchView) activity.findViewById(R.id.search_view)).setQuery("Less", false);
        // setQuery with submit false, so the reload comes from the text change alone. The poll
        // waits for a page request that carries search.
        HomeworkServerEnv.until(() -> env.server.last("POST", PAGE).json().getAsJsonObject().has("search"),
                "the search never reloaded the list");
        assertEquals("Less", env.server.last("POST", PAGE).json().getAsJsonObject().get("search").getAsString());
    }

    @Test
    public void sharesAVideoAsTheTemplateCard() throws Exception {
        // The share link has {videoName} and {videoId} placeholders, filled per video when it is
        // shared.
        MultilevelFolderDetailsActivity activity = openFolder("v2/videos/folder/7", null, null, ",\"shareabilityDialogData\":{"
                + "\"baseUrl\":\"https://share.test/v?name={videoName}&id={videoId}\","
                + "\"templateData\":{\"templateType\":\"template_type_1\",\"title1\":\"New lesson\"},"
                + "\"shareCta\":{\"fillColor\":\"#FFFFFF\",\"strokeColor\":\"#000000\",\"text\":\"Share\"}}");
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        list.measure(0, 0);
        list.layout(0, 0, 480, 1600);

        // Row 1 is the video Lesson 1 (id 9, key yt9).
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ivShare).performClick();
        android.app.Dialog sheet = ShadowDialog.getLatestDialog();
        assertEquals("New lesson", ((TextView) sheet.findViewById(R.id.tvTitle1)).getText().toString());
        // Tapping cta3 starts the share.
        sheet.findViewById(R.id.cta3).performClick();

        // The chooser wraps the ACTION_SEND intent under EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent shared = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, shared.getAction());
        // {videoName} becomes the title "Lesson 1" as is, with the space unencoded, and {videoId}
        // becomes the value shown rather than the raw id 9.
        assertEquals("https://share.test/v?name=Lesson 1&id=eXQ5", shared.getStringExtra(Intent.EXTRA_TEXT));
    }

    /** A co-owner with resource rights hides a video from its menu: the server gets the flag, the list reloads. */
    @Test
    public void coOwnerWithResourceRightsHidesAVideo() throws Exception {
        MultilevelFolderDetailsActivity activity = openFolder("", withResourceRights());
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        list.measure(0, 0);
        list.layout(0, 0, 480, 1600);
        // The hide request for video 9 goes to the batch's resource path.
        env.server.answer("PATCH", "batches/B42/resources/9", "{\"message\":\"updated\"}");
        long pages = pages();

        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_video_options).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // Item id 141 is the menu entry that hides the video.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(141));
        // The confirmation dialog lives in the child fragment manager of the fragment in
        // frame_layout, not in the activity's own manager.
        androidx.fragment.app.FragmentManager dialogs =
                activity.getSupportFragmentManager().findFragmentById(R.id.frame_layout).getChildFragmentManager();
        HomeworkServerEnv.until(() -> dialogs.findFragmentByTag(MessageDialogFragment.TAG) != null, "the visibility dialog never showed");
        androidx.fragment.app.DialogFragment dialog = (androidx.fragment.app.DialogFragment) dialogs.findFragmentByTag(MessageDialogFragment.TAG);
        // The right button confirms the hide.
        dialog.getDialog().findViewById(R.id.b_option_right).performClick();

        HomeworkServerEnv.until(() -> pages() > pages, "the list never reloaded");
        // The request sends isHidden 1, and the success toast reads "Successfully made inactive".
        assertEquals(1, env.server.last("PATCH", "batches/B42/resources/9").json().getAsJsonObject().get("isHidden").getAsInt());
        assertEquals("Successfully made inactive", ShadowToast.getTextOfLatestToast());
    }
}
