/*
 * Resolves signup.SignupPresenter<SignupView> by taking a SignupPresenterImpl from
 * providerProvider and returning ActivityModule.bindSignupPresenter's non-null result for it. The
 * module and provider are fixed when the factory is made and read on each get().
 */
package app.di2;

import javax.inject.Provider;
import signup.SignupPresenter;
import signup.SignupView;
import dagger.internal.Preconditions;

public final class SignupPresenterFactory implements Provider {
  public final ActivityModule component;

  /**
   * Supplies the implementation handed to bindSignupPresenter; it is invoked once per get().
   */
  public final Provider<co.classplus.app.ui.common.signup.SignupPresenterImpl<signup.SignupView>> providerProvider;

  public SignupPresenterFactory(ActivityModule component,
      Provider<co.classplus.app.ui.common.signup.SignupPresenterImpl<signup.SignupView>> provider) {
    this.component = component;
    this.providerProvider = provider;
  }

  /**
   * The raw Provider implementation permits this covariant SignupPresenter return type.
   */
  @Override
  public SignupPresenter<SignupView> get() {
    return provideWrapped(component, providerProvider.get());
  }

  public static SignupPresenterFactory create(ActivityModule component,
      Provider<co.classplus.app.ui.common.signup.SignupPresenterImpl<signup.SignupView>> provider) {
    return new SignupPresenterFactory(component, provider);
  }

  /**
   * Static entry point; returns checkNotNullFromProvides applied to the module's binding result.
   */
  public static SignupPresenter<SignupView> provideWrapped(ActivityModule instance,
      co.classplus.app.ui.common.signup.SignupPresenterImpl<signup.SignupView> provider) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.bindSignupPresenter(provider));
  }
}
