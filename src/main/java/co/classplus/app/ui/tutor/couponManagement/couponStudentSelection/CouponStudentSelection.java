/*
 * Lists the org's students for a coupon and, on save, merges the selection into the coupon JSON
 * passed in the intent before handing it to the presenter's create or update call. The presenter
 * drives loading: showStudentList fetches pages that arrive in onStudentsLoaded, where a refresh
 * replaces the list and any other page appends. The filter button calls the presenter, and
 * onFiltersLoaded opens the filter sheet. onCouponSaved closes the screen with RESULT_OK.
 */
package co.classplus.app.ui.tutor.couponManagement.couponStudentSelection;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.CheckBox;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.genericfilters.GenericFiltersDataModel;
import app.genericfilters.GenericFiltersDialog;
import app.genericfilters.GenericFiltersModel;
import co.classplus.app.data.model.coupon.CouponCreateModel;
import co.classplus.app.ui.base.BaseActivity;
import co.classplus.app.ui.base.ListEndScrollListener;
import co.classplus.app.ui.tutor.couponManagement.couponModels.CouponBaseModel;
import co.rios.aeqhq.R;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import coupon2.CouponCreateView;
import coupon2.CouponDataResponse;
import coupon2.CouponStudentsView;
import coupon2.StudentSelectionAdapter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import javax.inject.Inject;
import kotlin.Unit;

/**
 * The last step of creating or updating a coupon: the org's students, 20 a page, with "select all"
 * making the coupon apply to every student; the filter button loads the student filters into the
 * filter sheet, whose applied choices narrow the list. Save sends the coupon (create or update
 * mutation).
 */
public class CouponStudentSelection extends BaseActivity implements CouponStudentsView,
        StudentSelectionAdapter.SelectionListener {
    public static final String PARAM_COUPON = "PARAM_COUPON";
    public static final String PARAM_IS_UPDATE = "PARAM_IS_UPDATE";

    @Inject
    public CouponCreateView<CouponStudentsView> presenter;

    private StudentSelectionAdapter adapter;
    /**
     * Maps each filter section's return key to its ids as "[1,2]"; the first load, every next page
     * and each re-filter send it, so paging keeps the current filters.
     */
    private final HashMap<String, String> filters = new HashMap<>();

    public static Intent createIntent(Context context, String couponJson, boolean isUpdate) {
        return new Intent(context, CouponStudentSelection.class).putExtra(PARAM_COUPON, couponJson)
                .putExtra(PARAM_IS_UPDATE, isUpdate);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon_student_selection);
        mActivityComponent.inject(this);
        presenter.attachView(this);
        // The second argument is a callback that does nothing and returns Unit.
        adapter = new StudentSelectionAdapter(this, unit -> Unit.INSTANCE);
        RecyclerView list = findViewById(R.id.rv_students);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        // Loads the next page at the list's end only while presenter.isValidInput() is false and
        // selection is enabled; each such page passes false as refresh, so onStudentsLoaded
        // appends it.
        list.addOnScrollListener(new ListEndScrollListener(() -> !presenter.isValidInput() && presenter.isSelectionEnabled(),
                () -> presenter.showStudentList(false, "", filters)));
        CheckBox all = findViewById(R.id.cb_select_all);
        // Checking the box selects every loaded row; save reads adapter.getSelectAll() separately
        // for isApplicableToAllStudents.
        all.setOnClickListener(v -> {
            if (all.isChecked()) adapter.selectAll();
            else adapter.deselectAll();
        });
        findViewById(R.id.btn_save).setOnClickListener(v -> {
            // Starts from the coupon JSON the earlier step passed, so its fields survive and only
            // the student keys are overwritten.
            JsonObject model = new Gson().fromJson(getIntent().getStringExtra(PARAM_COUPON), JsonObject.class);
            model.addProperty("isApplicableToAllStudents", adapter.getSelectAll());
            JsonArray userIds = new JsonArray();
            // Only entries mapped to true become userIds: {a=true, b=false} gives ["a"].
            for (Map.Entry<String, Boolean> e : adapter.getSelectionMap().entrySet()) if (e.getValue()) userIds.add(e.getKey());
            model.add("userIds", userIds);
            // Gson maps the JsonObject onto CouponCreateModel, dropping keys without a matching
            // field; a missing update extra means create.
            presenter.showCouponCreated(new Gson().fromJson(model, CouponCreateModel.class),
                    getIntent().getBooleanExtra(PARAM_IS_UPDATE, false));
        });
        findViewById(R.id.btn_filter).setOnClickListener(v -> presenter.showEmptyState());
        presenter.showStudentList(true, "", filters);
    }

    @Override
    public void onStudentsLoaded(boolean isRefresh, @Nullable CouponDataResponse couponResponse) {
        // A failed or empty response leaves the list unchanged.
        if (couponResponse == null || couponResponse.getData() == null) return;
        if (isRefresh) adapter.setStudents(couponResponse.getData().getList());
        else adapter.addStudents(couponResponse.getData().getList());
    }

    @Override
    public void onFiltersLoaded(GenericFiltersModel genericFiltersModel) {
        // Without filter data no sheet opens.
        if (genericFiltersModel.getData() == null || genericFiltersModel.getData().getList() == null) return;
        GenericFiltersDialog sheet = new GenericFiltersDialog();
        sheet.setFilters(genericFiltersModel.getData().getList());
        sheet.setListener(this::onFiltersApplied);
        sheet.show(getSupportFragmentManager(), GenericFiltersDialog.class.getSimpleName());
    }

    /** Each section's chosen ids go under its return key, as "[id,id]", and the list is reloaded. */
    private void onFiltersApplied(ArrayList<GenericFiltersDataModel> sections) {
        // Cleared first so a section emptied since the last apply drops out.
        filters.clear();
        for (GenericFiltersDataModel section : sections) {
            // Sections with nothing chosen are skipped and send no key.
            if (section.getSelectedItems().isEmpty()) continue;
            StringBuilder ids = new StringBuilder();
            // Joins ids in key-set order with no leading comma: ids 3 and 7 give "3,7", stored as
            // "[3,7]".
            for (Integer id : section.getSelectedItems().keySet()) ids.append(ids.length() == 0 ? "" : ",").append(id);
            filters.put(section.getReturnKey(), "[" + ids + "]");
        }
        // Reloads from the first page so filtered results replace the old list.
        presenter.showStudentList(true, "", filters);
    }

    @Override
    public void onCouponSaved(@Nullable CouponBaseModel couponBaseModel) {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onCouponApplied(@Nullable CouponBaseModel couponBaseModel) {
    }

    @Override
    public void onStudentSelected(String id) {
    }

    @Override
    public void onStudentUnselected(String id) {
    }

    @Override
    public void onCountChanged(int count) {
    }

    @Override
    protected void onDestroy() {
        // Pairs with attachView in onCreate.
        presenter.onDetach();
        super.onDestroy();
    }
}
