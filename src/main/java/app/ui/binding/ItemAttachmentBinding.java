/*
 * Binds the attachment item layout inflated from item_practice_test_attachment. inflate creates
 * the views and passes the root to bind. bind resolves six required children in order, stops at
 * the first missing one and throws a NullPointerException naming it. Otherwise it passes all of
 * them to the constructor, which keeps the root and five of the children as fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.rios.aeqhq.R;

public final class ItemAttachmentBinding implements ViewBinding {
    @NonNull
    public final LinearLayout attachmentLayout;

    @NonNull
    public final ImageView attachmentType;

    @NonNull
    public final ImageView removeAttachment;

    @NonNull
    public final TextView attachmentName;

    @NonNull
    public final View separator;

    /**
     * getRoot returns this root. bind requires the inflated root to be a LinearLayout, because of
     * its cast on success.
     */
    @NonNull
    public final LinearLayout rootView;

    /**
     * attachmentCard is accepted and checked by bind but is not kept as a field.
     */
    public ItemAttachmentBinding(@NonNull LinearLayout rootView,
                                  @NonNull CardView attachmentCard, @NonNull LinearLayout attachmentLayout,
                                  @NonNull ImageView attachmentType, @NonNull ImageView removeAttachment,
                                  @NonNull TextView attachmentName, @NonNull View separator) {
        this.rootView = rootView;
        this.attachmentLayout = attachmentLayout;
        this.attachmentType = attachmentType;
        this.removeAttachment = removeAttachment;
        this.attachmentName = attachmentName;
        this.separator = separator;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAttachmentBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, then added manually when requested, so bind always receives
        // the layout's own root rather than the parent.
        View root = inflater.inflate(R.layout.item_practice_test_attachment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAttachmentBinding bind(@NonNull View rootView) {
        int id;
        // Each failed null check breaks here with id naming the absent view.
        missingId: {
            // The card is looked up first, so a layout missing it reports the card's ID even if
            // later views are also absent.
            id = R.id.attachmentCard;
            CardView attachmentCard = ViewBindings.findChildViewById(rootView, id);
            if (attachmentCard == null) {
                break missingId;
            }

            id = R.id.attachmentLayout;
            LinearLayout attachmentLayout = ViewBindings.findChildViewById(rootView, id);
            if (attachmentLayout == null) {
                break missingId;
            }

            id = R.id.iv_attachment_type;
            ImageView attachmentType = ViewBindings.findChildViewById(rootView, id);
            if (attachmentType == null) {
                break missingId;
            }

            id = R.id.iv_remove_attachment;
            ImageView removeAttachment = ViewBindings.findChildViewById(rootView, id);
            if (removeAttachment == null) {
                break missingId;
            }

            id = R.id.tv_attachment_name;
            TextView attachmentName = ViewBindings.findChildViewById(rootView, id);
            if (attachmentName == null) {
                break missingId;
            }

            id = R.id.viewSeparator;
            // separator is typed as plain View, so any widget with this ID passes.
            View separator = ViewBindings.findChildViewById(rootView, id);
            if (separator == null) {
                break missingId;
            }

            // Reached only after all six children were found. The root is cast to LinearLayout
            // here.
            return new ItemAttachmentBinding((LinearLayout) rootView, attachmentCard, attachmentLayout,
                    attachmentType, removeAttachment, attachmentName, separator);
        }
        // Resolves the numeric ID that failed into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
