package co.classplus.app.ui.base;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.function.BooleanSupplier;

/**
 * A paged list's scroll listener: when the list is scrolled to its last item and canLoadMore says
 * so (none loading, more left), it asks for the next page.
 */
public final class ListEndScrollListener extends RecyclerView.OnScrollListener {
    private final BooleanSupplier canLoadMore;
    private final Runnable loadMore;

    public ListEndScrollListener(BooleanSupplier canLoadMore, Runnable loadMore) {
        this.canLoadMore = canLoadMore;
        this.loadMore = loadMore;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // The cast needs a LinearLayoutManager or a subclass; any other layout manager throws
        // ClassCastException here.
        LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
        RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
        // Fires when the last visible position is the final item, for example position 19 of 20
        // items. onScrolled repeats at the end, so canLoadMore must turn false while a page loads.
        if (manager != null && adapter != null && manager.findLastVisibleItemPosition() + 1 == adapter.getItemCount()
                && canLoadMore.getAsBoolean()) {
            loadMore.run();
        }
    }
}
