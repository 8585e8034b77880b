/*
 * Provides app.di.signup2.SignupPresenterHolder<SignupCallback>. It asks providerProvider for a
 * signupType SignUpTypePresenter and returns what ActivityModule.bindSignupTypePresenter yields,
 * after a non-null check. The factory keeps only its two final fields and computes everything on
 * request.
 */
package app.di2;

import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class SignupTypePresenterFactory implements Provider {
  public final ActivityModule component;

  /**
   * Queried again in each get(); a null provider surfaces as NullPointerException there, not at
   * construction.
   */
  public final Provider<co.classplus.app.ui.common.signupType.SignUpTypePresenter<app.di.signup2.SignupCallback>> providerProvider;

  public SignupTypePresenterFactory(ActivityModule component,
      Provider<co.classplus.app.ui.common.signupType.SignUpTypePresenter<app.di.signup2.SignupCallback>> provider) {
    this.component = component;
    this.providerProvider = provider;
  }

  /**
   * Every call repeats the provider lookup and the module call; nothing is remembered.
   */
  @Override
  public app.di.signup2.SignupPresenterHolder<app.di.signup2.SignupCallback> get() {
    return provideWrapped(component, providerProvider.get());
  }

  public static SignupTypePresenterFactory create(ActivityModule component,
      Provider<co.classplus.app.ui.common.signupType.SignUpTypePresenter<app.di.signup2.SignupCallback>> provider) {
    return new SignupTypePresenterFactory(component, provider);
  }

  /**
   * Static form used when the caller already holds the instance. The result is passed through
   * checkNotNullFromProvides.
   */
  public static app.di.signup2.SignupPresenterHolder<app.di.signup2.SignupCallback> provideWrapped(ActivityModule instance,
      co.classplus.app.ui.common.signupType.SignUpTypePresenter<app.di.signup2.SignupCallback> provider) {
    // A null from the module raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.bindSignupTypePresenter(provider));
  }
}
