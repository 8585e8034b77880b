/*
 * Abstract data-binding base for a swipe-refresh list layout: subclasses pass the binding
 * component, root and local field count on to ViewDataBinding and supply the child views, of which
 * only rootView is stored here.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class SwipeListBinding extends ViewDataBinding {
    public final View rootView;

    public SwipeListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            IncludedLayoutBinding included, TextView noRecords, ImageTextBinding ivText,
            RecyclerView rvList, RecyclerView rvTags, TextView searchTags,
            SwipeRefreshLayout swipeRefresh, View rootView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootView = rootView;
    }
}
