package co.classplus.app.ui.tutor.batchdetails;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

import app.announcement.AnnouncementFragment;
import app.liveclass.presenter.LiveStreamFragment;
import app.batch.tests.BatchTestsFragment;
import app.mvp.PermissionFragment;
import app.presenters.BatchDetailsFragment;
import app.timetable.TutorAttendanceFragment;
import app.ui.binding.BatchDetailsBinding;
import co.classplus.app.data.model.batch.list.BatchList;
import co.classplus.app.data.model.days.Day;
import co.classplus.app.data.model.notices.history.Attachment;
import co.classplus.app.data.model.notices.history.NoticeHistoryItem;
import co.classplus.app.ui.base.BaseActivity;
import co.classplus.app.ui.tutor.batchTimings.BatchTimingActivity;
import co.classplus.app.ui.tutor.batchdetails.settings.coownerdetails.CownerDetailsActivity;
import co.classplus.app.ui.tutor.batchdetails.students.RequestedStudentsActivity;
import co.classplus.app.ui.tutor.createbatch.batchupdate.UpdateBatchActivity;
import co.classplus.app.ui.tutor.batchdetails.students.addstudent.addfromcontacts.AddStudentFromContactsActivity;
import co.classplus.app.utils.AppConstants;
import co.rios.aeqhq.R;
import homework.ui.HomeworkFragment;
import pager.TabFragmentPagerAdapter;

/**
 * A tutor's batch, opened from the batch list with the batch's code and id: its tabs (overview, the
 * batch's details, timings, students, faculty and live card; homework;
 * announcements, the batch's notice history; attendance, the batch's classes by day; tests; live classes,
 * the batch's live-class recordings) in a pager, with the add button the homework tab hides while its own add header is on screen.
 */
