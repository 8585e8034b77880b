/*
 * Binds the one-time-password screen, a ScrollView root holding an input field, a LoadingButton,
 * and several text views for prompts, errors and headings. inflate inflates the layout detached,
 * passes it to bind, and attaches it to the parent afterwards if asked. bind looks up twelve views
 * in a fixed order and returns a binding only if all of them are found. The first missing view
 * ends the search with a NullPointerException that names it, and the root is cast to ScrollView
 * only when the binding is built.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.classplus.app.ui.common.view.LoadingButton;
import co.rios.aeqhq.R;

public final class OtpFragmentBinding implements ViewBinding {
    /**
     * The layout's root view, cast from rootView when bind builds the binding.
     */
    public final ScrollView root;

    public final EditText etEnterOtp;

    public final ImageView ivOrSign;

    public final LinearLayoutCompat llLoginIssue;

    public final LoadingButton llVerifyOtp;

    public final TextView tvClickHere;

    public final TextView tvEnterNumberEmail;

    public final TextView tvErrorInfo;

    public final TextView tvLoginHeading;

    public final TextView tvResendCta;

    public final TextView tvRetryViaCall;

    public final TextView tvSendAgain;

    public OtpFragmentBinding(
        ScrollView root,
        EditText etEnterOtp,
        ConstraintLayout frame1,
        ImageView ivOrSign,
        LinearLayoutCompat llLoginIssue,
        LoadingButton llVerifyOtp,
        TextView tvClickHere,
        TextView tvEnterNumberEmail,
        TextView tvErrorInfo,
        TextView tvLoginHeading,
        TextView tvResendCta,
        TextView tvRetryViaCall,
        TextView tvSendAgain
    ) {
        this.root = root;
        this.etEnterOtp = etEnterOtp;
        this.ivOrSign = ivOrSign;
        this.llLoginIssue = llLoginIssue;
        this.llVerifyOtp = llVerifyOtp;
        this.tvClickHere = tvClickHere;
        this.tvEnterNumberEmail = tvEnterNumberEmail;
        this.tvErrorInfo = tvErrorInfo;
        this.tvLoginHeading = tvLoginHeading;
        this.tvResendCta = tvResendCta;
        this.tvRetryViaCall = tvRetryViaCall;
        this.tvSendAgain = tvSendAgain;
    }

    @Override
    public ScrollView getRoot() {
        return root;
    }

    /**
     * This is the only entry point that inflates. It needs the inflater and, when attachToParent
     * is true, a parent to add the root to.
     */
    public static OtpFragmentBinding inflate(
        LayoutInflater inflater,
        ViewGroup parent,
        boolean attachToParent
    ) {
        // Passing the parent with attachToRoot false lets the inflater give the root the parent's
        // layout params while still returning the root itself, which bind needs. addView then
        // attaches it, so parent must be non-null whenever attachToParent is true.
        android.view.View root = inflater.inflate(R.layout.fragment_otp, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup reuses id, so after a break id holds exactly the failing ID, and nothing after
     * it was checked.
     */
    public static OtpFragmentBinding bind(android.view.View rootView) {
        // id holds the view being looked up, for the error message below
        int id;
        missingId: {
            id = R.id.et_enter_otp;
            EditText etEnterOtp = ViewBindings.findChildViewById(rootView, id);
            if (etEnterOtp == null) {
                break missingId;
            }

            id = R.id.frame1;
            ConstraintLayout frame1 = ViewBindings.findChildViewById(rootView, id);
            if (frame1 == null) {
                break missingId;
            }

            // The ID keeps its mixed case, iv_or_Sign, and must match the layout exactly.
            id = R.id.iv_or_Sign;
            ImageView ivOrSign = ViewBindings.findChildViewById(rootView, id);
            if (ivOrSign == null) {
                break missingId;
            }

            id = R.id.ll_login_issue;
            LinearLayoutCompat llLoginIssue = ViewBindings.findChildViewById(rootView, id);
            if (llLoginIssue == null) {
                break missingId;
            }

            id = R.id.ll_verify_otp;
            LoadingButton llVerifyOtp = ViewBindings.findChildViewById(rootView, id);
            if (llVerifyOtp == null) {
                break missingId;
            }

            id = R.id.tv_click_here;
            TextView tvClickHere = ViewBindings.findChildViewById(rootView, id);
            if (tvClickHere == null) {
                break missingId;
            }

            id = R.id.tv_enter_number_email;
            TextView tvEnterNumberEmail = ViewBindings.findChildViewById(rootView, id);
            if (tvEnterNumberEmail == null) {
                break missingId;
            }

            id = R.id.tv_error_info;
            TextView tvErrorInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvErrorInfo == null) {
                break missingId;
            }

            id = R.id.tv_login_heading;
            TextView tvLoginHeading = ViewBindings.findChildViewById(rootView, id);
            if (tvLoginHeading == null) {
                break missingId;
            }

            id = R.id.tv_resend_cta;
            TextView tvResendCta = ViewBindings.findChildViewById(rootView, id);
            if (tvResendCta == null) {
                break missingId;
            }

            id = R.id.tv_retry_via_call;
            TextView tvRetryViaCall = ViewBindings.findChildViewById(rootView, id);
            if (tvRetryViaCall == null) {
                break missingId;
            }

            id = R.id.tv_send_again;
            TextView tvSendAgain = ViewBindings.findChildViewById(rootView, id);
            if (tvSendAgain == null) {
                break missingId;
            }

            // The cast happens only after all twelve lookups succeed, so a missing view is
            // reported before a wrong root type can throw ClassCastException.
            return new OtpFragmentBinding(
                (ScrollView) rootView,
                etEnterOtp,
                frame1,
                ivOrSign,
                llLoginIssue,
                llVerifyOtp,
                tvClickHere,
                tvEnterNumberEmail,
                tvErrorInfo,
                tvLoginHeading,
                tvResendCta,
                tvRetryViaCall,
                tvSendAgain
            );
        }
        // getResourceName gives the full name in the form package:id/name; the message ends in
        // id/tv_send_again when only the last lookup fails.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
