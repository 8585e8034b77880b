/*
 * Binds the grow-scenes screen layout to typed view references. inflate builds the layout and
 * hands its root to bind. bind looks up six child views by id in a fixed order and throws a
 * NullPointerException naming the first id it cannot find. Only the root, the done button, the
 * scenes list and the toolbar are kept as fields. The other three views must still be present for
 * bind to succeed.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.rios.aeqhq.R;

public final class ActivityGrowScenesBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Button doneButton;

    @NonNull
    public final RecyclerView scenesList;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Receives all seven views that bind resolves but stores only four; cvDone and the two text
     * views are not kept in any field.
     */
    public ActivityGrowScenesBinding(@NonNull ConstraintLayout rootView, @NonNull Button doneButton,
            @NonNull CardView cvDone, @NonNull RecyclerView scenesList, @NonNull Toolbar toolbar,
            @NonNull TextView addImageDescText, @NonNull TextView addImageTitleText) {
        this.rootView = rootView;
        this.doneButton = doneButton;
        this.scenesList = scenesList;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityGrowScenesBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the inflated root gets no layout params from a parent and is
        // not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGrowScenesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // False is always passed to the inflater so it returns the inflated root rather than the
        // parent. The parent still supplies layout params, and attaching is done by hand below,
        // which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_grow_scenes, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityGrowScenesBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id for the error below.
        int id;
        // Checks run top to bottom and the first null breaks out, so only that view is reported:
        // with both cv_done and toolbar absent, the message names cv_done.
        missingId: {
            id = R.id.btn_done;
            Button doneButton = ViewBindings.findChildViewById(rootView, id);
            if (doneButton == null) {
                break missingId;
            }

            id = R.id.cv_done;
            CardView cvDone = ViewBindings.findChildViewById(rootView, id);
            if (cvDone == null) {
                break missingId;
            }

            id = R.id.rv_scenes;
            RecyclerView scenesList = ViewBindings.findChildViewById(rootView, id);
            if (scenesList == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_add_image_desc;
            TextView addImageDescText = ViewBindings.findChildViewById(rootView, id);
            if (addImageDescText == null) {
                break missingId;
            }

            id = R.id.tv_add_image_title;
            TextView addImageTitleText = ViewBindings.findChildViewById(rootView, id);
            if (addImageTitleText == null) {
                break missingId;
            }

            // The layout's root must be a ConstraintLayout; any other root type throws
            // ClassCastException here, after all six lookups have succeeded.
            return new ActivityGrowScenesBinding((ConstraintLayout) rootView, doneButton, cvDone,
                    scenesList, toolbar, addImageDescText, addImageTitleText);
        }
        // getResourceName turns the failing numeric id into its full package:type/name form for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
