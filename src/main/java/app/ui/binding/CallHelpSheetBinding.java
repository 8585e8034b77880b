/*
 * Binds the call-help bottom sheet layout. inflate builds the view tree without attaching it, adds
 * it to the parent if asked, and passes it to bind. bind looks up twelve required children one by
 * one in a fixed order, reusing one id variable for each lookup. It either constructs the binding
 * from the root and every child or throws on the first child it cannot find.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.rios.aeqhq.R;

public final class CallHelpSheetBinding implements ViewBinding {
    @NonNull
    public final ImageView callNowImage;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final LinearLayout llCallHelp;

    @NonNull
    public final LinearLayout llShareWhatsapp;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView tvCallNow;

    @NonNull
    public final TextView tvShareWhatsapp;

    @NonNull
    public final View viewDivider;

    @NonNull
    public final View viewDivider2;

    @NonNull
    public final ImageView whatsapp;

    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Stores each view as given; bind makes sure none is null before this runs.
     */
    public CallHelpSheetBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView callNowImage, @NonNull CardView cardView,
            @NonNull ImageView closeButton, @NonNull LinearLayout llCallHelp,
            @NonNull LinearLayout llShareWhatsapp, @NonNull TextView subtitle,
            @NonNull TextView titleText, @NonNull TextView tvCallNow,
            @NonNull TextView tvShareWhatsapp, @NonNull View viewDivider,
            @NonNull View viewDivider2, @NonNull ImageView whatsapp) {
        this.rootView = rootView;
        this.callNowImage = callNowImage;
        this.cardView = cardView;
        this.closeButton = closeButton;
        this.llCallHelp = llCallHelp;
        this.llShareWhatsapp = llShareWhatsapp;
        this.subtitle = subtitle;
        this.titleText = titleText;
        this.tvCallNow = tvCallNow;
        this.tvShareWhatsapp = tvShareWhatsapp;
        this.viewDivider = viewDivider;
        this.viewDivider2 = viewDivider2;
        this.whatsapp = whatsapp;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CallHelpSheetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attach false so the returned view is the layout root rather than the
        // parent; the parent still provides the layout params.
        View root = inflater.inflate(R.layout.layout_bottomsheet_call_help, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CallHelpSheetBinding bind(@NonNull View rootView) {
        // A failed lookup leaves the block with the id of the missing view.
        int id;
        missingId: {
            id = co.rios.aeqhq.R.id.call_now_image;
            // ViewBindings.findChildViewById searches the views below rootView, not rootView
            // itself, and returns null when no view has the id.
            ImageView callNowImage = ViewBindings.findChildViewById(rootView, id);
            if (callNowImage == null) {
                break missingId;
            }

            id = co.rios.aeqhq.R.id.cardView;
            CardView cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            // Example: if close_button is missing, the first two lookups succeed, id is left
            // holding close_button's value, and the break sends control to the throw, whose
            // message names close_button.
            id = co.rios.aeqhq.R.id.close_button;
            ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = co.rios.aeqhq.R.id.ll_call_help;
            LinearLayout llCallHelp = ViewBindings.findChildViewById(rootView, id);
            if (llCallHelp == null) {
                break missingId;
            }

            id = co.rios.aeqhq.R.id.ll_share_whatsapp;
            LinearLayout llShareWhatsapp = ViewBindings.findChildViewById(rootView, id);
            if (llShareWhatsapp == null) {
                break missingId;
            }

            id = co.rios.aeqhq.R.id.subtitle;
            TextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }

            id = co.rios.aeqhq.R.id.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = co.rios.aeqhq.R.id.tv_call_now;
            TextView tvCallNow = ViewBindings.findChildViewById(rootView, id);
            if (tvCallNow == null) {
                break missingId;
            }

            id = co.rios.aeqhq.R.id.tv_share_whatsapp;
            TextView tvShareWhatsapp = ViewBindings.findChildViewById(rootView, id);
            if (tvShareWhatsapp == null) {
                break missingId;
            }

            id = co.rios.aeqhq.R.id.viewDivider;
            View viewDivider = ViewBindings.findChildViewById(rootView, id);
            if (viewDivider == null) {
                break missingId;
            }

            id = co.rios.aeqhq.R.id.viewDivider2;
            View viewDivider2 = ViewBindings.findChildViewById(rootView, id);
            if (viewDivider2 == null) {
                break missingId;
            }

            id = co.rios.aeqhq.R.id.whatsapp;
            ImageView whatsapp = ViewBindings.findChildViewById(rootView, id);
            if (whatsapp == null) {
                break missingId;
            }

            // Reached only when all twelve lookups returned non-null; the root cast requires the
            // layout's root to be a ConstraintLayout.
            return new CallHelpSheetBinding((ConstraintLayout) rootView, callNowImage, cardView,
                    closeButton, llCallHelp, llShareWhatsapp, subtitle, titleText, tvCallNow,
                    tvShareWhatsapp, viewDivider, viewDivider2, whatsapp);
        }
        // Runs only on the failure path, turning the numeric id into its full resource name for
        // the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
