/*
 * Binds a small points card. bind finds the points icon, the inner RelativeLayout and the points
 * text by id, and it treats the root view itself as the card. It throws naming the first id it
 * cannot find.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.rios.aeqhq.R;

public final class WinCardBinding implements ViewBinding {
    @NonNull
    public final CardView rootView;

    @NonNull
    public final ImageView pointsIcon;

    /**
     * Same object as rootView; bind casts the root once more and passes it for both fields.
     */
    @NonNull
    public final CardView root;

    @NonNull
    public final TextView pointsText;

    /**
     * winCardLayout must be found for bind to succeed but is kept in no field.
     */
    public WinCardBinding(@NonNull CardView rootView, @NonNull ImageView pointsIcon, @NonNull CardView root, @NonNull RelativeLayout winCardLayout, @NonNull TextView pointsText) {
        this.rootView = rootView;
        this.pointsIcon = pointsIcon;
        this.root = root;
        this.pointsText = pointsText;
    }

    @NonNull
    @Override
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static WinCardBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.ivWinCardPoints;
            ImageView pointsIcon = ViewBindings.findChildViewById(rootView, id);
            if (pointsIcon == null) {
                break missingId;
            }

            // No lookup here: the root itself is the CardView, so this cast fails with
            // ClassCastException before any later id is checked.
            CardView root = (CardView) rootView;

            id = R.id.rlWinCard;
            RelativeLayout winCardLayout = ViewBindings.findChildViewById(rootView, id);
            if (winCardLayout == null) {
                break missingId;
            }

            id = R.id.tvWinCardPoints;
            TextView pointsText = ViewBindings.findChildViewById(rootView, id);
            if (pointsText == null) {
                break missingId;
            }

            return new WinCardBinding((CardView) rootView, pointsIcon, root, winCardLayout, pointsText);
        }
        // id is the last one tried, for example R.id.tvWinCardPoints when the first two lookups
        // succeeded.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
