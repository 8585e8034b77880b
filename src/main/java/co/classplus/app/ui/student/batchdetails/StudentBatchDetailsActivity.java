/*
 * Shows a batch to a student as a tabbed pager. onCreate asks the presenter for the batch's
 * details and for its tab settings. The two answers may come in either order: each callback stores
 * its result and calls showTabs, which builds the pager only once both are in. The remaining
 * methods answer the child fragments' listener calls. They give fixed answers that rule out
 * creating or editing, keep the archived flag from setArchived, check whether the homework page is
 * showing, and open screens for timings and notice attachments.
 */
package co.classplus.app.ui.student.batchdetails;

import android.content.Intent;
import android.os.Bundle;
import androidx.viewpager.widget.ViewPager;
import app.announcement.AnnouncementFragment;
import app.batch.tests.BatchTestsFragment;
import app.liveclass.presenter.LiveStreamFragment;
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
import co.classplus.app.ui.tutor.batchdetails.BatchDetailsActivity;
import co.classplus.app.utils.AppConstants;
import co.rios.aeqhq.R;
import homework.ui.HomeworkFragment;
import java.util.ArrayList;
import javax.inject.Inject;
import pager.TabFragmentPagerAdapter;

/**
 * A student's view of one batch, whose code the intent carries: in a pager, the batch's overview (its student form,
 * made from the loaded batch), then the tabs the tutor switched on, in the tutor's order, that have a student's
 * screen (homework, announcements, tests, live classes; the tab settings name a tab by its label only).
 */
public class StudentBatchDetailsActivity extends BaseActivity implements BatchDetailView, BatchDetailsFragment.BatchDetailsListener,
        HomeworkFragment.HomeworkListener, AnnouncementFragment.Listener, LiveStreamFragment.LiveStreamListener {
    /**
     * Intent extra holding the batch code; without it nothing is loaded and the pager never
     * appears.
     */
    public static final String PARAM_BATCH_CODE = "PARAM_BATCH_CODE";

    @Inject
    public BatchDetailContract<BatchDetailView> presenter;

    /**
     * batch and tabSettings stay null until their callbacks arrive, and pagerAdapter stays null
     * until showTabs has built the pager.
     */
    private BatchList batch;
    private BatchTabsOrderSettings tabSettings;
    private TabFragmentPagerAdapter pagerAdapter;
    /**
     * Pager position of the homework tab, or -1 when there is none; a pager's current item is
     * never negative, so -1 never matches.
     */
    private int homeworkTab = -1;
    /**
     * Starts false, so the batch counts as active until setArchived says otherwise.
     */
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
        this.tabSettings = tabSettings;
        showTabs();
    }

    @Override
    public void showBatchDetail(BatchList batchDetails) {
        batch = batchDetails;
        showTabs();
    }

    /** Once the batch and its tab settings are both in: the overview, then each switched-on tab with a student's screen. */
    private void showTabs() {
        // Returns until both inputs are in, and the non-null adapter check stops a later callback
        // from building the pager a second time.
        if (batch == null || tabSettings == null || pagerAdapter != null) return;
        String batchCode = batch.getBatchCode();
        int batchId = batch.getBatchId();
        pagerAdapter = new TabFragmentPagerAdapter(getSupportFragmentManager());
        // The overview is always page 0, built from the batch and its timings.
        pagerAdapter.addFragmentWithTitle(BatchDetailsFragment.Companion.newStudentInstance(batch, batch.getTimings()), getString(R.string.overview));
        // Settings with no data give a pager with just the overview.
        if (tabSettings.getData() != null) {
            for (BatchTabsModel tab : tabSettings.getData().getTabs()) {
                // Only an isActive of exactly 0 hides a tab; a null flag counts as switched on.
                if (tab.getIsActive() != null && tab.getIsActive() == 0) continue;
                String label = tab.getLabel();
                // Labels are matched case-insensitively against the app's own strings. A label
                // matching none of the four adds no page, and the pages keep the order of the
                // settings list.
                if (getString(R.string.homework).equalsIgnoreCase(label)) {
                    // Read before the add, the count is the new page's position: after the
                    // overview and announcements, homework lands at 2.
                    homeworkTab = pagerAdapter.getCount();
                    pagerAdapter.addFragmentWithTitle(HomeworkFragment.Companion.newInstance(batchCode, null, batchId, -1, null), label);
                } else if (getString(R.string.announcements).equalsIgnoreCase(label)) {
                    pagerAdapter.addFragmentWithTitle(AnnouncementFragment.Companion.newBatchInstance(batchCode, batchId, -1, null, null), label);
                } else if (getString(R.string.tests).equalsIgnoreCase(label)) {
                    pagerAdapter.addFragmentWithTitle(BatchTestsFragment.Companion.newInstance(batchCode), label);
                } else if (getString(R.string.live_classes).equalsIgnoreCase(label)) {
                    pagerAdapter.addFragmentWithTitle(LiveStreamFragment.Companion.newInstance(batchId, AppConstants.EntityType.BATCH.getValue(), batchCode, false, 0), label);
                }
            }
        }
        // The pager and tab layout are wired through a static helper on BatchDetailsActivity
        // rather than here.
        BatchDetailsActivity.setUpTabs(getSupportFragmentManager(), pagerAdapter, findViewById(R.id.view_pager_batch_details),
                findViewById(R.id.tab_layout_batch_details));
    }

    @Override
    public boolean isHomeworkTabVisible() {
        // True only while the pager is on the homework page recorded in showTabs.
        return ((ViewPager) findViewById(R.id.view_pager_batch_details)).getCurrentItem() == homeworkTab;
    }

    @Override
    public boolean isBatchActive() {
        // Active is the opposite of the archived flag set by setArchived.
        return !archived;
    }

    /** Opens each attachment of the notice with the app the device has for it, as the tutor's batch screen does. */
    @Override
    public void onDownloadRequested(NoticeHistoryItem notice) {
        BatchDetailsActivity.openAttachments(this, notice);
    }

    @Override
    public boolean canCreateAnnouncement() {
        // Fixed false: this screen never offers announcement creation.
        return false;
    }

    /** The overview's "view timings": the batch's classes by weekday, to look at only. */
    @Override
    public void openEditTimings() {
        // batch is non-null once any page exists, since pages are built only after it loads;
        // passing PARAM_CAN_EDIT false asks for a read-only timings screen.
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
        // Fixed false, as with canCreateAnnouncement, so the student gets no batch editing.
        return false;
    }

    // A student's overview and tabs have no editing, adding or owner screens to open, nor an add button.
    @Override public void setFabVisible(boolean visible) {}
    @Override public void onAddStudents() {}
    @Override public void onAddStudentsClicked() {}
    @Override public void onScrollPositionChanged(boolean scrolled) {}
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
        // Detaches the presenter attached in onCreate.
        presenter.onDetach();
        super.onDestroy();
    }
}
