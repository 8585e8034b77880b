package co.classplus.app.ui.tutor.batchdetails;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import app.announcement.AnnouncementFragment;
import app.mvp.PermissionFragment;
import app.ui.binding.BatchDetailsBinding;
import co.classplus.app.data.model.notices.history.Attachment;
import co.classplus.app.data.model.notices.history.NoticeHistoryItem;
import co.classplus.app.ui.base.BaseActivity;
import co.classplus.app.ui.tutor.batchdetails.students.addstudent.AddStudentsActivity;
import co.rios.aeqhq.R;
import homework.ui.HomeworkFragment;
import pager.TabFragmentPagerAdapter;

/**
 * A tutor's batch, opened from the batch list with the batch's code and id: its tabs (homework;
 * announcements, the batch's notice history)
 * in a pager, with the add button the homework tab hides while its own add header is on screen.
 */
public class BatchDetailsActivity extends BaseActivity implements HomeworkFragment.HomeworkListener, AnnouncementFragment.Listener {
    public static final String PARAM_BATCH_CODE = "PARAM_BATCH_CODE";
    public static final String PARAM_BATCH_ID = "PARAM_BATCH_ID";

    public BatchDetailsBinding binding;
    private TabFragmentPagerAdapter pagerAdapter;
    private int homeworkTab = -1;
    private String batchCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = BatchDetailsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        batchCode = getIntent().getStringExtra(PARAM_BATCH_CODE);
        int batchId = getIntent().getIntExtra(PARAM_BATCH_ID, -1);
        binding.toolbarBatchName.setText(batchCode);
        binding.ivBack.setOnClickListener(v -> finish());

        pagerAdapter = new TabFragmentPagerAdapter(getSupportFragmentManager());
        homeworkTab = pagerAdapter.getCount();
        pagerAdapter.addFragmentWithTitle(HomeworkFragment.Companion.newInstance(batchCode, null, batchId, -1, null),
                getString(R.string.homework));
        pagerAdapter.addFragmentWithTitle(AnnouncementFragment.Companion.newBatchInstance(batchCode, batchId, -1, null, null),
                getString(R.string.announcements));
        binding.viewPager.setAdapter(pagerAdapter);
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        binding.batchDetailsFab.hide();
        // A tab (re)loads when it is shown: the first one once the pager has made it.
        binding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                loadTab(position);
            }
        });
        binding.viewPager.post(() -> loadTab(binding.viewPager.getCurrentItem()));
    }

    private void loadTab(int position) {
        ((PermissionFragment) pagerAdapter.getItem(position)).onPauseFragment();
    }

    @Override
    public void setFabVisible(boolean visible) {
        if (visible) binding.batchDetailsFab.show(); else binding.batchDetailsFab.hide();
    }

    @Override
    public boolean isHomeworkTabVisible() {
        return binding.viewPager.getCurrentItem() == homeworkTab;
    }

    @Override
    public boolean isBatchActive() {
        return true;
    }

    @Override
    public void onAddStudents() {
        startActivity(new Intent(this, AddStudentsActivity.class).putExtra(PARAM_BATCH_CODE, batchCode));
    }

    @Override
    public void onScrollPositionChanged(boolean scrolled) {
        // The toolbar and tabs stay as they are while the notices scroll.
    }

    /** Opens each attachment of the notice with the app the device has for it. */
    @Override
    public void onDownloadRequested(NoticeHistoryItem notice) {
        for (Attachment attachment : notice.getAttachments()) {
            if (attachment.getUrl() != null) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(attachment.getUrl())));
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
}
