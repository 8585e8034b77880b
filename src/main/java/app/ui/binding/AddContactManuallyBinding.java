/*
 * Binds the inflated activity_add_contact_manually layout. inflate creates the view tree without
 * attaching it, adds it to a parent if asked, and hands it to bind. bind finds the required
 * children by id, then either builds the binding or throws an exception naming the first child it
 * could not find. The nested enter-details section is bound through AddContactBinding.bind, so
 * that section's own required views are checked in the same call.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.rios.aeqhq.R;

public final class AddContactManuallyBinding implements ViewBinding {
    @NonNull
    public final AddContactBinding enterDetails;

    @NonNull
    public final LinearLayout rootView;

    /**
     * Only rootView and the nested binding are kept as fields; bind checks every lookup before
     * calling this.
     */
    public AddContactManuallyBinding(@NonNull LinearLayout rootView,
            @NonNull AddContactBinding enterDetails, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.enterDetails = enterDetails;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AddContactManuallyBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and no attach, so the caller must add getRoot() to a view hierarchy
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AddContactManuallyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, because attaching would make it return the
        // parent instead of the new root that bind needs; the parent still supplies the root's
        // layout params, and any adding is done by hand below.
        View root = inflater.inflate(R.layout.activity_add_contact_manually, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AddContactManuallyBinding bind(@NonNull View rootView) {
        // A failed lookup leaves the block with the id of the missing view.
        int id;
        missingId: {
            id = co.rios.aeqhq.R.id.ll_enter_details;
            // Example: if ll_enter_details is absent, id still holds that value when the block is
            // left and the message names it; if it is present but toolbar is absent, id has
            // already moved on to toolbar.
            View enterDetails = ViewBindings.findChildViewById(rootView, id);
            if (enterDetails != null) {
                AddContactBinding binding_enterDetails = AddContactBinding.bind(enterDetails);
                id = co.rios.aeqhq.R.id.toolbar;
                Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
                if (toolbar != null) {
                    // The cast assumes the layout's root is a LinearLayout; any other root type
                    // throws ClassCastException here.
                    return new AddContactManuallyBinding((LinearLayout) rootView, binding_enterDetails, toolbar);
                }
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
