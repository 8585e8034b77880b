/*
 * Binds an already inflated side-drawer profile panel whose root is a LinearLayout. It gives typed
 * access to profile pictures, name and label text, a sign-up button, a list of drawer options and
 * several row containers. There is no inflate method, so the caller inflates the layout and passes
 * its root to bind. bind looks up seventeen child views one by one and stops at the first missing
 * one, throwing a NullPointerException that names its ID. Only when all are found does it build
 * the binding, using the cast root both as root and as the content container.
 */
package app.ui.binding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.rios.aeqhq.R;

import com.github.siyamed.shapeimageview.CircularImageView;

public final class ProfileDrawerBinding implements ViewBinding {
    /**
     * The cast rootView; bind passes this same view again as llContent.
     */
    public final LinearLayout root;

    public final Button btSignUp;

    public final CircularImageView civDp;

    public final CircularImageView civStudentDp;

    public final ImageView ivShareOnFb;

    public final LinearLayout llChangeStudent;

    public final LinearLayout llGuestLogin;

    public final LinearLayout llShareOnFbHyperlink;

    public final LinearLayout llTutorProInfo;

    public final RelativeLayout rlPurchasePremium;

    public final RelativeLayout rlShareOnFb;

    public final RecyclerView rvDrawerOptions;

    public final TextView tvAboutUser;

    public final TextView tvLabel;

    public final TextView tvName;

    public final TextView tvRenewDate;

    /**
     * Argument order matches the lookup order in bind, with the root first, so a change to one
     * needs the same change to the other.
     */
    public ProfileDrawerBinding(
        LinearLayout root,
        Button btSignUp,
        CircularImageView civDp,
        CircularImageView civStudentDp,
        ImageView ivShareOnFb,
        LinearLayout llChangeStudent,
        LinearLayout llContent,
        LinearLayout llGuestLogin,
        LinearLayout llShareOnFbHyperlink,
        LinearLayout llTutorProInfo,
        RelativeLayout rlPurchasePremium,
        RelativeLayout rlShareOnFb,
        RecyclerView rvDrawerOptions,
        TextView tvAboutUser,
        TextView tvAddStudent,
        TextView tvLabel,
        TextView tvName,
        TextView tvPurchasePremium,
        TextView tvRenewDate
    ) {
        this.root = root;
        this.btSignUp = btSignUp;
        this.civDp = civDp;
        this.civStudentDp = civStudentDp;
        this.ivShareOnFb = ivShareOnFb;
        this.llChangeStudent = llChangeStudent;
        this.llGuestLogin = llGuestLogin;
        this.llShareOnFbHyperlink = llShareOnFbHyperlink;
        this.llTutorProInfo = llTutorProInfo;
        this.rlPurchasePremium = rlPurchasePremium;
        this.rlShareOnFb = rlShareOnFb;
        this.rvDrawerOptions = rvDrawerOptions;
        this.tvAboutUser = tvAboutUser;
        this.tvLabel = tvLabel;
        this.tvName = tvName;
        this.tvRenewDate = tvRenewDate;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * All lookups share id, so after a break id holds the one that failed, and nothing after it
     * was checked.
     */
    public static ProfileDrawerBinding bind(android.view.View rootView) {
        // id holds the view being looked up, for the error message below
        int id;
        missingId: {
            // The ID is bt_signUp with a capital U; a layout ID spelled differently fails this
            // lookup.
            id = R.id.bt_signUp;
            Button btSignUp = ViewBindings.findChildViewById(rootView, id);
            if (btSignUp == null) {
                break missingId;
            }

            id = R.id.civ_dp;
            CircularImageView civDp = ViewBindings.findChildViewById(rootView, id);
            if (civDp == null) {
                break missingId;
            }

            id = R.id.civ_student_dp;
            CircularImageView civStudentDp = ViewBindings.findChildViewById(rootView, id);
            if (civStudentDp == null) {
                break missingId;
            }

            id = R.id.iv_share_on_fb;
            ImageView ivShareOnFb = ViewBindings.findChildViewById(rootView, id);
            if (ivShareOnFb == null) {
                break missingId;
            }

            id = R.id.ll_change_student;
            LinearLayout llChangeStudent = ViewBindings.findChildViewById(rootView, id);
            if (llChangeStudent == null) {
                break missingId;
            }

            // This is not a lookup: the content container is the root itself, cast here. Because
            // the cast sits between lookups, a root that is not a LinearLayout throws
            // ClassCastException only after the first five views were found.
            LinearLayout llContent = (LinearLayout) rootView;

            id = R.id.ll_guest_login;
            LinearLayout llGuestLogin = ViewBindings.findChildViewById(rootView, id);
            if (llGuestLogin == null) {
                break missingId;
            }

            id = R.id.ll_share_on_fb_hyperlink;
            LinearLayout llShareOnFbHyperlink = ViewBindings.findChildViewById(rootView, id);
            if (llShareOnFbHyperlink == null) {
                break missingId;
            }

            id = R.id.ll_tutor_pro_info;
            LinearLayout llTutorProInfo = ViewBindings.findChildViewById(rootView, id);
            if (llTutorProInfo == null) {
                break missingId;
            }

            id = R.id.rl_purchase_premium;
            RelativeLayout rlPurchasePremium = ViewBindings.findChildViewById(rootView, id);
            if (rlPurchasePremium == null) {
                break missingId;
            }

            id = R.id.rl_share_on_fb;
            RelativeLayout rlShareOnFb = ViewBindings.findChildViewById(rootView, id);
            if (rlShareOnFb == null) {
                break missingId;
            }

            id = R.id.rv_drawer_options;
            // The view under this ID must be a RecyclerView, or a subclass of it, for the typed
            // lookup to succeed.
            RecyclerView rvDrawerOptions = ViewBindings.findChildViewById(rootView, id);
            if (rvDrawerOptions == null) {
                break missingId;
            }

            id = R.id.tv_about_user;
            TextView tvAboutUser = ViewBindings.findChildViewById(rootView, id);
            if (tvAboutUser == null) {
                break missingId;
            }

            id = R.id.tv_add_student;
            TextView tvAddStudent = ViewBindings.findChildViewById(rootView, id);
            if (tvAddStudent == null) {
                break missingId;
            }

            id = R.id.tv_label;
            TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvLabel == null) {
                break missingId;
            }

            // The search starts at rootView, so only a tv_name inside this layout can satisfy it.
            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_purchase_premium;
            TextView tvPurchasePremium = ViewBindings.findChildViewById(rootView, id);
            if (tvPurchasePremium == null) {
                break missingId;
            }

            id = R.id.tv_renew_date;
            TextView tvRenewDate = ViewBindings.findChildViewById(rootView, id);
            if (tvRenewDate == null) {
                break missingId;
            }

            // llContent appears twice, as the root argument and as the llContent argument, so
            // getRoot returns the container itself.
            return new ProfileDrawerBinding(llContent, btSignUp, civDp, civStudentDp,
                ivShareOnFb, llChangeStudent, llContent, llGuestLogin, llShareOnFbHyperlink,
                llTutorProInfo, rlPurchasePremium, rlShareOnFb, rvDrawerOptions, tvAboutUser,
                tvAddStudent, tvLabel, tvName, tvPurchasePremium, tvRenewDate);
        }
        // Example: with ll_guest_login missing, the five views before it and the root cast
        // succeed, id is R.id.ll_guest_login, and the message ends with id/ll_guest_login.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
