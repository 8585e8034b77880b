/*
 * Binds the tutor message layout from a view the caller has already inflated: bind requires the
 * tutor logo image and then the message text, and either wraps them with the ConstraintLayout root
 * or throws naming the first missing id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TutorMessageBinding implements ViewBinding {
    @NonNull
    public final ImageView ivTutorLogo;

    @NonNull
    public final TextView tvMessages;

    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Expects non-null views, which bind ensures by checking each lookup first.
     */
    public TutorMessageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivTutorLogo,
            @NonNull TextView tvMessages) {
        this.rootView = rootView;
        this.ivTutorLogo = ivTutorLogo;
        this.tvMessages = tvMessages;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TutorMessageBinding bind(@NonNull View rootView) {
        // A failed lookup leaves the block with the id of the missing view.
        int id;
        missingId: {
            id = co.rios.aeqhq.R.id.ivTutorLogo;
            // If both views are missing, only ivTutorLogo is reported, because the break happens
            // at the first failure.
            ImageView ivTutorLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivTutorLogo == null) {
                break missingId;
            }

            id = co.rios.aeqhq.R.id.tvMessages;
            TextView tvMessages = ViewBindings.findChildViewById(rootView, id);
            if (tvMessages == null) {
                break missingId;
            }

            // The root cast requires a ConstraintLayout; any other root throws ClassCastException.
            return new TutorMessageBinding((ConstraintLayout) rootView, ivTutorLogo, tvMessages);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
