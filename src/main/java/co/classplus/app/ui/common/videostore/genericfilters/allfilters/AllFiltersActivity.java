/*
 * Reads the filter type id, title, selection mode and already-chosen items from the intent, then
 * pages that type's values from the presenter into a GenericFiltersItemAdapter. The first load
 * clears the list and later pages are appended when the scroll listener reaches the end while the
 * presenter is idle and has more. The presenter's results arrive through showFilters. Done returns
 * the adapter's selection together with the POSITION the screen was opened with, so the caller
 * knows which section to update.
 */
package co.classplus.app.ui.common.videostore.genericfilters.allfilters;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.filter.FilterContract;
import app.filter.FilterDataView;
import app.genericfilters.GenericFiltersItemAdapter;
import co.classplus.app.data.model.base.NameId;
import co.classplus.app.ui.base.BaseActivity;
import co.classplus.app.ui.base.ListEndScrollListener;
import co.classplus.app.utils.AppConstants;
import co.rios.aeqhq.R;
import java.util.ArrayList;
import java.util.HashMap;
import javax.inject.Inject;

/**
 * "See all" of one filter section of the filter sheet: every value of the filter type, a page at a
 * time as the list is scrolled, ticked as check boxes or one radio choice; done hands the chosen
 * values back with the section's position.
 */
public class AllFiltersActivity extends BaseActivity implements FilterDataView,
        GenericFiltersItemAdapter.OnItemInteractionListener {
    /**
     * SELECTED_IDS and POSITION are read from the opening intent and written again into the result
     * under the same keys.
     */
    public static final String EXTRA_TYPE_ID = "EXTRA_TYPE_ID";
    public static final String EXTRA_TITLE = "EXTRA_TITLE";
    public static final String EXTRA_TYPE = "EXTRA_TYPE";
    public static final String SELECTED_IDS = "SELECTED_IDS";
    public static final String POSITION = "POSITION";

    @Inject
    public FilterContract<FilterDataView> presenter;

    private GenericFiltersItemAdapter adapter;
    private int typeId;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_filters);
        mActivityComponent.inject(this);
        presenter.attachView(this);
        Intent intent = getIntent();
        typeId = intent.getIntExtra(EXTRA_TYPE_ID, 0);
        ((TextView) findViewById(R.id.tv_title)).setText(intent.getStringExtra(EXTRA_TITLE));
        // Only "radio", in any letter case, gives single choice; anything else, including a
        // missing extra, gives check boxes.
        AppConstants.FilterType type = "radio".equalsIgnoreCase(intent.getStringExtra(EXTRA_TYPE))
                ? AppConstants.FilterType.RADIO : AppConstants.FilterType.CHECK;
        adapter = new GenericFiltersItemAdapter(0, true, type, new ArrayList<>(), this);
        // The caller must put a HashMap<Integer, NameId> under SELECTED_IDS; its generic types are
        // not checked at runtime, which the unchecked suppression on this method covers.
        adapter.addSelectedItems((HashMap<Integer, NameId>) intent.getSerializableExtra(SELECTED_IDS));
        RecyclerView list = findViewById(R.id.rv_filters);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        list.addOnScrollListener(new ListEndScrollListener(() -> !presenter.isLoading() && presenter.hasMore(),
                () -> presenter.loadFilters(false, null, typeId)));
        findViewById(R.id.btn_done).setOnClickListener(v -> {
            // -1 is returned when the screen was opened without a position.
            setResult(RESULT_OK, new Intent().putExtra(POSITION, intent.getIntExtra(POSITION, -1))
                    .putExtra(SELECTED_IDS, adapter.getSelectedItems()));
            finish();
        });
        presenter.loadFilters(true, null, typeId);
    }

    @Override
    public void showFilters(boolean clear, ArrayList<NameId> filters) {
        // clear comes straight from the presenter: true replaces the rows, as on the first load,
        // and false is used for the pages added by scrolling.
        adapter.replaceItems(clear, filters);
    }

    @Override
    public void onItemSelected(int position, NameId item, boolean isSelected) {
        // Every row is redrawn after any tap so all rows show the adapter's current selection.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onRangeChanged(int position, int min, int max, int availableMin, int availableMax) {
    }

    @Override
    protected void onDestroy() {
        // Detaching pairs with attachView in onCreate.
        presenter.onDetach();
        super.onDestroy();
    }
}
