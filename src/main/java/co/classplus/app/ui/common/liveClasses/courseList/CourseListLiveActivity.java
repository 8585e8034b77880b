/*
 * Shows the org's courses 20 at a time with tick boxes and returns the ticked course ids with
 * RESULT_OK under PARAM_SELECTED_COURSES. The view model loads pages into its LiveData. The
 * observer shows progress while a page loads and hands each successful page to the adapter.
 * Scrolling to the end asks for the next page only when nothing is loading and the view model
 * reports more. Tick changes from the adapter edit selectedCourses in place, and the list is read
 * back only when done is pressed.
 */
package co.classplus.app.ui.common.liveClasses.courseList;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.folder.selection.LiveCourseListViewModel;
import app.liveclass.courselist.LiveCourseListAdapter;
import co.classplus.app.data.model.liveClasses.courseList.LiveCourseModel;
import co.classplus.app.ui.base.BaseActivity;
import co.classplus.app.ui.base.ListEndScrollListener;
import co.classplus.app.ui.base.ResourceStatus;
import co.rios.aeqhq.R;

/**
 * The courses a live class is shared with: pages through the org's courses (the ones in
 * PARAM_SELECTED_COURSES come ticked, the default course stays ticked), loads the next page at
 * the end of the list, and hands the ticked course ids back on done.
 */
public class CourseListLiveActivity extends BaseActivity implements LiveCourseListAdapter.CourseSelectionListener {
    public static final String PARAM_SELECTED_COURSES = "PARAM_SELECTED_COURSES";
    public static final String PARAM_DEFAULT_COURSE_ID = "PARAM_DEFAULT_COURSE_ID";
    private static final int PAGE_SIZE = 20;

    public LiveCourseListViewModel viewModel;
    public LiveCourseListAdapter adapter;
    /**
     * These are the ids handed back on done. The list starts as the caller's list, with the
     * default course added once if one is given.
     */
    private ArrayList<Integer> selectedCourses;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivityComponent.inject(this);
        setContentView(R.layout.activity_course_list_live);
        selectedCourses = getIntent().getIntegerArrayListExtra(PARAM_SELECTED_COURSES);
        if (selectedCourses == null) selectedCourses = new ArrayList<>();
        int defaultCourseId = getIntent().getIntExtra(PARAM_DEFAULT_COURSE_ID, -1);
        // A value of -1 means there is no default course. The contains check keeps the id from
        // being added twice when the caller already passed it in the list.
        if (defaultCourseId != -1 && !selectedCourses.contains(defaultCourseId)) selectedCourses.add(defaultCourseId);
        viewModel = new ViewModelProvider(this, presenterProvider).get(LiveCourseListViewModel.class);
        adapter = new LiveCourseListAdapter(new ArrayList<>(), this, defaultCourseId);
        RecyclerView list = findViewById(R.id.rv_course_list_live);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        // The first lambda gates the second, so scrolling to the end while a page is still on its
        // way does not start a duplicate request.
        list.addOnScrollListener(new ListEndScrollListener(() -> !viewModel.getLoading() && viewModel.getHasMore(),
                () -> loadCourses(false)));
        viewModel.getCourseListLiveData().observe(this, resource -> {
            if (resource.getStatus() == ResourceStatus.LOADING) {
                showProgress();
                return;
            }
            hideProgress();
            // An error, or a null course list, only hides the progress view, and the adapter keeps
            // the rows it already has.
            if (resource.getStatus() == ResourceStatus.SUCCESS && resource.getData() != null
                    && resource.getData().getSecond().getLiveCourseListModel() != null) {
                adapter.updateList(resource.getData().getFirst(), resource.getData().getSecond().getLiveCourseListModel());
            }
        });
        findViewById(R.id.btn_done_course_live).setOnClickListener(v -> {
            setResult(RESULT_OK, new Intent().putIntegerArrayListExtra(PARAM_SELECTED_COURSES, selectedCourses));
            finish();
        });
        // The first load clears and starts from offset 0.
        loadCourses(true);
    }

    /**
     * toClear true asks from offset 0 and replaces the rows. False uses the adapter's row count as
     * the offset: after two pages of 20, the offset is 40.
     */
    private void loadCourses(boolean toClear) {
        // the next page starts after the rows already shown (the view model moves on by full pages)
        viewModel.loadCourses(toClear, selectedCourses, 0, PAGE_SIZE, toClear ? 0 : adapter.getItemCount(), viewModel.getSearchQuery());
    }

    /**
     * Called by the adapter for each tick change. Only selectedCourses changes here, and nothing
     * is sent until done is pressed.
     */
    @Override
    public void onCourseSelectionChanged(@NonNull LiveCourseModel model, int position, boolean isChecked) {
        selectedCourses.remove(model.getCourseId());
        if (isChecked) selectedCourses.add(model.getCourseId());
    }
}
