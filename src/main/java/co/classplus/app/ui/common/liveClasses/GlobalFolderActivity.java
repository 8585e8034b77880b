/*
 * Lets the user pick a folder from the folder trees of a set of courses and returns it as the
 * activity result. Each level is a GlobalFolderFragment in fragment_container. A folder picked
 * through the fragment's callback replaces the shown level with that folder's own level and pushes
 * the old one on the back stack, so Back climbs one level. A confirmed folder ends the activity
 * with RESULT_OK, its id and its name. Both callbacks ignore a null folder.
 */
package co.classplus.app.ui.common.liveClasses;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;

import app.folder.selection.GlobalFolderFragment;
import co.classplus.app.data.model.liveClasses.FolderDetailsResult;
import co.classplus.app.ui.base.BaseActivity;
import co.rios.aeqhq.R;

/**
 * The folder picker: the folders of the given courses (PARAM_COURSE_IDS) one level at a time,
 * opening a folder's sub-folders on top; the confirmed folder goes back as the result
 * (PARAM_FOLDER_ID, PARAM_FOLDER_NAME).
 */
public class GlobalFolderActivity extends BaseActivity implements GlobalFolderFragment.GlobalFolderStructureCallback {

    public static final String PARAM_COURSE_IDS = "param_course_ids";
    public static final String PARAM_SELECTED_PARENT_FOLDER_ID = "param_selected_parent_folder_id";
    public static final String PARAM_FOLDER_ID = "param_folder_id";
    public static final String PARAM_FOLDER_NAME = "param_folder_name";

    /**
     * Never null after onCreate: a missing extra becomes an empty list, and this same list goes to
     * every level's fragment.
     */
    private ArrayList<Integer> courseIds;
    private int selectedParentFolderId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_global_folder);
        courseIds = getIntent().getIntegerArrayListExtra(PARAM_COURSE_IDS);
        if (courseIds == null) courseIds = new ArrayList<>();
        // This is -1 when the caller names no parent folder, and it is passed unchanged to every
        // level.
        selectedParentFolderId = getIntent().getIntExtra(PARAM_SELECTED_PARENT_FOLDER_ID, -1);
        // The fragment is added only on a fresh start. After recreation the fragment manager
        // restores the shown level and its back stack, and adding again would reset to the top.
        // The top level opens with folder id 0 and no name.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, GlobalFolderFragment.Companion.newInstance(this, courseIds, selectedParentFolderId, 0, null))
                    .commit();
        }
    }

    @Override
    public void onFolderPicked(FolderDetailsResult folder) {
        if (folder == null) return;
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, GlobalFolderFragment.Companion.newInstance(this, courseIds,
                        selectedParentFolderId, folder.getFolderId(), folder.getFolderName()))
                .addToBackStack(null)
                .commit();
    }

    @Override
    public void onSelectionConfirmed(FolderDetailsResult folder) {
        if (folder == null) return;
        setResult(Activity.RESULT_OK, new Intent()
                .putExtra(PARAM_FOLDER_ID, folder.getFolderId())
                .putExtra(PARAM_FOLDER_NAME, folder.getFolderName()));
        finish();
    }
}
