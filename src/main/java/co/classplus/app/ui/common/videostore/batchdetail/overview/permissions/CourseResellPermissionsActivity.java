/*
 * Shows the permissions passed in the intent as a column of check boxes, all ticked at the start,
 * which can be unticked only when editing is allowed. The edit flag and the list come from
 * createIntent, and the save button, shown only when editable, rebuilds the list from the boxes in
 * the order they were added. Each label is paired with the YES or NO flag value, so a permission
 * is sent back by its name.
 */
package co.classplus.app.ui.common.videostore.batchdetail.overview.permissions;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import java.util.ArrayList;

import co.classplus.app.data.model.videostore.overview.ResellPermissionModel;
import co.classplus.app.ui.base.BaseActivity;
import co.classplus.app.utils.AppConstants;
import co.rios.aeqhq.R;

/**
 * A course's permissions shared with resellers, as the course overview opens it (request 12323):
 * each permission with its box; an editable list (PARAM_CAN_EDIT 1) is saved back to the course
 * screen as PARAM_SHARED_PERM, each permission on (1) or off (0).
 */
public class CourseResellPermissionsActivity extends BaseActivity {

    /** The course, its name, the screen's title, the permissions and whether they can be edited (1). */
    public static Intent createIntent(Context context, int courseId, String courseName, String title,
                                      ArrayList<String> permissions, int canEdit) {
        // The extras use literal keys, which onCreate must read back with exactly the same
        // strings.
        return new Intent(context, CourseResellPermissionsActivity.class).putExtra("PARAM_COURSE_ID", courseId)
                .putExtra("PARAM_COURSE_NAME", courseName).putExtra("PARAM_TITLE", title)
                .putStringArrayListExtra("PARAM_PERMISSIONS", permissions).putExtra("PARAM_CAN_EDIT", canEdit);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivityComponent.inject(this);
        setContentView(R.layout.activity_course_resell_permissions);
        setTitle(getIntent().getStringExtra("PARAM_TITLE"));
        // Any value other than YES's value, including the 0 default when the extra is missing,
        // makes the list read-only and hides the save button.
        boolean canEdit = getIntent().getIntExtra("PARAM_CAN_EDIT", 0) == AppConstants.YesNoFlag.YES.getValue();
        ArrayList<String> permissions = getIntent().getStringArrayListExtra("PARAM_PERMISSIONS");
        LinearLayout list = findViewById(R.id.ll_permissions);
        // A missing list gives an empty screen instead of a null iteration.
        for (String permission : permissions == null ? new ArrayList<String>() : permissions) {
            CheckBox box = new CheckBox(this);
            box.setText(permission);
            // Every permission passed in starts ticked, so each one is shown as currently shared.
            box.setChecked(true);
            box.setEnabled(canEdit);
            list.addView(box);
        }
        View save = findViewById(R.id.btn_save);
        save.setVisibility(canEdit ? View.VISIBLE : View.GONE);
        save.setOnClickListener(v -> {
            ArrayList<ResellPermissionModel> picked = new ArrayList<>();
            // Relies on ll_permissions holding only the boxes added above, since every child is
            // cast to CheckBox.
            for (int i = 0; i < list.getChildCount(); i++) {
                CheckBox box = (CheckBox) list.getChildAt(i);
                // The box's label is the permission's identity in the result, so for example a box
                // labelled with some permission and unticked comes back as that name with the NO
                // value.
                picked.add(new ResellPermissionModel(box.getText().toString(),
                        (box.isChecked() ? AppConstants.YesNoFlag.YES : AppConstants.YesNoFlag.NO).getValue()));
            }
            setResult(RESULT_OK, new Intent().putParcelableArrayListExtra("PARAM_SHARED_PERM", picked));
            finish();
        });
    }
}
