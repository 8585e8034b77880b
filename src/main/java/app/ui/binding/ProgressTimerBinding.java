/*
 * Binds the progress-timer fragment layout. inflate creates it without attaching it and attaches
 * it if asked. bind requires an animation view and two text views before building the binding. The
 * two text views are kept as fields and the root is returned by getRoot; bind checks that the
 * animation view is present.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

public final class ProgressTimerBinding implements ViewBinding {
    @NonNull
    public final TextView tvMessage;

    @NonNull
    public final TextView tvMessageDescription;

    @NonNull
    public final ConstraintLayout rootView;

    public ProgressTimerBinding(@NonNull ConstraintLayout rootView,
            @NonNull LottieAnimationView animationView, @NonNull TextView tvMessage,
            @NonNull TextView tvMessageDescription) {
        this.rootView = rootView;
        this.tvMessage = tvMessage;
        this.tvMessageDescription = tvMessageDescription;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProgressTimerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attach false so the returned view is the layout root that bind needs; the
        // parent still supplies the layout params.
        View root = inflater.inflate(co.rios.aeqhq.R.layout.fragment_new_progress_timer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProgressTimerBinding bind(@NonNull View rootView) {
        // A failed lookup leaves the block with the id of the missing view.
        int id;
        missingId: {
            id = co.rios.aeqhq.R.id.animationView;
            // The lookup order decides which id is reported when several are missing:
            // animationView is checked first, so it is named even if both text views are also
            // absent.
            LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
            if (animationView == null) {
                break missingId;
            }

            id = co.rios.aeqhq.R.id.tvMessage;
            TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvMessage == null) {
                break missingId;
            }

            id = co.rios.aeqhq.R.id.tvMessageDescription;
            TextView tvMessageDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvMessageDescription == null) {
                break missingId;
            }

            // The root cast expects a ConstraintLayout at the top of the layout.
            return new ProgressTimerBinding((ConstraintLayout) rootView, animationView, tvMessage,
                    tvMessageDescription);
        }
        // Reached only by a break, with id left on the lookup that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
