/*
 * Binds the views of a go-back message layout rooted at a ConstraintLayout. bind looks up
 * bottomConfigurationMenu, ivLogo, tvGoBack and tvMessage in that order and throws naming the
 * first absent one. Otherwise it builds the binding, which keeps the logo, both text views and the
 * root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.rios.aeqhq.R;

public final class GoBackMessageBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView ivLogo;
    public final TextView tvGoBack;
    public final TextView tvMessage;

    public GoBackMessageBinding(ConstraintLayout rootView, ConstraintLayout bottomConfigurationMenu, ImageView ivLogo, TextView tvGoBack, TextView tvMessage) {
        this.rootView = rootView;
        this.ivLogo = ivLogo;
        this.tvGoBack = tvGoBack;
        this.tvMessage = tvMessage;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static GoBackMessageBinding bind(View rootView) {
        // id of the view being looked up, reported if it is missing
        int i = R.id.bottomConfigurationMenu;
        // The lookup passes the literal id rather than i, but i is set to the same id just before,
        // so a failure still reports the matching name.
        ConstraintLayout bottomConfigurationMenu = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.bottomConfigurationMenu);
        if (bottomConfigurationMenu != null) {
            i = R.id.ivLogo;
            ImageView ivLogo = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivLogo);
            if (ivLogo != null) {
                i = R.id.tvGoBack;
                TextView tvGoBack = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvGoBack);
                if (tvGoBack != null) {
                    i = R.id.tvMessage;
                    TextView tvMessage = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvMessage);
                    if (tvMessage != null) {
                        // Throws ClassCastException if the root view is not a ConstraintLayout.
                        return new GoBackMessageBinding((ConstraintLayout) rootView, bottomConfigurationMenu, ivLogo, tvGoBack, tvMessage);
                    }
                }
            }
        }
        // i holds the last id tried. For example, if ivLogo is found and tvGoBack is not, i is
        // tvGoBack's id.
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
