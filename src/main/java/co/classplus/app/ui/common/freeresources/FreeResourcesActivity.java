package co.classplus.app.ui.common.freeresources;

import android.os.Bundle;

import co.classplus.app.ui.base.BaseActivity;
import co.classplus.app.ui.common.freeresources.studymaterial.StudyMaterialFragment;
import co.rios.aeqhq.R;

/**
 * A batch's study material (StudyMaterialFragment), from the top folder: the intent's extras
 * (PARAM_BATCH_ID, PARAM_BATCH_CODE, PARAM_BATCH_FREE_RESOURCE) are the fragment's arguments.
 */
public class FreeResourcesActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_free_resources);
        // Only on a fresh start. After recreation the fragment manager restores the shown
        // fragment, and a second replace would throw it away.
        if (savedInstanceState == null) {
            // With no extras the fragment still gets a bundle, so it opens the top folder (folder
            // id 0).
            Bundle args = getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, StudyMaterialFragment.newInstance(args))
                    .commit();
        }
    }
}