public class BatchDetailsActivity extends BaseActivity implements HomeworkFragment.HomeworkListener, AnnouncementFragment.Listener, LiveStreamFragment.LiveStreamListener,
        BatchDetailsFragment.BatchDetailsListener {
    public static final String PARAM_BATCH_CODE = "PARAM_BATCH_CODE";
    public static final String PARAM_BATCH_ID = "PARAM_BATCH_ID";

    public BatchDetailsBinding binding;
    private TabFragmentPagerAdapter pagerAdapter;
    /**
     * -1 until onCreate records the index the tab gets.
     */
    private int homeworkTab = -1;
    private String batchCode;
    private int batchId;
    private int attendanceTab = -1;
    private boolean archived;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = BatchDetailsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        batchCode = getIntent().getStringExtra(PARAM_BATCH_CODE);
        batchId = getIntent().getIntExtra(PARAM_BATCH_ID, -1);
        binding.toolbarBatchName.setText(batchCode);
        binding.ivBack.setOnClickListener(v -> finish());

        pagerAdapter = new TabFragmentPagerAdapter(getSupportFragmentManager());
        BatchList batch = new BatchList();
        batch.setBatchCode(batchCode);
        // The only field set on the batch handed to the overview is its code.
        pagerAdapter.addFragmentWithTitle(BatchDetailsFragment.Companion.newTutorInstance(batch, null), getString(R.string.overview));
        // The index is read before adding, so it is the homework tab's position, 1.
        homeworkTab = pagerAdapter.getCount();
        pagerAdapter.addFragmentWithTitle(HomeworkFragment.Companion.newInstance(batchCode, null, batchId, -1, null),
                getString(R.string.homework));
        pagerAdapter.addFragmentWithTitle(AnnouncementFragment.Companion.newBatchInstance(batchCode, batchId, -1, null, null),
                getString(R.string.announcements));
        // The attendance tab comes after overview, homework and announcements, at index 3.
        attendanceTab = pagerAdapter.getCount();
        pagerAdapter.addFragmentWithTitle(TutorAttendanceFragment.newInstance(batchId, batchCode), getString(R.string.attendance));
        pagerAdapter.addFragmentWithTitle(BatchTestsFragment.Companion.newInstance(batchCode), getString(R.string.tests));
        pagerAdapter.addFragmentWithTitle(LiveStreamFragment.Companion.newInstance(batchId, AppConstants.EntityType.BATCH.getValue(), batchCode, true, 0),
                getString(R.string.live_classes));
        setUpTabs(getSupportFragmentManager(), pagerAdapter, binding.viewPager, binding.tabLayout);
        // The add button starts hidden; setFabVisible shows it.
        binding.batchDetailsFab.hide();
    }

    /** Puts the batch's tabs in its pager and tab bar (the tutor's and the student's batch screen). */
    public static void setUpTabs(FragmentManager fragmentManager, TabFragmentPagerAdapter pagerAdapter, ViewPager viewPager, TabLayout tabLayout) {
        // After recreation the pager shows the tabs the fragment manager restored: the adapter hands those out.
        for (int i = 0; i < pagerAdapter.getCount(); i++) {
            Fragment restored = TabFragmentPagerAdapter.findFragment(fragmentManager, viewPager.getId(), i);
            // The restored fragment replaces the new one at index i, so calls on the adapter reach
            // the fragment on screen.
            if (restored != null) pagerAdapter.fragments.set(i, restored);
        }
        viewPager.setAdapter(pagerAdapter);
        // All tabs stay alive, so the pager never drops and rebuilds one.
        viewPager.setOffscreenPageLimit(pagerAdapter.getCount());
        tabLayout.setupWithViewPager(viewPager);
        // A tab (re)loads when it is shown: the first one once the pager has made it.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                loadTab(pagerAdapter, position);
            }
        });
        // onPageSelected does not fire for the initial page, so the first tab is loaded in a post,
        // after the pager has made it.
        viewPager.post(() -> loadTab(pagerAdapter, viewPager.getCurrentItem()));
    }

    private static void loadTab(TabFragmentPagerAdapter pagerAdapter, int position) {
        // A tab that has loaded sets its touch-disabled flag (as the first-commit tab hosts read it) and is not loaded again.
        PermissionFragment tab = (PermissionFragment) pagerAdapter.getItem(position);
        if (!tab.isTouchDisabled()) tab.onPauseFragment();
    }

    @Override
    public void setFabVisible(boolean visible) {
        if (visible) binding.batchDetailsFab.show(); else binding.batchDetailsFab.hide();
    }

    @Override
    public boolean isHomeworkTabVisible() {
        // True only while the pager shows the homework tab's index.
        return binding.viewPager.getCurrentItem() == homeworkTab;
    }

    @Override
    public boolean isBatchActive() {
        return !archived;
    }

    /** Students are added from the phone's contacts (the bare add-students screen is not in the manifest); the overview reloads the batch once they are (its request 435). */
    @Override
    public void onAddStudents() {
        // Started from the overview fragment, so its result (request 435) returns to that
        // fragment.
        pagerAdapter.getItem(0).startActivityForResult(new Intent(this, AddStudentFromContactsActivity.class).putExtra(PARAM_BATCH_CODE, batchCode), 435);
    }

    @Override
    public void onScrollPositionChanged(boolean scrolled) {
        // The toolbar and tabs stay as they are while the notices scroll.
    }

    @Override
    public void onDownloadRequested(NoticeHistoryItem notice) {
        openAttachments(this, notice);
    }

    /** Opens each attachment of the notice with the app the device has for it (the tutor's and the student's batch screen). */
    public static void openAttachments(android.app.Activity screen, NoticeHistoryItem notice) {
        // Attachments without a URL are skipped; each of the others starts its own viewer.
        for (Attachment attachment : notice.getAttachments()) {
            if (attachment.getUrl() != null) {
                screen.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(attachment.getUrl())));
            }
        }
    }

    @Override
    public boolean canCreateAnnouncement() {
        return isBatchActive();
    }

    @Override
    public void onAddStudentsClicked() {
        onAddStudents();
    }

    @Override
    public void openFacultyList() {
        openOwnerList();
    }

    /** The batch's owner and co-owners. */
    @Override
    public void openOwnerList() {
        startActivity(new Intent(this, CownerDetailsActivity.class).putExtra(PARAM_BATCH_CODE, batchCode));
    }

    @Override
    public void requestBatchUpdate(int requestCode, boolean isRequested) {
        // The caller's request code is passed through, so its result comes back with that code.
        startActivityForResult(new Intent(this, UpdateBatchActivity.class).putExtra(PARAM_BATCH_CODE, batchCode), requestCode);
    }

    @Override
    public void showTimingsList(ArrayList<Day> days, boolean isResumed) {
        // The overview lists the timings itself; the timings screen loads its own.
    }

    @Override
    public void openEditTimings() {
        // Only the code, id and edit flag are sent. The timings screen reads -1 or "null" for the
        // other extras.
        startActivity(new Intent(this, BatchTimingActivity.class).putExtra(BatchTimingActivity.PARAM_BATCH_CODE, batchCode)
                .putExtra(BatchTimingActivity.PARAM_BATCH_ID, batchId).putExtra(BatchTimingActivity.PARAM_CAN_EDIT, canEditBatch()));
    }

    @Override
    public void openAddStudents() {
        onAddStudents();
    }

    @Override
    public void openAttendance() {
        // Switches to the attendance tab by the index recorded in onCreate.
        binding.viewPager.setCurrentItem(attendanceTab);
    }

    @Override
    public void setArchived(boolean isArchived) {
        // This must run after the overview holds its loaded batch, and after the homework fragment
        // has its arguments.
        archived = isArchived;
        // Called as the overview binds the loaded batch: the homework tab, made before it with no owner, learns it.
        pagerAdapter.getItem(homeworkTab).requireArguments().putInt("PARAM_BATCH_OWNER_ID",
                ((BatchDetailsFragment) pagerAdapter.getItem(0)).getBatch().getOwnerId());
    }

    @Override
    public boolean isArchived() {
        return archived;
    }

    @Override
    public boolean canEditBatch() {
        // The tutor can always edit, so the timings screen gets true.
        return true;
    }

    /** The students' join requests; the batch's students are in the overview itself. */
    @Override
    public void setRequestsVisible(boolean visible) {
        // A false value does nothing; there is no screen to hide.
        if (visible) {
            startActivity(new Intent(this, RequestedStudentsActivity.class).putExtra(PARAM_BATCH_CODE, batchCode));
        }
    }

    @Override
    public void openNoticeAttachment(NoticeHistoryItem item) {
        onDownloadRequested(item);
    }

    @Override
    public void onFragmentReady() {
    }
}
