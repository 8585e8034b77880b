/*
 * Binds an already inflated filter-and-sort header whose root is a LinearLayout, giving typed
 * access to its icon, heading, sort label and two containers. There is no inflate method here, so
 * the caller inflates the layout and passes its root to bind. bind casts the root first, then
 * looks up six child views in order. The first one missing aborts with a NullPointerException
 * naming its ID.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.rios.aeqhq.R;

public final class FilterSortBinding implements ViewBinding {
    /**
     * root and rootFilter are the same view, because bind passes the cast root for both.
     */
    public final LinearLayout root;

    public final LinearLayout rootFilter;

    public final ImageView ivFilter;

    public final LinearLayout llFilter;

    public final LinearLayout llSortType;

    public final TextView tvHeading;

    public final TextView tvSortType;

    public FilterSortBinding(
        LinearLayout root,
        LinearLayout rootFilter,
        ImageView ivFilter,
        LinearLayout llFilter,
        LinearLayout llSortType,
        TextView tvFilter,
        TextView tvHeading,
        TextView tvSortType
    ) {
        this.root = root;
        this.rootFilter = rootFilter;
        this.ivFilter = ivFilter;
        this.llFilter = llFilter;
        this.llSortType = llSortType;
        this.tvHeading = tvHeading;
        this.tvSortType = tvSortType;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static FilterSortBinding bind(android.view.View rootView) {
        // The cast happens before any lookup, so a root that is not a LinearLayout throws
        // ClassCastException before missing views are checked.
        LinearLayout rootFilter = (LinearLayout) rootView;

        // id holds the view being looked up, for the error message below
        int id;
        missingId: {
            id = R.id.iv_filter;
            ImageView ivFilter = ViewBindings.findChildViewById(rootView, id);
            if (ivFilter == null) {
                break missingId;
            }

            id = R.id.ll_filter;
            LinearLayout llFilter = ViewBindings.findChildViewById(rootView, id);
            if (llFilter == null) {
                break missingId;
            }

            id = R.id.ll_sort_type;
            LinearLayout llSortType = ViewBindings.findChildViewById(rootView, id);
            if (llSortType == null) {
                break missingId;
            }

            id = R.id.tv_filter;
            TextView tvFilter = ViewBindings.findChildViewById(rootView, id);
            if (tvFilter == null) {
                break missingId;
            }

            id = R.id.tv_heading;
            TextView tvHeading = ViewBindings.findChildViewById(rootView, id);
            if (tvHeading == null) {
                break missingId;
            }

            id = R.id.tv_sort_type;
            TextView tvSortType = ViewBindings.findChildViewById(rootView, id);
            if (tvSortType == null) {
                break missingId;
            }

            return new FilterSortBinding(rootFilter, rootFilter, ivFilter, llFilter,
                llSortType, tvFilter, tvHeading, tvSortType);
        }
        // id is the last value assigned before the break. If only tv_heading is absent, the four
        // earlier lookups pass and the message names tv_heading.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
