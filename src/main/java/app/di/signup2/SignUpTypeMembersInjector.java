/*
 * Dagger members injector for SignUpTypeActivity: each injectMembers call takes one
 * SignupPresenterHolder<SignupCallback> from the provider and passes it to the static
 * injectPresenter, which assigns the activity's presenter field; injectPresenter can also be
 * called directly with a value already in hand.
 */
package app.di.signup2;

import co.classplus.app.ui.common.signupType.SignUpTypeActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignUpTypeMembersInjector implements MembersInjector<SignUpTypeActivity> {
  private final Provider<SignupPresenterHolder<SignupCallback>> presenterProvider;

  public SignUpTypeMembersInjector(Provider<SignupPresenterHolder<SignupCallback>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(SignUpTypeActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(SignUpTypeActivity instance, SignupPresenterHolder<SignupCallback> presenter) {
    instance.presenter = presenter;
  }
}
