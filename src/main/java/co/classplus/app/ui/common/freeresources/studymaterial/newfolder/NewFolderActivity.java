package co.classplus.app.ui.common.freeresources.studymaterial.newfolder;

import android.os.Bundle;

import app.ui.binding.ActivityNewFolderBinding;
import co.classplus.app.ui.base.BaseActivity;

/** The folder form the resources list opens (PARAM_TYPE 2/3 new, 5/6 edit); only its screen is in the tree. */
public class NewFolderActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ActivityNewFolderBinding.inflate(getLayoutInflater()).getRoot());
    }
}
