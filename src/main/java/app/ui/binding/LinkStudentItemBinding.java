/*
 * Binds the link-student list item: inflate creates the item view without attaching it and adds it
 * to the parent if asked, and bind checks that the ll_link_student child exists before wrapping
 * the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.rios.aeqhq.R;

public final class LinkStudentItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Only the root is kept as a field; bind has already confirmed the child exists.
     */
    public LinkStudentItemBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout llLinkStudent) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LinkStudentItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_link_student, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LinkStudentItemBinding bind(@NonNull View rootView) {
        // This is the only lookup, so a failure always names ll_link_student, and the id is used
        // directly without a shared variable.
        LinearLayout llLinkStudent = ViewBindings.findChildViewById(rootView, R.id.ll_link_student);
        if (llLinkStudent == null) {
            String missingId = rootView.getResources().getResourceName(R.id.ll_link_student);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The cast expects a LinearLayout at the top of item_link_student.
        return new LinkStudentItemBinding((LinearLayout) rootView, llLinkStudent);
    }
}
