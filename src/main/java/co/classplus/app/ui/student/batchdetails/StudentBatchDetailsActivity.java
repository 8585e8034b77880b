package co.classplus.app.ui.student.batchdetails;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;
import batch.detail.BatchDetailContract;
import app.presenters.BatchDetailsFragment;
import batch.detail.BatchDetailView;
import co.classplus.app.data.model.batch.list.BatchList;
import co.classplus.app.data.model.batch.list.ResourceStatusResponseModel;
import co.classplus.app.data.model.batch.settings.BatchTabsOrderSettings;
import co.classplus.app.data.model.batch.settings.BatchTabsOrderSettings.BatchTabsBaseModel.BatchTabsModel;
import co.classplus.app.data.model.days.Day;
import co.classplus.app.data.model.notices.history.NoticeHistoryItem;
import co.classplus.app.ui.base.BaseActivity;
import co.classplus.app.ui.tutor.batchTimings.BatchTimingActivity;
import co.rios.aeqhq.R;
import java.util.ArrayList;
import javax.inject.Inject;

/**
 * A student's view of one batch, whose code the intent carries: the batch's detail and the tabs
 * the tutor switched on, in the tutor's order, over the batch's overview (its student form, made from the loaded batch).
 */
public class StudentBatchDetailsActivity extends BaseActivity implements BatchDetailView, BatchDetailsFragment.BatchDetailsListener {
    public static final String PARAM_BATCH_CODE = "PARAM_BATCH_CODE";

    @Inject
    public BatchDetailContract<BatchDetailView> presenter;

    private BatchList batch;
    private boolean archived;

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
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_batch_overview,
                BatchDetailsFragment.Companion.newStudentInstance(batchDetails, batchDetails.getTimings())).commit();
    }

    /** The overview's "view timings": the batch's classes by weekday, to look at only. */
    @Override
    public void openEditTimings() {
        startActivity(new Intent(this, BatchTimingActivity.class).putExtra(BatchTimingActivity.PARAM_BATCH_CODE, batch.getBatchCode())
                .putExtra(BatchTimingActivity.PARAM_BATCH_ID, batch.getBatchId()).putExtra(BatchTimingActivity.PARAM_CAN_EDIT, false));
    }

    @Override
    public void setArchived(boolean isArchived) {
        archived = isArchived;
    }

    @Override
    public boolean isArchived() {
        return archived;
    }

    @Override
    public boolean canEditBatch() {
        return false;
    }

    // A student's overview has no editing, adding or owner screens to open.
    @Override public void openFacultyList() {}
    @Override public void openOwnerList() {}
    @Override public void requestBatchUpdate(int requestCode, boolean isRequested) {}
    @Override public void showTimingsList(ArrayList<Day> days, boolean isResumed) {}
    @Override public void openAddStudents() {}
    @Override public void openAttendance() {}
    @Override public void setRequestsVisible(boolean visible) {}
    @Override public void openNoticeAttachment(NoticeHistoryItem item) {}
    @Override public void onFragmentReady() {}

    @Override
    public void showResourceStatus(ResourceStatusResponseModel resourceStatus) {
    }

    @Override
    protected void onDestroy() {
        presenter.onDetach();
        super.onDestroy();
    }
}
