package co.classplus.app.ui.tutor.batchdetails.resources.addresource;

import android.os.Bundle;

import app.ui.binding.AddResourceBinding2;
import co.classplus.app.ui.base.BaseActivity;

/** The add-video form the resources list opens (request 4400); only its screen is in the tree. */
public class AddResourceActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AddResourceBinding2.inflate(getLayoutInflater()).getRoot());
    }
}
