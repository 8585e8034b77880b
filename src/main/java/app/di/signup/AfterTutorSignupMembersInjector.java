/*
 * Assigns a SignupPresenterHolder typed to SignupCallback, both from the signup2 package, onto an
 * AfterTutorSignupActivity's presenter field through the static injectPresenter. The caller
 * supplies that holder directly, since injectMembers reads no provider.
 */
package app.di.signup;

import co.classplus.app.ui.common.registrationtutor.AfterTutorSignupActivity;

import dagger.MembersInjector;

import app.di.signup2.SignupPresenterHolder;
import app.di.signup2.SignupCallback;

public final class AfterTutorSignupMembersInjector implements MembersInjector<AfterTutorSignupActivity> {
  @Override
  public void injectMembers(AfterTutorSignupActivity instance) {
    // Members are set through the static inject methods.
  }


    public static void injectPresenter(AfterTutorSignupActivity afterTutorSignupActivity, SignupPresenterHolder<SignupCallback> signupPresenterHolder) {
        afterTutorSignupActivity.presenter = signupPresenterHolder;
    }

}
