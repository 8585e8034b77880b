/*
 * Hosts a two-page picker. Page one lists the folders; picking a folder replaces it with page two
 * for that folder on the back stack, and confirming an item sends it to FreeTestSaveViewModel. The
 * view model holds the parent folder id from the intent and publishes save results. The observer
 * closes the activity with RESULT_OK only on SUCCESS, so loading or error results leave the screen
 * open.
 */
package co.classplus.app.ui.common.freeresources.freetest.addtests;

import android.app.Activity;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.di.feature.FreeTestSaveViewModel;
import app.di.feature.ImportSelectionTestFragment;
import app.ui.binding.ActivityImportFreeTestsBinding;
import co.classplus.app.data.model.freeresources.TestFolderListItem;
import co.classplus.app.ui.base.BaseActivity;
import co.classplus.app.ui.base.ResourceStatus;
import co.rios.aeqhq.R;

/**
 * Imports a test into the folder the intent names: the tutor browses the test folders (a picked
 * folder opens as a further page), selects a test and confirms; the test is moved into the folder
 * and the screen closes with RESULT_OK.
 */
public class ImportTestTimelineActivity extends BaseActivity implements ImportSelectionTestFragment.Listener {
    public static final String PARAM_PARENT_FOLDER_ID = "PARAM_PARENT_FOLDER_ID";

    public ActivityImportFreeTestsBinding binding;
    private FreeTestSaveViewModel saveViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityImportFreeTestsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Injection runs before the view model is built through presenterProvider on the next
        // line.
        mActivityComponent.inject(this);
        saveViewModel = new ViewModelProvider(this, presenterProvider).get(FreeTestSaveViewModel.class);
        // Set before any save can start, so every confirmed item is saved into this folder.
        saveViewModel.setParentFolderId(getIntent().getStringExtra(PARAM_PARENT_FOLDER_ID));
        saveViewModel.getSaveLiveData().observe(this, result -> {
            // Only SUCCESS closes the screen; other statuses leave it open.
            if (result.getStatus() == ResourceStatus.SUCCESS) {
                setResult(Activity.RESULT_OK);
                finish();
            }
        });
        // Page one is added only on first creation; after a recreation the restored fragment
        // stays.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, ImportSelectionTestFragment.Companion.newInstance(null),
                            ImportSelectionTestFragment.Companion.getTAG_PAGE_ONE())
                    .commit();
        }
    }

    @Override
    public void onFolderPicked(TestFolderListItem folder) {
        // The back stack entry lets Back return from a folder's page to page one.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, ImportSelectionTestFragment.Companion.newInstance(folder.getId()),
                        ImportSelectionTestFragment.Companion.getTAG_PAGE_TWO())
                .addToBackStack(null)
                .commit();
    }

    @Override
    public void onItemsConfirmed(TestFolderListItem item) {
        // The result arrives through the save observer set up in onCreate.
        saveViewModel.saveTest(item);
    }
}
