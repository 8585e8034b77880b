package co.classplus.app.ui.tutor.createbatch;

import android.os.Bundle;

import app.ui.binding.CreateBatchBinding;
import co.classplus.app.ui.base.BaseActivity;
import co.classplus.app.ui.tutor.createbatch.batchinfo.BatchInfoFragment;
import co.rios.aeqhq.R;

/** A new batch, opened from the tutor's batch list with the pro plan; hosts the batch's info form. */
public class CreateBatchActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CreateBatchBinding binding = CreateBatchBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Only on a fresh start: after a restore the fragment manager puts the form back itself,
        // so adding it again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.frame_layout, new BatchInfoFragment()).commit();
        }
    }
}
