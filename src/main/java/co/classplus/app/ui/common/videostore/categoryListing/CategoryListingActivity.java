/*
 * Lists the subcategories of one category: the PARAM_CATEGORY_ID extra goes to the injected
 * presenter, which pushes its results back through showCategories into the adapter. Tapping a
 * category opens CourseListingActivity with that single id as a one-element string list and the
 * category's name as the title.
 */
package co.classplus.app.ui.common.videostore.categoryListing;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.videostore.category.CategoryAdapter;
import app.videostore.category.CategoryPresenter;
import app.videostore.category.CategoryView;
import co.classplus.app.data.model.videostore.categories.GetCategoryResponseModel;
import co.classplus.app.ui.base.BaseActivity;
import co.classplus.app.ui.common.videostore.courseListing.CourseListingActivity;
import co.rios.aeqhq.R;
import javax.inject.Inject;

/**
 * The store's categories under one category (PARAM_CATEGORY_ID), as the SCREEN_CATEGORY_LISTING
 * link opens it; a category opens the course listing of that category.
 */
public class CategoryListingActivity extends BaseActivity implements CategoryView, CategoryAdapter.CategoryItemListener {
    @Inject
    public CategoryPresenter<CategoryView> presenter;

    /**
     * Built with empty lists so it can be attached before any data arrives; showCategories swaps
     * the rows in through updateData.
     */
    private final CategoryAdapter adapter = new CategoryAdapter(new ArrayList<>(), new ArrayList<>(), this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivityComponent.inject(this);
        presenter.attachView(this);
        setContentView(R.layout.activity_category_listing);
        if (getIntent().getStringExtra("PARAM_TITLE") != null) setTitle(getIntent().getStringExtra("PARAM_TITLE"));
        RecyclerView list = findViewById(R.id.rv_category_listing);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        // A missing extra sends -1 to the presenter.
        presenter.fetchCategories(getIntent().getIntExtra("PARAM_CATEGORY_ID", -1));
    }

    @Override
    public void showCategories(GetCategoryResponseModel.CategoryList categoryList) {
        // A null list, or one without categories, leaves the rows already shown in place.
        if (categoryList != null && categoryList.getCategories() != null) adapter.updateData(categoryList.getCategories());
    }

    @Override
    public void onCategoryClicked(GetCategoryResponseModel.Category category) {
        ArrayList<String> ids = new ArrayList<>();
        // CourseListingActivity reads its ids as strings, so the int id is converted; an id of 42
        // is sent as "42".
        ids.add(String.valueOf(category.getId()));
        startActivity(new Intent(this, CourseListingActivity.class).putStringArrayListExtra("PARAM_CATEGORY_IDS", ids)
                .putExtra("PARAM_TITLE", category.getName()));
    }

    /**
     * Count changes are not used on this screen.
     */
    @Override
    public void onCategoryCountChanged(int count) {
    }

    @Override
    protected void onDestroy() {
        presenter.onDetach();
        super.onDestroy();
    }
}
