/*
 * Hosts TestFolderListFragment for the folder id in PARAM_FOLDER_ID, which is null when the caller
 * leaves it out.
 */
package co.classplus.app.ui.common.freeresources.freetest;

import android.os.Bundle;

import co.classplus.app.ui.base.BaseActivity;
import co.rios.aeqhq.R;
import freetest.TestFolderListFragment;

/** The free tests and their folders (TestFolderListFragment), from the folder the intent names. */
public class FreeTestsActivity extends BaseActivity {
    public static final String PARAM_FOLDER_ID = "PARAM_FOLDER_ID";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_free_tests);
        mActivityComponent.inject(this);
        // Added only on first creation; after a recreation the fragment manager restores the
        // existing fragment, and replacing it again would reset its state.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, TestFolderListFragment.Companion.newInstance(getIntent().getStringExtra(PARAM_FOLDER_ID)))
                    .commit();
        }
    }
}
