/*
 * Binds the search bar layout from a root that the caller has already inflated, since this class
 * has no inflate method. bind finds the search layout, the SearchView and the label by id, and
 * takes the root itself as the outer container. It throws naming the first child it cannot find.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SearchBarBinding implements ViewBinding {
    @NonNull
    public final LinearLayout layoutSearch;

    @NonNull
    public final LinearLayout layoutContainer;

    @NonNull
    public final SearchView searchView;

    @NonNull
    public final TextView tvSearch;

    @NonNull
    public final LinearLayout rootView;

    /**
     * When built through bind, layoutContainer and rootView are the same view.
     */
    public SearchBarBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutSearch,
            @NonNull LinearLayout layoutContainer, @NonNull SearchView searchView,
            @NonNull TextView tvSearch) {
        this.rootView = rootView;
        this.layoutSearch = layoutSearch;
        this.layoutContainer = layoutContainer;
        this.searchView = searchView;
        this.tvSearch = tvSearch;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchBarBinding bind(@NonNull View rootView) {
        // A failed lookup leaves the block with the id of the missing view.
        int id;
        missingId: {
            id = co.rios.aeqhq.R.id.layout_search;
            LinearLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
            if (layoutSearch == null) {
                break missingId;
            }

            // The root is its own container, so it is taken by cast because findChildViewById
            // never matches the root; id keeps the layout_search value until the next lookup sets
            // it.
            LinearLayout layoutContainer = (LinearLayout) rootView;

            id = co.rios.aeqhq.R.id.search_view;
            SearchView searchView = ViewBindings.findChildViewById(rootView, id);
            if (searchView == null) {
                break missingId;
            }

            id = co.rios.aeqhq.R.id.tv_search;
            TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
            if (tvSearch == null) {
                break missingId;
            }

            // Reached only when all three lookups succeed; rootView must be a LinearLayout for
            // both casts.
            return new SearchBarBinding((LinearLayout) rootView, layoutSearch, layoutContainer,
                    searchView, tvSearch);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
