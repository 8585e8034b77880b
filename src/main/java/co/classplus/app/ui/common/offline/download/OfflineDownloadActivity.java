package co.classplus.app.ui.common.offline.download;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.offline.ui.OfflineCourseAdapter;
import app.offline.ui.OfflineDownloadPresenterContract;
import app.offline.ui.OfflineDownloadView;
import co.classplus.app.ui.base.BaseActivity;
import co.rios.aeqhq.R;
import content.DownloadEntity;
import content.ImageLoader;
import javax.inject.Inject;

/**
 * The offline downloads: the courses that have downloaded items, with their item counts, filtered
 * by the search field; a course's contents come from its presenter.
 */
public class OfflineDownloadActivity extends BaseActivity implements OfflineDownloadView, OfflineCourseAdapter.CourseActionListener {
    @Inject
    public OfflineDownloadPresenterContract<OfflineDownloadView> isPhotoMode2;

    private OfflineCourseAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offline_download);
        mActivityComponent.inject(this);
        isPhotoMode2.attachView(this);
        adapter = new OfflineCourseAdapter(this, new ArrayList<>(), new ArrayList<>(), this);
        RecyclerView list = findViewById(R.id.rv_offline_courses);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        ((EditText) findViewById(R.id.et_search_offline)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                adapter.getFilter().filter(s.toString().trim());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        isPhotoMode2.loadOfflineCourses();
    }

    @Override
    public void showOfflineCourses(ArrayList<ImageLoader> courses) {
        if (courses.isEmpty()) {
            showEmptyView();
            return;
        }
        findViewById(R.id.tv_offline_empty).setVisibility(View.GONE);
        adapter.updateCourses(courses);
        onCountChanged(courses.size());
    }

    @Override
    public void showEmptyView() {
        findViewById(R.id.tv_offline_empty).setVisibility(View.VISIBLE);
        onCountChanged(0);
    }

    @Override
    public void showCourseContent(ArrayList<DownloadEntity> contents, String drmUrl) {
        showDownloadCount(contents.size());
    }

    @Override
    public void onDrmLicensesReady() {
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
        startActivity(new Intent(this, OfflineDownloadFilesActivity.class)
                .putExtra(OfflineDownloadFilesActivity.PARAM_COURSE_ID, courseItem.id));
    }

    @Override
    public void onCountChanged(int size) {
        ((TextView) findViewById(R.id.tv_offline_count)).setText(getString(R.string.x_courses, size));
    }

    @Override
    protected void onDestroy() {
        isPhotoMode2.onDetach();
        super.onDestroy();
    }
}
