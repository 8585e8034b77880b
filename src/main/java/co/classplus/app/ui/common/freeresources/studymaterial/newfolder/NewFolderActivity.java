/*
 * The form's state lives in FolderViewModel. onCreate copies the parent folder, batch code, folder
 * id, preselected tags and name from the intent into it, starts loading the organisation's tags,
 * and observes three save results that all end in onSaved. Done stores the trimmed name and calls
 * the add or edit operation chosen by type. A tag list returned through TagPicker replaces the
 * selection and sets tagsPicked, which the edit operations receive.
 */
package co.classplus.app.ui.common.freeresources.studymaterial.newfolder;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.lifecycle.ViewModelProvider;

import java.util.ArrayList;

import app.di.providers.FolderViewModel;
import app.mvp.Resource;
import app.ui.binding.ActivityNewFolderBinding;
import co.classplus.app.data.model.base.BaseResponseModel;
import co.classplus.app.data.model.base.NameId;
import co.classplus.app.ui.base.BaseActivity;
import co.classplus.app.ui.base.ResourceStatus;
import co.classplus.app.ui.common.freeresources.selecttags.TagPicker;
import co.rios.aeqhq.R;

/**
 * The folder form the resources list opens (request 123): PARAM_TYPE 2 and 3 create a folder in the
 * free resources and in a batch (PARAM_BATCH_RESOURCE), 5 and 6 edit one (PARAM_ID, PARAM_NAME,
 * PARAM_TAGS), under PARAM_PARENT_FOLDER, through FolderViewModel. Tags are picked in
 * SelectTagsActivity from the organisation's tags.
 */
public class NewFolderActivity extends BaseActivity {
    private ActivityNewFolderBinding binding;
    private FolderViewModel viewModel;
    private int type;
    /**
     * Becomes true only when a tag list comes back from the picker, which tells an edit whether
     * the tags were changed.
     */
    private boolean tagsPicked;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivityComponent.inject(this);
        binding = ActivityNewFolderBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        viewModel = new ViewModelProvider(this, presenterProvider).get(FolderViewModel.class);
        Intent intent = getIntent();
        // Without PARAM_TYPE the form creates a folder in the free resources (type 2).
        type = intent.getIntExtra("PARAM_TYPE", 2);
        // The parent folder and the folder id both default to -1 when absent, as they are for a
        // create.
        viewModel.setParentFolderId(intent.getIntExtra("PARAM_PARENT_FOLDER", -1));
        viewModel.setBatchCode(intent.getStringExtra("PARAM_BATCH_RESOURCE"));
        viewModel.setFolderId(intent.getIntExtra("PARAM_ID", -1));
        ArrayList<NameId> tags = intent.getParcelableArrayListExtra("PARAM_TAGS");
        if (tags != null) {
            // Tags that come with an edit are the folder's current ones, so they are marked
            // selected before they are stored.
            for (NameId tag : tags) tag.setSelected(true);
            viewModel.setSelectedTags(tags);
        }
        binding.etFolderName.setText(intent.getStringExtra("PARAM_NAME"));
        binding.tvCategories.setText(viewModel.getTagsText());
        // The supplier is read at tap time, so the picker gets whatever tag list has loaded by
        // then.
        TagPicker.setUp(this, binding.llSelectCategory, viewModel::getAvailableTags);
        // The Done item is added in code rather than from a menu resource, and is always shown on
        // the toolbar.
        MenuItem done = binding.toolbar.getMenu().add(Menu.NONE, R.id.b_done, Menu.NONE, R.string.done);
        done.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        done.setOnMenuItemClickListener(item -> onDoneClicked());

        viewModel.getTagsResult().observe(this, result -> {
            // A failed or empty load leaves the available tags untouched.
            if (result.getStatus() != ResourceStatus.SUCCESS || result.getData() == null) return;
            // The folder's own tags come up selected in the organisation's list.
            for (NameId tag : result.getData())
                for (NameId chosen : viewModel.getSelectedTags())
                    if (chosen.getId() == tag.getId()) tag.setSelected(true);
            // Stored after marking, so the picker opens with the folder's tags checked; with
            // selected ids 4 and 9, only those two entries in the loaded list are marked.
            viewModel.setAvailableTags(result.getData());
        });
        // All three operations report here, so loading, success and error are handled in one place
        // whichever one ran.
        viewModel.getFolderResult().observe(this, this::onSaved);
        viewModel.getFreeVideosAddResult().observe(this, this::onSaved);
        viewModel.getEditResult().observe(this, this::onSaved);
        viewModel.loadTags();
    }

    private boolean onDoneClicked() {
        viewModel.setFolderName(binding.etFolderName.getText().toString().trim());
        // Any other type, such as 4, starts no operation, but the click is still consumed.
        switch (type) {
            case 2: viewModel.addFreeVideosFolder(); break;
            case 3: viewModel.addBatchVideosFolder(); break;
            case 5: viewModel.editFreeVideosFolder(tagsPicked); break;
            case 6: viewModel.editBatchVideosFolder(tagsPicked); break;
        }
        return true;
    }

    private void onSaved(Resource<BaseResponseModel> result) {
        // While loading, progress is shown and the method waits for the next emission.
        if (result.getStatus() == ResourceStatus.LOADING) {
            showProgress();
            return;
        }
        hideProgress();
        if (result.getStatus() == ResourceStatus.SUCCESS) {
            // The server message is shown only when data came back; the screen closes with
            // RESULT_OK either way.
            if (result.getData() != null) showMessage(result.getData().getMessage());
            setResult(RESULT_OK);
            finish();
        } else if (result.getStatus() == ResourceStatus.ERROR) {
            // With no error object, showError receives null.
            showError(result.getError() == null ? null : result.getError().getMessage());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Null for any other request, a cancel or missing data; then the selection and tagsPicked
        // stay as they were.
        ArrayList<NameId> tags = TagPicker.picked(requestCode, resultCode, data);
        if (tags == null) return;
        viewModel.setSelectedTags(tags);
        tagsPicked = true;
        binding.tvCategories.setText(viewModel.getTagsText());
    }
}
