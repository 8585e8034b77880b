/*
 * Binds an already inflated icon-and-text row view to typed references; it offers only bind, so
 * callers must supply the root themselves. bind finds the icon and the item text by id and throws
 * a NullPointerException naming the first id not found. Only the root and the icon are kept.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import butterknife.R;

public final class ItemIconTextBinding2 implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView icon;

    public ItemIconTextBinding2(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
            @NonNull TextView itemText) {
        this.rootView = rootView;
        this.icon = icon;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemIconTextBinding2 bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id for the error below.
        int id;
        missingId: {
            // The icon id comes from the butterknife R class while item_text comes from the app's
            // R class; both ids must exist in the supplied view for binding to succeed.
            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = co.rios.aeqhq.R.id.item_text;
            TextView itemText = ViewBindings.findChildViewById(rootView, id);
            if (itemText == null) {
                break missingId;
            }

            // itemText is required here but dropped by the constructor, and the root must be a
            // ConstraintLayout or the cast throws ClassCastException.
            return new ItemIconTextBinding2((ConstraintLayout) rootView, icon, itemText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
