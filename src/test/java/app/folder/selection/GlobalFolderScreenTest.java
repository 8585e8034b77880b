package app.folder.selection;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.homework.HomeworkServerEnv;
import co.classplus.app.ui.common.liveClasses.AgoraLiveClassesActivity;
import co.classplus.app.ui.common.videostore.batchdetail.OnlineBatchDetailActivity;
import co.classplus.app.utils.AppConstants;
import co.classplus.app.ui.common.liveClasses.GlobalFolderActivity;
import co.rios.aeqhq.R;
import stubs.server.StandInServer;

/**
 * The folder picker as the live-class form opens it when a course's screen edits an upcoming class
 * (the course's id in the intent), against the stand-in server: the first page of the course's
 * folders with the server's count, a search that reloads, and the picked folder handed back to the
 * form, whose new live class goes to that folder.
 */
@RunWith(RobolectricTestRunner.class)
public class GlobalFolderScreenTest {

    @Rule
    public final HomeworkServerEnv env = new HomeworkServerEnv();

    @Test
    public void listsSearchesAndPicksAFolder() throws Exception {
        String path = "v3/course/globalFolder/live/folder/list";
        env.server.answer("GET", path, "{\"data\":{\"folderCount\":2,\"folderDetailsResult\":["
                + "{\"folderId\":11,\"folderName\":\"Algebra\",\"hasSubFolders\":0},"
                + "{\"folderId\":12,\"folderName\":\"Geometry\",\"hasSubFolders\":1}]}}");
        AgoraLiveClassesActivity form = Robolectric.buildActivity(AgoraLiveClassesActivity.class,
                liveFormFromCourse(env, R.id.tv_option_1)).setup().get();
        form.findViewById(R.id.ll_global_folder).performClick();
        Intent intent = shadowOf(form).getNextStartedActivityForResult().intent;
        ActivityController<GlobalFolderActivity> controller = Robolectric.buildActivity(GlobalFolderActivity.class, intent);
        GlobalFolderActivity activity = controller.setup().get();

        RecyclerView list = activity.findViewById(R.id.recycler_view);
        HomeworkServerEnv.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2, "the folders never showed");
        StandInServer.Request sent = env.server.last("GET", path);
        assertEquals("[46]", sent.query.get("courseIds"));
        assertEquals("0", sent.query.get("parentFolderId"));
        assertEquals("tutor-token", sent.header("x-access-token"));
        assertEquals("Select folder (2)", ((TextView) activity.findViewById(R.id.tv_global_folder_title)).getText().toString());

