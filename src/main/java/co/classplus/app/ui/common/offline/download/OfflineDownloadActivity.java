/*
 * Lists the courses that have offline downloads, with a count line above them. The isPhotoMode2
 * presenter loads the courses and calls back showOfflineCourses or showEmptyView. A course click
 * opens OfflineDownloadFilesActivity for that course's id. tv_offline_count is shared: course
 * callbacks write a course count, while course-content and search results overwrite it with a
 * download count.
 */
package co.classplus.app.ui.common.offline.download;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;

import app.offline.ui.OfflineCourseAdapter;
import co.rios.aeqhq.R;
import content.DownloadEntity;
import content.ImageLoader;

/**
 * The offline downloads: the courses that have downloaded items, with their item counts, filtered
 * by the search field; a course's contents come from its presenter.
 */
public class OfflineDownloadActivity extends OfflineListActivity implements OfflineCourseAdapter.CourseActionListener {
    private OfflineCourseAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offline_download);
        mActivityComponent.inject(this);
        // The view is attached before loadOfflineCourses so that the result has a view to reach.
        isPhotoMode2.attachView(this);
        adapter = new OfflineCourseAdapter(this, new ArrayList<>(), new ArrayList<>(), this);
        setUpList(R.id.rv_offline_courses, adapter);
        isPhotoMode2.loadOfflineCourses();
    }

    @Override
    public void showOfflineCourses(ArrayList<ImageLoader> courses) {
        // An empty list goes to the empty view, which also shows 0 courses, and the adapter keeps
        // its previous rows.
        if (courses.isEmpty()) {
            showEmptyView();
            return;
        }
        findViewById(R.id.tv_offline_empty).setVisibility(View.GONE);
        adapter.updateCourses(courses);
        // With 3 courses, the line shows the x_courses text filled with 3.
        onCountChanged(courses.size());
    }

    @Override
    public void showEmptyView() {
        findViewById(R.id.tv_offline_empty).setVisibility(View.VISIBLE);
        onCountChanged(0);
    }

    @Override
    public void showCourseContent(ArrayList<DownloadEntity> contents, String drmUrl) {
        // Only the size of the list is used, and the line now counts downloads instead of courses.
        showDownloadCount(contents.size());
    }

    @Override
    public void showSearchResults(ArrayList<DownloadEntity> contents) {
        showDownloadCount(contents.size());
    }

    private void showDownloadCount(int size) {
        ((TextView) findViewById(R.id.tv_offline_count)).setText(getString(R.string.x_downloads, size));
    }

    @Override
    public void onCourseClicked(ImageLoader courseItem) {
        // The files screen reads the course from PARAM_COURSE_ID.
        startActivity(new Intent(this, OfflineDownloadFilesActivity.class)
                .putExtra(OfflineDownloadFilesActivity.PARAM_COURSE_ID, courseItem.id));
    }

    @Override
    public void onCountChanged(int size) {
        ((TextView) findViewById(R.id.tv_offline_count)).setText(getString(R.string.x_courses, size));
    }
}
