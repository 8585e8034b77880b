package app.di.signup;

import co.classplus.app.ui.common.registrationtutor.AfterTutorSignupActivity;

import dagger.MembersInjector;

import tutorsignup.SignupPresenterHolder;
import tutorsignup.SignupView;

public final class AfterTutorSignupMembersInjector implements MembersInjector<AfterTutorSignupActivity> {

    /**
     * Assigns the holder directly to the activity's presenter field, which must stay visible to
     * this package.
     */
    public static void injectPresenter(AfterTutorSignupActivity afterTutorSignupActivity, SignupPresenterHolder<SignupView> signupPresenterHolder) {
        afterTutorSignupActivity.presenter = signupPresenterHolder;
    }

}
