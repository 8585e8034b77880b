package co.classplus.app.ui.tutor.couponManagement;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import co.classplus.app.ui.base.BaseActivity;
import co.classplus.app.ui.base.ListEndScrollListener;
import co.rios.aeqhq.R;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

/**
 * The coupon list screens: a list that asks for its next page when scrolled to its end and for the
 * first again on a pull, whose spinner showEmptyState turns on and refreshData off.
 */
public abstract class CouponPagedListActivity extends BaseActivity {
    public static final String PARAM_COUPON_CODE = "PARAM_COUPON_CODE";

    private SwipeRefreshLayout swipeRefresh;
    /** The coupon the intent names; null on the coupon list itself. */
    protected String couponCode;

    /**
     * Shows the layout and wires its list: at its end, when canLoadMore says so (none loading, more
     * left), load asks for the next page (false); a pull asks for the first (true), as does the start.
     */
    protected void setUpList(int layout, int listId, RecyclerView.Adapter<?> adapter, BooleanSupplier canLoadMore,
                             Consumer<Boolean> load) {
        setContentView(layout);
        // Read here rather than in onCreate, so every subclass gets it by calling setUpList.
        couponCode = getIntent().getStringExtra(PARAM_COUPON_CODE);
        swipeRefresh = findViewById(R.id.swipe_refresh_layout);
        RecyclerView list = findViewById(listId);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        list.addOnScrollListener(new ListEndScrollListener(canLoadMore, () -> load.accept(false)));
        swipeRefresh.setOnRefreshListener(() -> load.accept(true));
        // The first page is requested at once, so subclasses must attach their presenter before
        // calling setUpList.
        load.accept(true);
    }

    @Override
    public void showEmptyState() {
        swipeRefresh.setRefreshing(true);
    }

    @Override
    public void refreshData() {
        swipeRefresh.setRefreshing(false);
    }
}
