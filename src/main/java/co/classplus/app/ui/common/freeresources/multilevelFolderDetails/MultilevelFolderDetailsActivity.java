package co.classplus.app.ui.common.freeresources.multilevelFolderDetails;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;

import app.application.ResourcesFragment;
import app.ui.binding.MultilevelFolderBinding;
import co.classplus.app.data.model.base.BatchBaseModel;
import co.classplus.app.data.model.base.NameId;
import co.classplus.app.data.model.batch.list.BatchCoownerSettings;
import co.classplus.app.ui.base.BaseActivity;
import co.rios.aeqhq.R;

/**
 * A folder of resources: the resources list (ResourcesFragment) of the folder the intent names, in
 * the batch (or the free resources) it belongs to. The list opens it for owners only.
 */
public class MultilevelFolderDetailsActivity extends BaseActivity implements ResourcesFragment.ResourcesListener {

    private ResourcesFragment fragment;

    /**
     * These keys must match the ones onCreate reads back.
     */
    public static void start(Activity activity, String name, int id, BatchBaseModel batch, BatchCoownerSettings coownerSettings,
                             boolean isFreeResource, String source, ArrayList<NameId> tags, boolean isFilterVisible) {
        activity.startActivity(new Intent(activity, MultilevelFolderDetailsActivity.class)
                .putExtra("PARAM_NAME", name)
                .putExtra("PARAM_ID", id)
                .putExtra("PARAM_BATCH_DETAILS", batch)
                .putExtra("PARAM_CO_OWNER_SETTINGS", coownerSettings)
                .putExtra("PARAM_FREE_RESOURCE", isFreeResource)
                .putExtra("PARAM_SOURCE", source)
                .putParcelableArrayListExtra("PARAM_TAGS", tags)
                .putExtra("PARAM_FILTER_VISIBLE", isFilterVisible));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MultilevelFolderBinding binding = MultilevelFolderBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Intent intent = getIntent();
        binding.toolbar.setTitle(intent.getStringExtra("PARAM_NAME"));
        // When an extra is missing, the defaults are folder id 0, not a free resource, and a
        // visible filter. A missing batch or co-owner settings comes back null.
        fragment = ResourcesFragment.Companion.newInstance(intent.getParcelableExtra("PARAM_BATCH_DETAILS"),
                intent.getParcelableExtra("PARAM_CO_OWNER_SETTINGS"), intent.getBooleanExtra("PARAM_FREE_RESOURCE", false),
                intent.getIntExtra("PARAM_ID", 0), intent.getBooleanExtra("PARAM_FILTER_VISIBLE", true));
        getSupportFragmentManager().beginTransaction().replace(R.id.frame_layout, fragment).commit();
    }

    /** Only owners reach a folder: the list opens it for them alone. */
    @Override
    public boolean isOwner() {
        return true;
    }

    @Override
    public void onFilterUpdated(boolean isFilterActive) {
    }

    /** The list's views are bound: it loads its first page. */
    @Override
    public void onDataReady() {
        fragment.onPauseFragment();
    }
}
