/*
 * Holds typed references to the views of an alternative-login layout whose root is a LinearLayout.
 * The static bind method looks up each required child by id in a fixed order, stops at the first
 * one that is absent and throws with that id's resource name. Only when every lookup succeeds does
 * it call the constructor, which keeps some of the found views as public fields. getRoot returns
 * the root that was given to bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.rios.aeqhq.R;

import com.otpless.views.WhatsappLoginButton;

public final class AlternativeLoginBinding implements ViewBinding {
    public final CardView cvTruecallerLogin;
    public final WhatsappLoginButton cvWhatsappLogin;
    public final View line1;
    public final View line2;
    public final LinearLayout rootView;
    public final TextView tvUseAnotherMethod;

    /**
     * Fields are non-null whenever the instance comes from bind, because bind checks each view
     * before calling here.
     */
    public AlternativeLoginBinding(LinearLayout rootView, ConstraintLayout clAlternativeLogin, CardView cvTruecallerLogin, WhatsappLoginButton cvWhatsappLogin, TextView label1, View line1, View line2, TextView tvLoginHeading, TextView tvTruecallerLogin, TextView tvUseAnotherMethod, TextView tvVerify) {
        this.rootView = rootView;
        this.cvTruecallerLogin = cvTruecallerLogin;
        this.cvWhatsappLogin = cvWhatsappLogin;
        this.line1 = line1;
        this.line2 = line2;
        this.tvUseAnotherMethod = tvUseAnotherMethod;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static AlternativeLoginBinding bind(View rootView) {
        // id of the view being looked up, reported if it is missing
        int i = R.id.cl_alternative_login;
        ConstraintLayout clAlternativeLogin = (ConstraintLayout) ViewBindings.findChildViewById(rootView, i);
        if (clAlternativeLogin != null) {
            i = R.id.cv_truecaller_login;
            CardView cvTruecallerLogin = (CardView) ViewBindings.findChildViewById(rootView, i);
            if (cvTruecallerLogin != null) {
                i = R.id.cv_whatsapp_login;
                WhatsappLoginButton cvWhatsappLogin = (WhatsappLoginButton) ViewBindings.findChildViewById(rootView, i);
                if (cvWhatsappLogin != null) {
                    i = R.id.label_1;
                    TextView label1 = (TextView) ViewBindings.findChildViewById(rootView, i);
                    View line1;
                    View line2;
                    // The short-circuit && keeps i in step with the failing lookup. If label_1 is
                    // null, i still holds label_1. If line_1 is found but line_2 is not, i was
                    // last set to line_2, so the message names line_2.
                    if (label1 != null && (line1 = ViewBindings.findChildViewById(rootView, (i = R.id.line_1))) != null && (line2 = ViewBindings.findChildViewById(rootView, (i = R.id.line_2))) != null) {
                        i = R.id.tv_login_heading;
                        TextView tvLoginHeading = (TextView) ViewBindings.findChildViewById(rootView, i);
                        if (tvLoginHeading != null) {
                            i = R.id.tv_truecaller_login;
                            TextView tvTruecallerLogin = (TextView) ViewBindings.findChildViewById(rootView, i);
                            if (tvTruecallerLogin != null) {
                                i = R.id.tv_use_another_method;
                                TextView tvUseAnotherMethod = (TextView) ViewBindings.findChildViewById(rootView, i);
                                if (tvUseAnotherMethod != null) {
                                    i = R.id.tv_verify;
                                    TextView tvVerify = (TextView) ViewBindings.findChildViewById(rootView, i);
                                    if (tvVerify != null) {
                                        // Reached only after all ten child lookups return
                                        // non-null. The cast throws ClassCastException if the root
                                        // view is not a LinearLayout.
                                        return new AlternativeLoginBinding((LinearLayout) rootView, clAlternativeLogin, cvTruecallerLogin, cvWhatsappLogin, label1, line1, line2, tvLoginHeading, tvTruecallerLogin, tvUseAnotherMethod, tvVerify);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the int id into its package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(i);
        // bind never returns null; when any required child is absent, callers get this unchecked
        // exception instead.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
