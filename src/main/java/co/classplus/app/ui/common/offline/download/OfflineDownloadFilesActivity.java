/*
 * onCreate injects and attaches the presenter, wires the list, the search field and the sort
 * button, then asks the presenter for the course's content. The presenter answers through the view
 * callbacks, which fill the adapter and the downloads count label. Search results go through the
 * same path as a full load, so each answer resets the order to most recent. Taps on items come
 * back from the adapter as listener calls that open the item's file.
 */
package co.classplus.app.ui.common.offline.download;

import android.os.Bundle;
import android.widget.PopupMenu;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import app.offline.ui.OfflineContentAdapter;
import content.ImageLoader;
import co.classplus.app.utils.AppConstants;
import co.classplus.app.utils.FileUtils;
import co.rios.aeqhq.R;
import content.DownloadEntity;

/**
 * A course's offline downloads, as the downloads screen opens it (PARAM_COURSE_ID): its videos and
 * documents from the download store, searched by title and sorted; an item opens in an app that
 * views its file, and opening a video records the watch for the next sync.
 */
public class OfflineDownloadFilesActivity extends OfflineListActivity implements OfflineContentAdapter.Listener {
    /**
     * The intent extra holding the course id; a missing extra reads as -1 in onCreate.
     */
    public static final String PARAM_COURSE_ID = "PARAM_COURSE_ID";

    private OfflineContentAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offline_download_files);
        // Injection has to come before attachView, since isPhotoMode2 is null until the component
        // fills it.
        mActivityComponent.inject(this);
        isPhotoMode2.attachView(this);
        // The adapter starts empty and is filled only when the presenter calls showCourseContent.
        adapter = new OfflineContentAdapter(new ArrayList<>(), new ArrayList<>(), this);
        setUpList(R.id.rv_offline_contents, adapter);
        findViewById(R.id.tv_sort).setOnClickListener(this::showSortMenu);
        // The second argument is passed as null here.
        isPhotoMode2.loadContentByCourse(getIntent().getIntExtra(PARAM_COURSE_ID, -1), null);
    }

    private void showSortMenu(android.view.View anchor) {
        PopupMenu menu = new PopupMenu(this, anchor);
        // Each menu item's id is its index in this array, so orders and titles must stay the same
        // length and in step. For example, the item with id 2 sorts by NAME_DESC.
        AppConstants.SortOrder[] orders = {AppConstants.SortOrder.RECENT, AppConstants.SortOrder.NAME_ASC,
                AppConstants.SortOrder.NAME_DESC, AppConstants.SortOrder.LENGTH};
        int[] titles = {R.string.sort_recent, R.string.sort_name_asc, R.string.sort_name_desc, R.string.sort_length};
        for (int i = 0; i < orders.length; i++) menu.getMenu().add(0, i, i, titles[i]);
        menu.setOnMenuItemClickListener(item -> {
            // getItemId is the index given in the add call above, so it maps straight back to the
            // chosen order.
            adapter.sortList(orders[item.getItemId()].getValue());
            return true;
        });
        menu.show();
    }

    @Override
    public void showCourseContent(ArrayList<DownloadEntity> contents, String drmUrl) {
        // Keyed by assetId, so two entities with the same asset id keep only the later one in the
        // list.
        HashMap<String, DownloadEntity> byAsset = new HashMap<>();
        for (DownloadEntity content : contents) byAsset.put(content.assetId, content);
        adapter.replaceItems(byAsset);
        // Reapplied on every load, so a load or search answer undoes any order picked from the
        // sort menu.
        adapter.sortList(AppConstants.SortOrder.RECENT.getValue());
        onItemCountChanged(contents.size());
    }

    @Override
    public void showSearchResults(ArrayList<DownloadEntity> contents) {
        // Search answers go through the full-load path, which replaces the items and resets the
        // sort.
        showCourseContent(contents, null);
    }

    @Override
    public void showOfflineCourses(ArrayList<ImageLoader> courses) {
    }

    @Override
    public void showEmptyView() {
        onItemCountChanged(0);
    }

    @Override
    public void onItemCountChanged(int size) {
        ((TextView) findViewById(R.id.tv_offline_count)).setText(getString(R.string.x_downloads, size));
    }

    @Override
    public void onPdfOpened(DownloadEntity downloadEntity) {
        FileUtils.openFile(this, new File(downloadEntity.filePath));
    }

    @Override
    public void onVideoOpened(DownloadEntity downloadEntity) {
        // The presenter is told before the file opens, so the watch is recorded even if no app can
        // view the file.
        isPhotoMode2.updateContentDownloadStatus(downloadEntity);
        FileUtils.openFile(this, new File(downloadEntity.filePath));
    }

    /** Removing or restarting a download belongs to the download manager, which is not in the tree. */
    @Override
    public void onDownloadIconClicked(DownloadEntity downloadEntity) {
    }

    @Override
    public void onVideoRetry(DownloadEntity downloadEntity) {
    }
}
