/*
 * Wraps the batches screen layout, whose root is a SwipeRefreshLayout, with typed references to
 * its toolbar and to a nested binding for the included batch layout. The inflate overloads inflate
 * the layout and hand its root to bind. bind looks up each required view and throws a
 * NullPointerException naming the first missing one, so every field of a built instance is set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.rios.aeqhq.R;

public final class AllBatchesBinding implements ViewBinding {
    /**
     * Same object as swipeRefresh, because bind passes the root view for both.
     */
    public final SwipeRefreshLayout root;

    public final BatchLayoutBinding layoutBatch;

    public final SwipeRefreshLayout swipeRefresh;

    public final Toolbar toolbarAllBatches;

    public AllBatchesBinding(
        SwipeRefreshLayout root,
        BatchLayoutBinding layoutBatch,
        SwipeRefreshLayout swipeRefresh,
        Toolbar toolbarAllBatches
    ) {
        this.root = root;
        this.layoutBatch = layoutBatch;
        this.swipeRefresh = swipeRefresh;
        this.toolbarAllBatches = toolbarAllBatches;
    }

    @Override
    public SwipeRefreshLayout getRoot() {
        return root;
    }

    public static AllBatchesBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AllBatchesBinding inflate(
        LayoutInflater inflater,
        ViewGroup parent,
        boolean attachToParent
    ) {
        // attachToRoot stays false so bind gets the layout's own root, not the parent. Attaching
        // is done by hand afterwards, which needs a non-null parent.
        android.view.View root = inflater.inflate(R.layout.activity_all_batches, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AllBatchesBinding bind(android.view.View rootView) {
        // id holds the view being looked up, for the error message below
        int id;
        missingId: {
            id = R.id.layout_batch;
            android.view.View layoutBatch = ViewBindings.findChildViewById(rootView, id);
            if (layoutBatch == null) {
                break missingId;
            }
            BatchLayoutBinding layoutBatchBinding = BatchLayoutBinding.bind(layoutBatch);
            // The root must be a SwipeRefreshLayout, or this cast throws ClassCastException.
            SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;

            id = R.id.toolbar_all_batches;
            Toolbar toolbarAllBatches = ViewBindings.findChildViewById(rootView, id);
            if (toolbarAllBatches == null) {
                break missingId;
            }

            return new AllBatchesBinding(
                swipeRefresh,
                layoutBatchBinding,
                swipeRefresh,
                toolbarAllBatches
            );
        }
        // Reached only through a break, so id names the failed lookup; a missing toolbar, for
        // example, leaves R.id.toolbar_all_batches here.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
