/*
 * Binds a row layout whose root LinearLayout doubles as container and holds one TextView found by
 * R.id.tvName. inflate builds R.layout.layout_options_item and calls bind, which throws a
 * NullPointerException naming the id when that TextView is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.rios.aeqhq.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutOptionsItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Same object as rootView when created by bind, since both come from the one root view.
     */
    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextView tvName;

    public LayoutOptionsItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
            @NonNull TextView tvName) {
        this.rootView = rootView;
        this.container = container;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutOptionsItemBinding bind(@NonNull View rootView) {
        // The cast fails with ClassCastException before the child lookup if the root is not a
        // LinearLayout.
        LinearLayout container = (LinearLayout) rootView;

        int id = R.id.tvName;
        String missingId;
        // Only one child is required, so a single null check replaces the labelled-block chain
        // used for larger layouts.
        TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (tvName == null) {
            missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        return new LayoutOptionsItemBinding((LinearLayout) rootView, container, tvName);
    }

    @NonNull
    public static LayoutOptionsItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_options_item, parent, false);
        // addView runs only when attachToParent is true, after the inflater has built the view
        // unattached.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
