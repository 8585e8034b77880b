/*
 * Binds the last-login-details layout. inflate creates the view tree and passes it to bind, which
 * checks that each of seven child IDs is present before calling the constructor. The constructor
 * stores only the root, the continue button, the two line views and the different-user text as
 * fields. bind still requires every looked-up view to exist, so removing any of those IDs from the
 * layout makes bind throw even if no field refers to it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.rios.aeqhq.R;

public final class FragmentLastLoginDetailsBinding implements ViewBinding {
    @NonNull
    public final Button btnContinue;

    @NonNull
    public final View line1;

    @NonNull
    public final View line2;

    @NonNull
    public final TextView loginAsDifferentUser;

    /**
     * Returned by getRoot. bind fills it from the view it was given, cast to ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout rootView;

    public FragmentLastLoginDetailsBinding(@NonNull ConstraintLayout rootView,
                                            @NonNull Button btnContinue,
                                            @NonNull ConstraintLayout guestLoginLayout,
                                            @NonNull ConstraintLayout linearLayout2,
                                            @NonNull TextView label1, @NonNull View line1, @NonNull View line2,
                                            @NonNull TextView enterNumberEmail,
                                            @NonNull TextView loginAsDifferentUser,
                                            @NonNull TextView loginHeading) {
        this.rootView = rootView;
        this.btnContinue = btnContinue;
        this.line1 = line1;
        this.line2 = line2;
        this.loginAsDifferentUser = loginAsDifferentUser;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLastLoginDetailsBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated detached so that layout params come from the parent, and it is
        // attached by addView only when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_last_login_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLastLoginDetailsBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out of this block with id set to the missing ID. The only normal
        // exit is the return at its end.
        missingId: {
            id = R.id.btn_continue;
            Button btnContinue = ViewBindings.findChildViewById(rootView, id);
            if (btnContinue == null) {
                break missingId;
            }

            id = R.id.cl_guest_login;
            ConstraintLayout guestLoginLayout = ViewBindings.findChildViewById(rootView, id);
            if (guestLoginLayout == null) {
                break missingId;
            }

            // linearLayout2 is the root cast to ConstraintLayout, not a child lookup, so it has no
            // null check and does not update id. If the root is some other type, this cast throws
            // ClassCastException before the missing-view path is reached.
            ConstraintLayout linearLayout2 = (ConstraintLayout) rootView;

            id = R.id.label_1;
            TextView label1 = ViewBindings.findChildViewById(rootView, id);
            if (label1 == null) {
                break missingId;
            }

            id = R.id.line_1;
            // Typed as plain View, so any widget class carrying this ID satisfies the lookup.
            View line1 = ViewBindings.findChildViewById(rootView, id);
            if (line1 == null) {
                break missingId;
            }

            id = R.id.line_2;
            View line2 = ViewBindings.findChildViewById(rootView, id);
            if (line2 == null) {
                break missingId;
            }

            id = R.id.tv_enter_number_email;
            TextView enterNumberEmail = ViewBindings.findChildViewById(rootView, id);
            if (enterNumberEmail == null) {
                break missingId;
            }

            id = R.id.tv_login_as_different_user;
            TextView loginAsDifferentUser = ViewBindings.findChildViewById(rootView, id);
            if (loginAsDifferentUser == null) {
                break missingId;
            }

            id = R.id.tv_login_heading;
            TextView loginHeading = ViewBindings.findChildViewById(rootView, id);
            if (loginHeading == null) {
                break missingId;
            }

            // Runs only after all seven child lookups returned non-null. The rootView argument and
            // linearLayout2 are the same object.
            return new FragmentLastLoginDetailsBinding((ConstraintLayout) rootView, btnContinue,
                    guestLoginLayout, linearLayout2, label1, line1, line2, enterNumberEmail,
                    loginAsDifferentUser, loginHeading);
        }
        // Builds the error text from the resource name of whichever ID id held when its lookup
        // failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