        env.server.answer("GET", path, "{\"data\":{\"folderCount\":1,\"folderDetailsResult\":["
                + "{\"folderId\":11,\"folderName\":\"Algebra\",\"hasSubFolders\":0}]}}");
        ((EditText) activity.findViewById(R.id.et_search)).setText("Alg");
        HomeworkServerEnv.until(() -> "Alg".equals(env.server.last("GET", path).query.get("search"))
                && list.getAdapter().getItemCount() == 1, "the search never reloaded the folders");

        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        list.getChildAt(0).findViewById(R.id.rb_global_folder).performClick();
        activity.findViewById(R.id.btn_save_folder).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        shadowOf(form).receiveResult(intent, Activity.RESULT_OK, shadowOf(activity).getResultIntent());
        assertEquals("Algebra", ((TextView) form.findViewById(R.id.tv_select_folder)).getText().toString());
        env.server.answer("PATCH", "v2/live/classes/createSession", "{\"message\":\"Class updated\"}");
        ((EditText) form.findViewById(R.id.et_title)).setText("Optics revision");
        form.findViewById(R.id.goLive).performClick();
        // the upcoming class's Edit saves that session (by its id) rather than creating another
        HomeworkServerEnv.until(form::isFinishing, "the live class was never saved");
        JsonObject saved = env.server.last("PATCH", "v2/live/classes/createSession").json().getAsJsonObject();
        assertEquals(11, saved.get("parentFolderId").getAsInt());
        assertEquals(301, saved.get("liveSessionId").getAsInt());
        controller.destroy();
    }

    @Test
    public void aFolderPickedBeforeASearchIsNotSavedAsTheRowInItsPlace() throws Exception {
        String path = "v3/course/globalFolder/live/folder/list";
        env.server.answer("GET", path, "{\"data\":{\"folderCount\":2,\"folderDetailsResult\":["
                + "{\"folderId\":11,\"folderName\":\"Algebra\"},{\"folderId\":12,\"folderName\":\"Geometry\"}]}}");
        ActivityController<GlobalFolderActivity> controller = pickerFromCourse();
        GlobalFolderActivity activity = controller.get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        HomeworkServerEnv.until(() -> shows(list, 1, "Geometry"), "the folders never showed");
        list.getChildAt(1).findViewById(R.id.rb_global_folder).performClick();

        env.server.answer("GET", path, "{\"data\":{\"folderCount\":2,\"folderDetailsResult\":["
                + "{\"folderId\":13,\"folderName\":\"Optics\"},{\"folderId\":14,\"folderName\":\"Organic\"}]}}");
        ((EditText) activity.findViewById(R.id.et_search)).setText("O");
        HomeworkServerEnv.until(() -> shows(list, 1, "Organic"), "the search never reloaded the folders");
        activity.findViewById(R.id.btn_save_folder).performClick();
        assertEquals("a folder never picked was saved", Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        controller.destroy();
    }

    /** A full page asks for the next at the list's end, whose folder is inserted after it; a folder's arrow opens its sub-folders, one of which is picked. */
    @Test
    public void aFullPageLoadsTheNextAndAFoldersSubFoldersArePicked() throws Exception {
        String path = "v3/course/globalFolder/live/folder/list";
        StringBuilder page = new StringBuilder();
        for (int i = 0; i < 20; i++) {
            page.append(i == 0 ? "" : ",").append("{\"folderId\":").append(20 + i).append(",\"folderName\":\"Unit ").append(i)
                    .append("\",\"hasSubFolders\":").append(i == 0 ? 1 : 0).append("}");
        }
        env.server.answer("GET", path, "{\"data\":{\"folderCount\":21,\"folderDetailsResult\":[" + page + "]}}");
        env.server.answer("GET", path + "?offset=20", "{\"data\":{\"folderCount\":21,\"folderDetailsResult\":[{\"folderId\":40,\"folderName\":\"Unit 20\"}]}}");
        env.server.answer("GET", path + "?parentFolderId=20", "{\"data\":{\"folderCount\":1,\"folderDetailsResult\":[{\"folderId\":50,\"folderName\":\"Lenses\"}]}}");
        ActivityController<GlobalFolderActivity> controller = pickerFromCourse();
        GlobalFolderActivity activity = controller.get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        HomeworkServerEnv.until(() -> shows(list, 0, "Unit 0") && list.getAdapter().getItemCount() == 20, "the first page never showed");
        int[] inserted = new int[2];
        list.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override public void onItemRangeInserted(int start, int count) { inserted[0] = start; inserted[1] = count; }
        });

        list.smoothScrollToPosition(19);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        HomeworkServerEnv.until(() -> list.getAdapter().getItemCount() == 21, "the next page was never asked for");
        assertEquals("the next page's folder is announced as inserted after the first page", "[20, 1]", java.util.Arrays.toString(inserted));
        assertEquals("0", env.server.last("GET", path).query.get("parentFolderId"));
        list.scrollToPosition(20);
        HomeworkServerEnv.until(() -> shows(list, list.getChildCount() - 1, "Unit 20"), "the next page's folder never showed");

        list.scrollToPosition(0);
        HomeworkServerEnv.until(() -> shows(list, 0, "Unit 0"), "the first folder never showed again");
        list.getChildAt(0).findViewById(R.id.iv_next_folder).performClick();
        HomeworkServerEnv.until(() -> shows(activity.findViewById(R.id.recycler_view), 0, "Lenses"), "the sub-folders never showed");
        assertEquals("Unit 0 (1)", ((TextView) activity.findViewById(R.id.tv_global_folder_title)).getText().toString());
        ((RecyclerView) activity.findViewById(R.id.recycler_view)).getChildAt(0).findViewById(R.id.rb_global_folder).performClick();
        activity.findViewById(R.id.btn_save_folder).performClick();
        assertEquals(50, shadowOf(activity).getResultIntent().getIntExtra(GlobalFolderActivity.PARAM_FOLDER_ID, -1));
        controller.destroy();
    }

    /** A folder preselected by the picker's intent is checked on its row and saved without a tap. */
    @Test
    public void aPreselectedFolderIsSavedWithoutATap() throws Exception {
        env.server.answer("GET", "v3/course/globalFolder/live/folder/list", "{\"data\":{\"folderCount\":2,\"folderDetailsResult\":["
                + "{\"folderId\":11,\"folderName\":\"Algebra\"},{\"folderId\":12,\"folderName\":\"Geometry\"}]}}");
        AgoraLiveClassesActivity form = Robolectric.buildActivity(AgoraLiveClassesActivity.class,
                liveFormFromCourse(env, R.id.tv_option_1)).setup().get();
        form.findViewById(R.id.ll_global_folder).performClick();
        ActivityController<GlobalFolderActivity> controller = Robolectric.buildActivity(GlobalFolderActivity.class, shadowOf(form)
                .getNextStartedActivityForResult().intent.putExtra(GlobalFolderActivity.PARAM_SELECTED_PARENT_FOLDER_ID, 12)).setup();
        GlobalFolderActivity activity = controller.get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        HomeworkServerEnv.until(() -> shows(list, 1, "Geometry"), "the folders never showed");
        activity.findViewById(R.id.btn_save_folder).performClick();
        assertEquals("the preselected folder was not saved", Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(12, shadowOf(activity).getResultIntent().getIntExtra(GlobalFolderActivity.PARAM_FOLDER_ID, -1));
        controller.destroy();
    }

    /** The folder picker as the live-class form (edited from course 46's upcoming class) opens it, set up. */
    private ActivityController<GlobalFolderActivity> pickerFromCourse() throws Exception {
        AgoraLiveClassesActivity form = Robolectric.buildActivity(AgoraLiveClassesActivity.class,
                liveFormFromCourse(env, R.id.tv_option_1)).setup().get();
        form.findViewById(R.id.ll_global_folder).performClick();
        return Robolectric.buildActivity(GlobalFolderActivity.class, shadowOf(form).getNextStartedActivityForResult().intent).setup();
    }

    /** Lays the list out and tells whether the row shows the folder. */
    private static boolean shows(RecyclerView list, int row, String name) {
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        return list.getChildCount() > row
                && name.contentEquals(((TextView) list.getChildAt(row).findViewById(R.id.tv_global_folder_name)).getText());
    }

    /** The live-class form's intent as course 46's screen builds it: its upcoming class's menu, then the sheet's option (edit, duplicate). */
    static Intent liveFormFromCourse(HomeworkServerEnv env, int option) throws Exception {
        env.dataManager.setCurrentUserType(AppConstants.UserType.TUTOR.getValue());
        env.server.answer("GET", "v2/course/46", "{\"data\":{\"overViewCourseModel\":{\"details\":{\"name\":\"Optics\"},"
                + "\"metadata\":{\"id\":46,\"isOwn\":1,\"isPublished\":1},\"upcomingLiveClasses\":{\"upcomingLiveClasses\":"
                + "[{\"id\":301,\"title\":\"Lenses\",\"upcomingDotMenu\":{\"canEdit\":1,\"canDuplicate\":1},\"liveCard\":{\"isAgora\":1}}]}}}}");
        ActivityController<OnlineBatchDetailActivity> controller = Robolectric.buildActivity(OnlineBatchDetailActivity.class,
                new Intent(env.app, OnlineBatchDetailActivity.class).putExtra("PARAM_COURSE_ID", 46)).setup();
        OnlineBatchDetailActivity course = controller.get();
        HomeworkServerEnv.until(() -> course.findViewById(R.id.iv_upcoming_menu) != null, "the upcoming class never showed");
        course.findViewById(R.id.iv_upcoming_menu).performClick();
        ShadowDialog.getLatestDialog().findViewById(option).performClick();
        Intent form = shadowOf(course).getNextStartedActivityForResult().intent;
        controller.destroy();
        return form;
    }
}
