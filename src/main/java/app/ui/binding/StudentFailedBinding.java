/*
 * Binds the failed-session view group. It has only a bind method, because LiveSessionBinding binds
 * it from an existing included view rather than inflating it. bind resolves five required children
 * in order and throws a NullPointerException naming the first missing ID. The constructor keeps
 * the root and four children as fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.rios.aeqhq.R;

public final class StudentFailedBinding implements ViewBinding {
    @NonNull
    public final ImageView ivLogo;

    @NonNull
    public final TextView retrySession;

    @NonNull
    public final TextView tvGoBack;

    @NonNull
    public final TextView tvMessage;

    /**
     * Returned by getRoot. The view passed to bind must be a ConstraintLayout, because bind casts
     * it.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * bottomConfigurationMenu must be present for bind to succeed, but it is not stored.
     */
    public StudentFailedBinding(@NonNull ConstraintLayout rootView,
                                 @NonNull ConstraintLayout bottomConfigurationMenu, @NonNull ImageView ivLogo,
                                 @NonNull TextView retrySession, @NonNull TextView tvGoBack,
                                 @NonNull TextView tvMessage) {
        this.rootView = rootView;
        this.ivLogo = ivLogo;
        this.retrySession = retrySession;
        this.tvGoBack = tvGoBack;
        this.tvMessage = tvMessage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StudentFailedBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out here with id naming the view that was not found.
        missingId: {
            // Checked first, so a layout missing this view reports its ID ahead of any other
            // missing child.
            id = R.id.bottomConfigurationMenu;
            ConstraintLayout bottomConfigurationMenu = ViewBindings.findChildViewById(rootView, id);
            if (bottomConfigurationMenu == null) {
                break missingId;
            }

            id = R.id.ivLogo;
            ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivLogo == null) {
                break missingId;
            }

            id = R.id.retrySession;
            TextView retrySession = ViewBindings.findChildViewById(rootView, id);
            if (retrySession == null) {
                break missingId;
            }

            id = R.id.tvGoBack;
            TextView tvGoBack = ViewBindings.findChildViewById(rootView, id);
            if (tvGoBack == null) {
                break missingId;
            }

            id = R.id.tvMessage;
            TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvMessage == null) {
                break missingId;
            }

            // Reached only when all five children were found.
            return new StudentFailedBinding((ConstraintLayout) rootView, bottomConfigurationMenu,
                    ivLogo, retrySession, tvGoBack, tvMessage);
        }
        // The failing ID becomes its resource name in the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
