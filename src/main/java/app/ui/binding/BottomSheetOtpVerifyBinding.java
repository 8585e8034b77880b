/*
 * Gives typed access to the views of the OTP-verification bottom-sheet layout, so callers avoid
 * repeated lookups. inflate builds the view tree and hands it to bind. bind looks up each required
 * child by ID and only then calls the constructor, which just stores the references. If any
 * required child is absent, bind throws a NullPointerException naming the missing resource, so a
 * constructed binding never holds a null view. getRoot returns the top ConstraintLayout, which is
 * the same object stored in contentLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.classplus.app.ui.common.view.LoadingButton;
import co.rios.aeqhq.R;

public final class BottomSheetOtpVerifyBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final EditText otpInput;

    @NonNull
    public final ImageView verifyBack;

    @NonNull
    public final LoadingButton verifyButton;

    @NonNull
    public final TextView enterNumberEmail;

    @NonNull
    public final TextView errorInfo;

    @NonNull
    public final TextView loginHeading;

    @NonNull
    public final TextView resendCta;

    @NonNull
    public final TextView sendAgain;

    /**
     * Top-level view returned by getRoot. bind fills it by casting the view it is given, so the
     * layout's root must be a ConstraintLayout or bind fails with a ClassCastException instead of
     * the missing-view error.
     */
    @NonNull
    public final ConstraintLayout rootView;

    public BottomSheetOtpVerifyBinding(@NonNull ConstraintLayout rootView,
                                        @NonNull ConstraintLayout contentLayout, @NonNull EditText otpInput,
                                        @NonNull ImageView verifyBack, @NonNull LoadingButton verifyButton,
                                        @NonNull TextView enterNumberEmail, @NonNull TextView errorInfo,
                                        @NonNull TextView loginHeading, @NonNull TextView resendCta,
                                        @NonNull TextView sendAgain) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.otpInput = otpInput;
        this.verifyBack = verifyBack;
        this.verifyButton = verifyButton;
        this.enterNumberEmail = enterNumberEmail;
        this.errorInfo = errorInfo;
        this.loginHeading = loginHeading;
        this.resendCta = resendCta;
        this.sendAgain = sendAgain;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetOtpVerifyBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with false lets the inflater derive layout params from the parent
        // while leaving attachment to the explicit addView below.
        View root = inflater.inflate(R.layout.bottomsheet_otp_verify, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Both inflation paths end in bind, so an inflated layout that lacks a required view fails
        // here exactly as a direct bind call would.
        return bind(root);
    }

    @NonNull
    public static BottomSheetOtpVerifyBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets each failed lookup jump straight to the error path after it, with
        // id still holding the ID that was not found. Only full success returns from inside the
        // block.
        missingId: {
            // contentLayout is the root view itself rather than a looked-up child, so it needs no
            // null check, and it and rootView refer to the same object.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;

            // Each ID is stored in id before its lookup so the error path can name the view that
            // was missing. The lookups run in a fixed order, so when several views are absent only
            // the first one is reported.
            id = R.id.et_enter_otp;
            // ViewBindings.findChildViewById searches the root's descendants and returns null when
            // nothing matches, which is the case the null check catches.
            EditText otpInput = ViewBindings.findChildViewById(rootView, id);
            if (otpInput == null) {
                break missingId;
            }

            id = R.id.iv_verify_back;
            ImageView verifyBack = ViewBindings.findChildViewById(rootView, id);
            if (verifyBack == null) {
                break missingId;
            }

            id = R.id.ll_verify_otp;
            LoadingButton verifyButton = ViewBindings.findChildViewById(rootView, id);
            if (verifyButton == null) {
                break missingId;
            }

            id = R.id.tv_enter_number_email;
            TextView enterNumberEmail = ViewBindings.findChildViewById(rootView, id);
            if (enterNumberEmail == null) {
                break missingId;
            }

            id = R.id.tv_error_info;
            TextView errorInfo = ViewBindings.findChildViewById(rootView, id);
            if (errorInfo == null) {
                break missingId;
            }

            id = R.id.tv_login_heading;
            TextView loginHeading = ViewBindings.findChildViewById(rootView, id);
            if (loginHeading == null) {
                break missingId;
            }

            id = R.id.tv_resend_cta;
            TextView resendCta = ViewBindings.findChildViewById(rootView, id);
            if (resendCta == null) {
                break missingId;
            }

            id = R.id.tv_send_again;
            TextView sendAgain = ViewBindings.findChildViewById(rootView, id);
            if (sendAgain == null) {
                break missingId;
            }

            // Reached only when all eight lookups succeeded. The root is cast again for the
            // rootView parameter.
            return new BottomSheetOtpVerifyBinding((ConstraintLayout) rootView, contentLayout,
                    otpInput, verifyBack, verifyButton, enterNumberEmail, errorInfo, loginHeading,
                    resendCta, sendAgain);
        }
        // getResourceName turns the numeric ID into its full resource name for the message. For
        // example, a missing OTP field is reported under the et_enter_otp entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
