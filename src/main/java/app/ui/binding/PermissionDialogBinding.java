/*
 * Binds a dialog layout whose root is a CardView holding a title, a scrollable message, an accept
 * checkbox and a done text view. The inflate overloads inflate it detached, optionally add it to a
 * parent, and pass the root to bind. bind finds five child views in order and throws a
 * NullPointerException with the first missing ID, so a returned binding never has a null field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.classplus.app.ui.custom.CustomScrollView;
import co.rios.aeqhq.R;

public final class PermissionDialogBinding implements ViewBinding {
    public final CardView root;

    public final CheckBox cbAccept;

    public final CustomScrollView scrollViewMsg;

    public final TextView tvDone;

    public final TextView tvMessage;

    public final TextView tvTitle;

    public PermissionDialogBinding(
        CardView root,
        CheckBox cbAccept,
        CustomScrollView scrollViewMsg,
        TextView tvDone,
        TextView tvMessage,
        TextView tvTitle
    ) {
        this.root = root;
        this.cbAccept = cbAccept;
        this.scrollViewMsg = scrollViewMsg;
        this.tvDone = tvDone;
        this.tvMessage = tvMessage;
        this.tvTitle = tvTitle;
    }

    @Override
    public CardView getRoot() {
        return root;
    }

    public static PermissionDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PermissionDialogBinding inflate(
        LayoutInflater inflater,
        ViewGroup parent,
        boolean attachToParent
    ) {
        // Inflated with attachToRoot false so the CardView itself comes back. It is added to
        // parent by hand only when attachToParent is true, which then needs a non-null parent.
        android.view.View root = inflater.inflate(R.layout.dialog_accept_permission, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PermissionDialogBinding bind(android.view.View rootView) {
        // id holds the view being looked up, for the error message below
        int id;
        // Each typed lookup casts the view it finds, so a view of another class under that ID
        // throws ClassCastException rather than the missing-view error.
        missingId: {
            id = R.id.cb_accept;
            CheckBox cbAccept = ViewBindings.findChildViewById(rootView, id);
            if (cbAccept == null) {
                break missingId;
            }

            id = R.id.scroll_view_msg;
            CustomScrollView scrollViewMsg = ViewBindings.findChildViewById(rootView, id);
            if (scrollViewMsg == null) {
                break missingId;
            }

            id = R.id.tv_done;
            TextView tvDone = ViewBindings.findChildViewById(rootView, id);
            if (tvDone == null) {
                break missingId;
            }

            id = R.id.tv_message;
            TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvMessage == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The CardView cast happens only after all five lookups pass.
            return new PermissionDialogBinding(
                (CardView) rootView,
                cbAccept,
                scrollViewMsg,
                tvDone,
                tvMessage,
                tvTitle
            );
        }
        // If cb_accept is absent, the first lookup breaks at once and the message names cb_accept;
        // no later lookup runs.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
