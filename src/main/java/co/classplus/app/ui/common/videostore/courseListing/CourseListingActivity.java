/*
 * Shows the courses of a set of category ids, with a horizontal strip of category cards above
 * them. categoryIds is the shared state: it sets the strip's initial selection and the filter of
 * every course request. onCreate asks for the categories and the first page; scrolling to the last
 * row asks for the next page while the presenter is idle and has more. A card tap copies the
 * adapter's selected ids into categoryIds and reloads from the first page, and the presenter's
 * results come back through showCategories and showCourses.
 */
package co.classplus.app.ui.common.videostore.courseListing;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;

import app.di.courselisting.CategoryAdapter;
import app.di.courselisting.CourseListPresenterContract;
import app.di.courselisting.CourseListView;
import app.genericfilters.GenericFiltersModel;
import app.util.DeeplinkNavigator;
import co.classplus.app.data.model.chatV2.CategoryResponseModel;
import co.classplus.app.data.model.common.deeplink.DeeplinkModel;
import co.classplus.app.data.model.videostore.course.CourseBaseModel;
import co.classplus.app.data.model.videostore.course.CourseListModel;
import co.classplus.app.ui.base.BaseActivity;
import co.rios.aeqhq.R;
import course.tab.CourseAdapter;
import course.tab.CourseClickListener;
import javax.inject.Inject;

/**
 * The courses of the picked categories (PARAM_CATEGORY_IDS), paged, with the categories as cards
 * above them: a card toggles its category and the list reloads; a course opens the course screen.
 */
public class CourseListingActivity extends BaseActivity
        implements CourseListView, CourseClickListener, CategoryAdapter.OnCategoryClickListener {
    @Inject
    public CourseListPresenterContract<CourseListView> photoAttachments;

    /**
     * Never null after onCreate; an empty list means no category filter is sent.
     */
    private ArrayList<String> categoryIds;
    private CourseAdapter courseAdapter;
    private CategoryAdapter categoryAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivityComponent.inject(this);
        photoAttachments.attachView(this);
        setContentView(R.layout.activity_course_listing);
        if (getIntent().getStringExtra("PARAM_TITLE") != null) setTitle(getIntent().getStringExtra("PARAM_TITLE"));
        categoryIds = getIntent().getStringArrayListExtra("PARAM_CATEGORY_IDS");
        if (categoryIds == null) categoryIds = new ArrayList<>();
        ((RecyclerView) findViewById(R.id.rv_listing_categories))
                .setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        RecyclerView courses = findViewById(R.id.rv_listing_courses);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        courses.setLayoutManager(layoutManager);
        courseAdapter = new CourseAdapter(this, new ArrayList<>(), this);
        courses.setAdapter(courseAdapter);
        courses.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // The loading and hasMore checks keep a second page request from starting while
                // one is running or after the last page, and the position check fires only when
                // the very last row is visible.
                if (!photoAttachments.getLoading() && photoAttachments.getHasMore()
                        && layoutManager.findLastVisibleItemPosition() == courseAdapter.getItemCount() - 1) fetchCourses(false);
            }
        });
        photoAttachments.fetchCategories(categoryIds);
        // true clears the rows before the first page is shown.
        fetchCourses(true);
    }

    private void fetchCourses(boolean toClear) {
        HashMap<String, String> queryMap = new HashMap<>();
        // ArrayList.toString gives "[3, 7]" for ids 3 and 7, and removing spaces sends "[3,7]" as
        // categoryId; with no ids the key is left out.
        if (!categoryIds.isEmpty()) queryMap.put("categoryId", categoryIds.toString().replace(" ", ""));
        // Only the category query map is supplied; the other arguments are passed as null.
        photoAttachments.fetchCourses(toClear, null, queryMap, null, null);
    }

    @Override
    public void showCategories(ArrayList<CategoryResponseModel.CategoryResponse> categories) {
        if (categories == null) return;
        // A new adapter is built on each delivery, pre-selected with the current categoryIds so
        // the strip matches the filter in use.
        categoryAdapter = new CategoryAdapter(categories);
        categoryAdapter.getSelectedIds().addAll(categoryIds);
        categoryAdapter.setInteractionListener(this);
        ((RecyclerView) findViewById(R.id.rv_listing_categories)).setAdapter(categoryAdapter);
    }

    @Override
    public void onCategoryClick(CategoryResponseModel.CategoryResponse categoryResponse) {
        // A copy, so later changes to the adapter's set do not touch the filter until the next
        // tap.
        categoryIds = new ArrayList<>(categoryAdapter.getSelectedIds());
        // Redraws every card so each one shows its current selected state.
        categoryAdapter.notifyDataSetChanged();
        fetchCourses(true);
    }

    @Override
    public void showCourses(boolean toClear, CourseListModel courseList) {
        // On a first-page load the old rows are removed even if the response brings no courses.
        if (toClear) courseAdapter.clearCourses();
        if (courseList != null && courseList.getCourseList() != null) courseAdapter.addCourses(courseList.getCourseList().getCourses());
    }

    @Override
    public void showFilters(GenericFiltersModel data) {
    }

    @Override
    public void onCourseClick(CourseBaseModel course) {
        DeeplinkModel deeplinkModel = new DeeplinkModel();
        deeplinkModel.setScreen("COURSE_DETAILS");
        // The course id and name travel as the deeplink's first and second parameters, and
        // DeeplinkNavigator opens the COURSE_DETAILS screen from them.
        deeplinkModel.setParamOne(String.valueOf(course.getId()));
        deeplinkModel.setParamTwo(course.getName());
        DeeplinkNavigator.handleDeeplink(this, deeplinkModel);
    }

    @Override
    protected void onDestroy() {
        // Detaching pairs with attachView in onCreate.
        photoAttachments.onDetach();
        super.onDestroy();
    }
}
