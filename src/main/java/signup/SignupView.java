/*
 * Declares the signup view callbacks: one for a form error, one for success.
 */
package signup;

import app.mvp.BaseView;

public interface SignupView extends BaseView {

    void showFormError();

    void onSignupSuccess();
}
