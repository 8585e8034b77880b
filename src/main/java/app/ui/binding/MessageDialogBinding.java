/*
 * Binds a card-shaped message dialog layout with a message, a detail line and two option buttons.
 * inflate creates the layout, adds it to the parent if asked and delegates to bind. bind finds the
 * four TextViews by id in order and throws naming the first one absent. The constructor stores the
 * views in final fields, and getRoot returns the card.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.rios.aeqhq.R;
import co.rios.aeqhq.R;

public final class MessageDialogBinding implements ViewBinding {
    @NonNull
    public final CardView rootView;

    @NonNull
    public final TextView optionLeftButton;

    @NonNull
    public final TextView optionRightButton;

    @NonNull
    public final TextView detailText;

    @NonNull
    public final TextView messageText;

    public MessageDialogBinding(@NonNull CardView rootView, @NonNull TextView optionLeftButton, @NonNull TextView optionRightButton, @NonNull TextView detailText, @NonNull TextView messageText) {
        this.rootView = rootView;
        this.optionLeftButton = optionLeftButton;
        this.optionRightButton = optionRightButton;
        this.detailText = detailText;
        this.messageText = messageText;
    }

    @NonNull
    @Override
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static MessageDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater build the root's layout
        // parameters from parent without attaching it yet.
        View root = inflater.inflate(R.layout.fragment_new_common_portrait_message_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MessageDialogBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.bOptionLeft;
            TextView optionLeftButton = ViewBindings.findChildViewById(rootView, id);
            if (optionLeftButton == null) {
                break missingId;
            }

            id = R.id.bOptionRight;
            TextView optionRightButton = ViewBindings.findChildViewById(rootView, id);
            if (optionRightButton == null) {
                break missingId;
            }

            id = R.id.tvDetail;
            TextView detailText = ViewBindings.findChildViewById(rootView, id);
            if (detailText == null) {
                break missingId;
            }

            id = R.id.tvMessage;
            TextView messageText = ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }

            return new MessageDialogBinding((CardView) rootView, optionLeftButton, optionRightButton, detailText, messageText);
        }
        // Reached only through break; id holds the lookup that failed, and its resource name goes
        // into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
