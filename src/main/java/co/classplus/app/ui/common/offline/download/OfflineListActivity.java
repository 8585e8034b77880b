package co.classplus.app.ui.common.offline.download;

import android.widget.EditText;
import android.widget.Filterable;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.offline.ui.OfflineDownloadPresenterContract;
import app.offline.ui.OfflineDownloadView;
import co.classplus.app.ui.base.AfterTextChangedWatcher;
import co.classplus.app.ui.base.BaseActivity;
import co.rios.aeqhq.R;
import javax.inject.Inject;

/**
 * The offline download screens: a list that the search field filters as it is typed, over the
 * offline presenter, which is detached when the screen closes.
 */
public abstract class OfflineListActivity extends BaseActivity implements OfflineDownloadView {
    @Inject
    public OfflineDownloadPresenterContract<OfflineDownloadView> isPhotoMode2;

    /** Puts the adapter in the list and has the search field filter it by the trimmed text. */
    protected <A extends RecyclerView.Adapter<?> & Filterable> void setUpList(int listId, A adapter) {
        // Call after setContentView. The list and et_search_offline must both be in the subclass's
        // layout.
        RecyclerView list = findViewById(listId);
        list.setLayoutManager(new LinearLayoutManager(this));
        // Each text change filters by the trimmed text: "  abc " filters as "abc", and blanks
        // filter by "".
        list.setAdapter(adapter);
        ((EditText) findViewById(R.id.et_search_offline))
                .addTextChangedListener(new AfterTextChangedWatcher(s -> adapter.getFilter().filter(s.toString().trim())));
    }

    /**
     * These screens ignore licence readiness.
     */
    @Override
    public void onDrmLicensesReady() {
    }

    @Override
    protected void onDestroy() {
        // The presenter is detached before super.onDestroy.
        isPhotoMode2.onDetach();
        super.onDestroy();
    }
}
