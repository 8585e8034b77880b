/*
 * Gives a SignupActivity its presenter: injectPresenter writes the passed
 * SignupPresenter<SignupView> into the activity's presenter field, replacing any earlier one.
 */
package signup;

import co.classplus.app.ui.common.signup.SignupActivity;

import dagger.MembersInjector;

public final class SignupActivityInjector implements MembersInjector<SignupActivity> {
  @Override
  public void injectMembers(SignupActivity instance) {
    // The presenter is set through injectPresenter.
  }

  public static void injectPresenter(SignupActivity instance,
      SignupPresenter<SignupView> presenter) {
    instance.presenter = presenter;
  }
}
