package co.classplus.app.ui.student.batchdetails;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;
import batch.detail.BatchDetailContract;
import batch.detail.BatchDetailView;
import co.classplus.app.data.model.batch.list.BatchList;
import co.classplus.app.data.model.batch.list.ResourceStatusResponseModel;
import co.classplus.app.data.model.batch.settings.BatchTabsOrderSettings;
import co.classplus.app.data.model.batch.settings.BatchTabsOrderSettings.BatchTabsBaseModel.BatchTabsModel;
import co.classplus.app.ui.base.BaseActivity;
import co.rios.aeqhq.R;
import java.util.ArrayList;
import javax.inject.Inject;

/**
 * A student's view of one batch, whose code the intent carries: the batch's detail and the tabs
 * the tutor switched on, in the tutor's order.
 */
public class StudentBatchDetailsActivity extends BaseActivity implements BatchDetailView {
    public static final String PARAM_BATCH_CODE = "PARAM_BATCH_CODE";

    @Inject
    public BatchDetailContract<BatchDetailView> presenter;

    private BatchList batch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivityComponent.inject(this);
        setContentView(R.layout.activity_student_batch_details);
        presenter.attachView(this);
        String batchCode = getIntent().getStringExtra(PARAM_BATCH_CODE);
        if (batchCode != null) {
            presenter.loadBatchDetail(batchCode);
            presenter.loadTabSettings(batchCode);
        }
    }

    @Override
    public void showTabSettings(BatchTabsOrderSettings tabSettings) {
        ArrayList<String> labels = new ArrayList<>();
        if (tabSettings.getData() != null) {
            for (BatchTabsModel tab : tabSettings.getData().getTabs()) {
                if (tab.getIsActive() == null || tab.getIsActive() != 0) labels.add(tab.getLabel());
            }
        }
        ((TextView) findViewById(R.id.tv_batch_tabs)).setText(TextUtils.join("  ", labels));
    }

    @Override
    public void showBatchDetail(BatchList batchDetails) {
        batch = batchDetails;
    }

    @Override
    public void showResourceStatus(ResourceStatusResponseModel resourceStatus) {
    }

    @Override
    protected void onDestroy() {
        presenter.onDetach();
        super.onDestroy();
    }
}
