/*
 * Declares the signup presenter contract: one call submits the full sign-up form, and another
 * checks a referral code.
 */
package signup;

import app.mvp.BaseView;
import app.mvp.MvpView;

public interface SignupPresenter<V extends BaseView> extends MvpView<V> {

    void signUpUser(int userType, int countryId,String fname, String lname, String email, String mobile, String pass,
                    String referrerCode, long dob, String gender);

    boolean isValidInput(String refferalCode);
}
