/*
 * Binds the attach-options bottom sheet layout. Callers use either inflate overload or call bind
 * directly on an existing root. bind looks up seven required children, throwing a
 * NullPointerException with the resource name of the first one missing. The constructor keeps the
 * root, the close icon, the three option rows and the cancel button as fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.rios.aeqhq.R;

public final class LayoutBottomSheetAttachBinding implements ViewBinding {
    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final LinearLayout llDoc;

    @NonNull
    public final LinearLayout llImage;

    @NonNull
    public final LinearLayout llVoiceMemo;

    @NonNull
    public final Button tvCancel;

    /**
     * Returned by getRoot. It is filled from the root passed to bind, cast to LinearLayout.
     */
    @NonNull
    public final LinearLayout rootView;

    /**
     * llHeader and tvOptionHeader must exist for bind to succeed, but the constructor does not
     * store them.
     */
    public LayoutBottomSheetAttachBinding(@NonNull LinearLayout rootView,
                                           @NonNull ImageView ivClose, @NonNull LinearLayout llDoc,
                                           @NonNull LinearLayout llHeader, @NonNull LinearLayout llImage,
                                           @NonNull LinearLayout llVoiceMemo, @NonNull Button tvCancel,
                                           @NonNull TextView tvOptionHeader) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.llDoc = llDoc;
        this.llImage = llImage;
        this.llVoiceMemo = llVoiceMemo;
        this.tvCancel = tvCancel;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutBottomSheetAttachBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attachment, so the root gets no parent-derived
        // layout params and is left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutBottomSheetAttachBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with false gives the root parent-derived layout params. Attachment is
        // left to the addView call below.
        View root = inflater.inflate(R.layout.layout_bottom_sheet_attach_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutBottomSheetAttachBinding bind(@NonNull View rootView) {
        int id;
        // Any failed lookup breaks out of this block with id still set to the missing ID.
        missingId: {
            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.ll_doc;
            LinearLayout llDoc = ViewBindings.findChildViewById(rootView, id);
            if (llDoc == null) {
                break missingId;
            }

            // The header row is checked here even though no field exposes it, so deleting it from
            // the layout makes bind throw.
            id = R.id.ll_header;
            LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
            if (llHeader == null) {
                break missingId;
            }

            id = R.id.ll_image;
            LinearLayout llImage = ViewBindings.findChildViewById(rootView, id);
            if (llImage == null) {
                break missingId;
            }

            id = R.id.ll_voice_memo;
            LinearLayout llVoiceMemo = ViewBindings.findChildViewById(rootView, id);
            if (llVoiceMemo == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            // tvCancel is looked up as a Button despite its name, so the view with this ID must be
            // a Button or one of its subclasses.
            Button tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_option_header;
            TextView tvOptionHeader = ViewBindings.findChildViewById(rootView, id);
            if (tvOptionHeader == null) {
                break missingId;
            }

            // Reached only when all seven lookups succeeded.
            return new LayoutBottomSheetAttachBinding((LinearLayout) rootView, ivClose, llDoc,
                    llHeader, llImage, llVoiceMemo, tvCancel, tvOptionHeader);
        }
        // The missing ID is converted to its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
