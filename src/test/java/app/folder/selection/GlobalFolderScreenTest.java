package app.folder.selection;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;

import app.homework.HomeworkServerEnv;
import co.classplus.app.ui.common.liveClasses.GlobalFolderActivity;
import co.rios.aeqhq.R;
import stubs.server.StandInServer;

/**
 * The folder picker as the app opens it (the courses' ids in its intent), against the stand-in
 * server: the first page of folders with the server's count, a search that reloads, and the picked
 * folder handed back as the result.
 */
@RunWith(RobolectricTestRunner.class)
public class GlobalFolderScreenTest {

    private HomeworkServerEnv env;

    @Before
    public void setUp() throws Exception {
        env = new HomeworkServerEnv();
    }

    @After
    public void tearDown() {
        env.close();
    }

    @Test
    public void listsSearchesAndPicksAFolder() throws Exception {
        String path = "v3/course/globalFolder/live/folder/list";
        env.server.answer("GET", path, "{\"data\":{\"folderCount\":2,\"folderDetailsResult\":["
                + "{\"folderId\":11,\"folderName\":\"Algebra\",\"hasSubFolders\":0},"
                + "{\"folderId\":12,\"folderName\":\"Geometry\",\"hasSubFolders\":1}]}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GlobalFolderActivity.class)
                .putIntegerArrayListExtra(GlobalFolderActivity.PARAM_COURSE_IDS, new ArrayList<>(Arrays.asList(3, 7)));
        ActivityController<GlobalFolderActivity> controller = Robolectric.buildActivity(GlobalFolderActivity.class, intent);
        GlobalFolderActivity activity = controller.setup().get();

        RecyclerView list = activity.findViewById(R.id.recycler_view);
        HomeworkServerEnv.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2, "the folders never showed");
        StandInServer.Request sent = env.server.last("GET", path);
        assertEquals("[3,7]", sent.query.get("courseIds"));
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
        assertEquals(11, shadowOf(activity).getResultIntent().getIntExtra(GlobalFolderActivity.PARAM_FOLDER_ID, 0));
        controller.destroy();
    }
}
