package co.classplus.app.ui.common.videostore.batchdetail.overview.permissions;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;

import co.classplus.app.ui.base.BaseActivity;

/** Screen that the DI graph injects (AppComponent.inject): a course's permissions shared with resellers. */
public class CourseResellPermissionsActivity extends BaseActivity {

    /** The course, its name, the screen's title, the permissions and whether they can be edited (1). */
    public static Intent createIntent(Context context, int courseId, String courseName, String title,
                                      ArrayList<String> permissions, int canEdit) {
        return new Intent(context, CourseResellPermissionsActivity.class).putExtra("PARAM_COURSE_ID", courseId)
                .putExtra("PARAM_COURSE_NAME", courseName).putExtra("PARAM_TITLE", title)
                .putStringArrayListExtra("PARAM_PERMISSIONS", permissions).putExtra("PARAM_CAN_EDIT", canEdit);
    }
}
