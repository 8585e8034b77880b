/*
 * Creates and binds the multilevel folder activity layout, a LinearLayout holding a frame layout
 * and a toolbar. inflate builds the view tree and always passes it to bind. bind checks both
 * children in order and throws naming the first missing one. The resulting binding keeps the
 * toolbar and the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.rios.aeqhq.R;

public final class MultilevelFolderBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final Toolbar toolbar;

    public MultilevelFolderBinding(LinearLayout rootView, FrameLayout frameLayout, Toolbar toolbar) {
        this.rootView = rootView;
        this.toolbar = toolbar;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static MultilevelFolderBinding inflate(LayoutInflater inflater) {
        // Passes a null parent and false, so the root comes back unattached.
        return inflate(inflater, null, false);
    }

    public static MultilevelFolderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing the parent with false lets the inflater give the root layout params suited to
        // that parent without adding it; the adding is done by hand below.
        View root = inflater.inflate(R.layout.activity_multilevel_folder, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    public static MultilevelFolderBinding bind(View rootView) {
        // id of the view being looked up, reported if it is missing
        int i = R.id.frame_layout;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, i);
        if (frameLayout != null) {
            i = R.id.toolbar;
            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, i);
            if (toolbar != null) {
                // Throws ClassCastException if the root view is not a LinearLayout.
                return new MultilevelFolderBinding((LinearLayout) rootView, frameLayout, toolbar);
            }
        }
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
