/*
 * Binds the fragment_callback_request layout to typed references under a ConstraintLayout root: a
 * continue button, two ConstraintLayout sections, a divider, a mobile-number EditText, a call icon
 * and five text views. bind searches the root for twelve ids in a fixed order, stops at the first
 * missing one and throws a NullPointerException that names it. When all twelve are present, bind
 * passes them to the constructor. llEnterNo is required by that search but not stored, so callers
 * get eleven children and the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.rios.aeqhq.R;

public final class FragmentCallbackRequestBinding implements ViewBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;

    @NonNull
    public final androidx.appcompat.widget.AppCompatButton btnContinue;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clCallMe;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clOkay;

    @NonNull
    public final android.view.View divider;

    /**
     * Typed as EditText, so the entered text is read through getText on this reference.
     */
    @NonNull
    public final android.widget.EditText etMobile;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivCall;

    /**
     * One of five TextViews exposed here; each is found by its own id, so their order in the
     * layout does not matter.
     */
    @NonNull
    public final android.widget.TextView tvCcInitial;

    @NonNull
    public final android.widget.TextView tvHeader;

    @NonNull
    public final android.widget.TextView tvReceivedHeader;

    @NonNull
    public final android.widget.TextView tvReceivedMsgSubHeader;

    @NonNull
    public final android.widget.TextView tvSubHeader;

    /**
     * Receives all twelve found children in the order bind looks them up. llEnterNo is accepted
     * only to keep that order and is not stored.
     */
    public FragmentCallbackRequestBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull androidx.appcompat.widget.AppCompatButton btnContinue, @NonNull androidx.constraintlayout.widget.ConstraintLayout clCallMe, @NonNull androidx.constraintlayout.widget.ConstraintLayout clOkay, @NonNull android.view.View divider, @NonNull android.widget.EditText etMobile, @NonNull androidx.appcompat.widget.AppCompatImageView ivCall, @NonNull android.widget.LinearLayout llEnterNo, @NonNull android.widget.TextView tvCcInitial, @NonNull android.widget.TextView tvHeader, @NonNull android.widget.TextView tvReceivedHeader, @NonNull android.widget.TextView tvReceivedMsgSubHeader, @NonNull android.widget.TextView tvSubHeader) {
        this.rootView = rootView;
        this.btnContinue = btnContinue;
        this.clCallMe = clCallMe;
        this.clOkay = clOkay;
        this.divider = divider;
        this.etMobile = etMobile;
        this.ivCall = ivCall;
        this.tvCcInitial = tvCcInitial;
        this.tvHeader = tvHeader;
        this.tvReceivedHeader = tvReceivedHeader;
        this.tvReceivedMsgSubHeader = tvReceivedMsgSubHeader;
        this.tvSubHeader = tvSubHeader;
    }

    @Override
    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCallbackRequestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against parent without attaching so layout params come from the parent. The
        // manual addView that follows requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_callback_request, parent, false);
        if (attachToParent) {
        parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCallbackRequestBinding bind(@NonNull View rootView) {
        // Stops at the first required child that is missing and reports its id.
        int id;
        // Each lookup sets id before searching, so a break leaves id pointing at the child that
        // was not found. For example, a missing etMobile makes the exception name the etMobile id.
        missingId: {
        id = R.id.btn_continue;
        androidx.appcompat.widget.AppCompatButton btnContinue = ViewBindings.findChildViewById(rootView, id);
        if (btnContinue == null) {
            break missingId;
        }

        id = R.id.clCallMe;
        androidx.constraintlayout.widget.ConstraintLayout clCallMe = ViewBindings.findChildViewById(rootView, id);
        if (clCallMe == null) {
            break missingId;
        }

        id = R.id.clOkay;
        androidx.constraintlayout.widget.ConstraintLayout clOkay = ViewBindings.findChildViewById(rootView, id);
        if (clOkay == null) {
            break missingId;
        }

        id = R.id.divider;
        android.view.View divider = ViewBindings.findChildViewById(rootView, id);
        if (divider == null) {
            break missingId;
        }

        id = R.id.etMobile;
        android.widget.EditText etMobile = ViewBindings.findChildViewById(rootView, id);
        if (etMobile == null) {
            break missingId;
        }

        id = R.id.ivCall;
        androidx.appcompat.widget.AppCompatImageView ivCall = ViewBindings.findChildViewById(rootView, id);
        if (ivCall == null) {
            break missingId;
        }

        // llEnterNo must exist for bind to succeed even though the binding never keeps it;
        // removing it from the layout makes bind throw here.
        id = R.id.llEnterNo;
        android.widget.LinearLayout llEnterNo = ViewBindings.findChildViewById(rootView, id);
        if (llEnterNo == null) {
            break missingId;
        }

        id = R.id.tvCcInitial;
        android.widget.TextView tvCcInitial = ViewBindings.findChildViewById(rootView, id);
        if (tvCcInitial == null) {
            break missingId;
        }

        id = R.id.tvHeader;
        android.widget.TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
        if (tvHeader == null) {
            break missingId;
        }

        id = R.id.tvReceivedHeader;
        android.widget.TextView tvReceivedHeader = ViewBindings.findChildViewById(rootView, id);
        if (tvReceivedHeader == null) {
            break missingId;
        }

        id = R.id.tvReceivedMsgSubHeader;
        android.widget.TextView tvReceivedMsgSubHeader = ViewBindings.findChildViewById(rootView, id);
        if (tvReceivedMsgSubHeader == null) {
            break missingId;
        }

        id = R.id.tvSubHeader;
        android.widget.TextView tvSubHeader = ViewBindings.findChildViewById(rootView, id);
        if (tvSubHeader == null) {
            break missingId;
        }

        // The root cast happens last, so a root of another type fails with ClassCastException only
        // after every child was found.
        return new FragmentCallbackRequestBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, btnContinue, clCallMe, clOkay, divider, etMobile, ivCall, llEnterNo, tvCcInitial, tvHeader, tvReceivedHeader, tvReceivedMsgSubHeader, tvSubHeader);
        }
        // Reached only through a break; the resource name of the last searched id goes into the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
