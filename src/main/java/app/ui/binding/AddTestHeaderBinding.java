/*
 * Ties a header layout to typed view references. bind looks up the add button and a dummy view
 * under a given root and requires the root itself to be a LinearLayout. It then builds the binding
 * from those views. A missing child stops the lookups and throws with the resource name of the id
 * that failed, so callers must pass a root inflated from the matching layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import co.rios.aeqhq.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AddTestHeaderBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Button addTestHeaderButton;

    @NonNull
    public final View dummyView;

    /**
     * Always the same object as rootView, because bind passes the root cast to LinearLayout for
     * both arguments.
     */
    @NonNull
    public final LinearLayout containerLayout;

    public AddTestHeaderBinding(@NonNull LinearLayout rootView, @NonNull Button addTestHeaderButton,
                                 @NonNull View dummyView, @NonNull LinearLayout containerLayout) {
        this.rootView = rootView;
        this.addTestHeaderButton = addTestHeaderButton;
        this.dummyView = dummyView;
        this.containerLayout = containerLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AddTestHeaderBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a failed lookup can be reported by name.
        int id;
        // A lookup that returns null breaks out of this block with id still set to that view's id,
        // so the message names the first missing view. For example, if only the dummy view is
        // absent, the message names R.id.dummy_view.
        missingId: {
            id = R.id.button_add_test_header;
            Button addTestHeaderButton = ViewBindings.findChildViewById(rootView, id);
            if (addTestHeaderButton == null) {
                break missingId;
            }

            id = R.id.dummy_view;
            View dummyView = ViewBindings.findChildViewById(rootView, id);
            if (dummyView == null) {
                break missingId;
            }

            LinearLayout containerLayout = (LinearLayout) rootView;

            return new AddTestHeaderBinding((LinearLayout) rootView, addTestHeaderButton, dummyView, containerLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
