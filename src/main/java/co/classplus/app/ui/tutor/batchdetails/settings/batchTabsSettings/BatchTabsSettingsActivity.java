/*
 * Lets a tutor reorder a batch's tabs and send the order to the server. onCreate wires a
 * drag-enabled list over one shared tabs list, attaches the presenter and fetches the tabs for the
 * intent's batch code. showBatchTabs refills that list. saveTabs turns the list's current order
 * into a JSON body and hands it to the presenter, and showTabsSaved closes the screen with
 * RESULT_OK. onDestroy detaches the presenter.
 */
package co.classplus.app.ui.tutor.batchdetails.settings.batchTabsSettings;

import android.os.Bundle;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import app.inject.batchtabs.BatchTabsAdapter;
import app.inject.batchtabs.BatchTabsPresenter;
import app.inject.batchtabs.BatchTabsView;
import app.ui.dragtouch.DragTouchCallback;
import co.classplus.app.data.model.batch.settings.BatchTabsOrderSettings;
import co.classplus.app.data.model.batch.settings.BatchTabsOrderSettings.BatchTabsBaseModel.BatchTabsModel;
import co.classplus.app.ui.base.BaseActivity;
import co.rios.aeqhq.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import javax.inject.Inject;

/**
 * A batch's tab order: the tabs are fetched, dragged into order and switched on or off, and the
 * order is saved for the batch whose code the intent carries.
 */
public class BatchTabsSettingsActivity extends BaseActivity implements BatchTabsView {

    /**
     * Intent extra key; without it no fetch or save ever happens.
     */
    public static final String PARAM_BATCH_CODE = "PARAM_BATCH_CODE";

    @Inject
    public BatchTabsPresenter<BatchTabsView> presenter;

    /**
     * The same list object is given to the adapter, so showBatchTabs refills it in place and
     * saveTabs sends whatever order it holds when Save is tapped.
     */
    private final ArrayList<BatchTabsModel> tabs = new ArrayList<>();
    private BatchTabsAdapter adapter;
    private String batchCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before presenter is used by attachView and fetchBatchTabs below.
        mActivityComponent.inject(this);
        setContentView(R.layout.activity_batch_tabs_settings);
        batchCode = getIntent().getStringExtra(PARAM_BATCH_CODE);
        RecyclerView recyclerView = findViewById(R.id.rv_batch_tabs);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BatchTabsAdapter(this, tabs);
        recyclerView.setAdapter(adapter);
        // Drag gestures on the list go through DragTouchCallback to the adapter.
        new ItemTouchHelper(new DragTouchCallback(adapter)).attachToRecyclerView(recyclerView);
        findViewById(R.id.btn_save_batch_tabs).setOnClickListener(v -> saveTabs());
        // The view is attached before the fetch so the fetched tabs can reach showBatchTabs.
        presenter.attachView(this);
        if (batchCode != null) presenter.fetchBatchTabs(batchCode);
    }

    /** The tabs in their current order with their on/off state. */
    private void saveTabs() {
        // With no batch code there is no batch to save for, so Save does nothing.
        if (batchCode == null) return;
        JsonArray array = new JsonArray();
        for (BatchTabsModel tab : tabs) {
            JsonObject item = new JsonObject();
            item.addProperty("id", tab.getId());
            // A tab whose isActive is null is sent as active. For example, tabs A (null) and B (0)
            // give {"tabs":[{"id":A,"isActive":1},{"id":B,"isActive":0}]}.
            item.addProperty("isActive", tab.getIsActive() == null ? 1 : tab.getIsActive());
            array.add(item);
        }
        JsonObject body = new JsonObject();
        body.add("tabs", array);
        presenter.updateBatchTabs(body, batchCode);
    }

    @Override
    public void showBatchTabs(BatchTabsOrderSettings batchTabsOrderSettings) {
        // Clearing first makes a second fetch replace the list rather than append to it; null data
        // leaves it empty.
        tabs.clear();
        if (batchTabsOrderSettings.getData() != null) tabs.addAll(batchTabsOrderSettings.getData().getTabs());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showTabsSaved() {
        showMessage(getString(R.string.batch_tabs_saved));
        // RESULT_OK tells the opener that the order changed.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onDestroy() {
        // The presenter is detached before the activity is torn down.
        presenter.onDetach();
        super.onDestroy();
    }
}
