package co.classplus.app.ui.student.batchdetails;

import batch.detail.BatchDetailContract;
import batch.detail.BatchDetailView;
import co.classplus.app.ui.base.BaseActivity;
import javax.inject.Inject;

/** Screen that the DI graph injects (AppComponent.inject). */
public class StudentBatchDetailsActivity extends BaseActivity {
    @Inject
    public BatchDetailContract<BatchDetailView> presenter;
}
