/*
 * Wraps the section header layout: a heading text plus filter and sort-type controls. inflate
 * builds the layout detached, optionally attaches it, and passes it to bind. bind reuses the root
 * as container, checks six child IDs in order, and either builds the holder or throws an exception
 * naming the first missing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import co.rios.aeqhq.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SectionItemBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final LinearLayout container;

    public final ImageView ivFilter;

    public final LinearLayout llFilter;

    public final LinearLayout llSortType;

    public final TextView tvHeading;

    /**
     * tvFilter and tvSortType are required by bind but not stored. container and rootView end up
     * as the same LinearLayout.
     */
    public SectionItemBinding(LinearLayout rootView, LinearLayout container, ImageView ivFilter,
            LinearLayout llFilter, LinearLayout llSortType, TextView tvFilter, TextView tvHeading,
            TextView tvSortType) {
        this.rootView = rootView;
        this.container = container;
        this.ivFilter = ivFilter;
        this.llFilter = llFilter;
        this.llSortType = llSortType;
        this.tvHeading = tvHeading;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static SectionItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The layout is inflated detached and added by hand, so the view returned and bound is the
        // section layout itself. parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.item_section, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SectionItemBinding bind(View rootView) {
        int id;
        missingId: {
            // Taking container before id is first assigned compiles because every break follows an
            // assignment to id, so id is definitely set when the message is built. If the root is
            // not a LinearLayout, this cast throws ClassCastException before any lookup.
            LinearLayout container = (LinearLayout) rootView;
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
            // rootView is the same root cast a second time; a root of another type would already
            // have failed at the container cast.
            return new SectionItemBinding((LinearLayout) rootView, container, ivFilter, llFilter, llSortType, tvFilter, tvHeading, tvSortType);
        }
        // Only a break reaches this point, with id naming the first of the six lookups that
        // returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
