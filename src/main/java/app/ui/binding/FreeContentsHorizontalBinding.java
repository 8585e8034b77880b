/*
 * Gives typed access to the views of the layout_free_contents_horizontal layout, whose root is a
 * ConstraintLayout. inflate builds the view tree, can add it to a parent, and then hands it to
 * bind. bind looks up each required child by id in a fixed order and throws a NullPointerException
 * naming the first one it cannot find. Callers then reach the views through the public final
 * fields and the root through getRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.rios.aeqhq.R;

/**
 * The fields are final, so a binding keeps pointing at the same views of one inflated tree for its
 * whole life.
 */
public final class FreeContentsHorizontalBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final ImageView ivContentPreview;

    public final ImageView ivPlayIcon;

    public final TextView tvContentTitle;

    public final TextView tvDuration;

    public final TextView tvShowContent;

    /**
     * bind calls this only after every lookup has succeeded, so none of the arguments are null on
     * that path.
     */
    public FreeContentsHorizontalBinding(ConstraintLayout rootView, CardView cardView3,
            ImageView ivContentPreview, ImageView ivPlayIcon, TextView tvContentTitle,
            TextView tvDuration, TextView tvShowContent) {
        this.rootView = rootView;
        this.ivContentPreview = ivContentPreview;
        this.ivPlayIcon = ivPlayIcon;
        this.tvContentTitle = tvContentTitle;
        this.tvDuration = tvDuration;
        this.tvShowContent = tvShowContent;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FreeContentsHorizontalBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false still lets the parent supply layout parameters for the
        // root, while the addView below decides whether it is attached. parent must be non-null
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_free_contents_horizontal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FreeContentsHorizontalBinding bind(View rootView) {
        // id tracks the view being looked up so a missing one can be reported by name.
        int id;
        // Lookups stop at the first miss. Example: if ivPlayIcon is absent, cardView3 and
        // ivContentPreview are found, the break leaves id holding R.id.ivPlayIcon, and later views
        // are never searched.
        missingId: {
            id = R.id.cardView3;
            CardView cardView3 = ViewBindings.findChildViewById(rootView, id);
            if (cardView3 == null) {
                break missingId;
            }

            id = R.id.ivContentPreview;
            ImageView ivContentPreview = ViewBindings.findChildViewById(rootView, id);
            if (ivContentPreview == null) {
                break missingId;
            }

            id = R.id.ivPlayIcon;
            ImageView ivPlayIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivPlayIcon == null) {
                break missingId;
            }

            id = R.id.tvContentTitle;
            TextView tvContentTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvContentTitle == null) {
                break missingId;
            }

            id = R.id.tvDuration;
            TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
            if (tvDuration == null) {
                break missingId;
            }

            id = R.id.tvShowContent;
            TextView tvShowContent = ViewBindings.findChildViewById(rootView, id);
            if (tvShowContent == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a ConstraintLayout; any other root type
            // throws ClassCastException here even when every child was found.
            return new FreeContentsHorizontalBinding((ConstraintLayout) rootView, cardView3,
                    ivContentPreview, ivPlayIcon, tvContentTitle, tvDuration, tvShowContent);
        }
        // getResourceName turns the numeric id into its full package:type/entry name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
