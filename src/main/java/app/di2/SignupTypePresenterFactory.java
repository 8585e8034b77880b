package app.di2;

import co.classplus.app.ui.common.signupType.SignupTypeView;
import javax.inject.Provider;
import signuptype.SignupCallback;
import signuptype.SignupPresenterHolder;
import dagger.internal.Preconditions;

/**
 * Factory binding a SignupTypeView-typed instance to the SignupPresenterHolder contract through
 * ActivityModule.
 */
public final class SignupTypePresenterFactory implements Provider {
  public final ActivityModule component;

  public final Provider<SignupTypeView<SignupCallback>> providerProvider;

  public SignupTypePresenterFactory(ActivityModule component,
      Provider<SignupTypeView<SignupCallback>> provider) {
    this.component = component;
    this.providerProvider = provider;
  }

  @Override
  public SignupPresenterHolder<SignupCallback> get() {
    // The delegate provider is queried on every call, so this factory adds no caching of its own.
    return provideWrapped(component, providerProvider.get());
  }

  public static SignupTypePresenterFactory create(ActivityModule component,
      Provider<SignupTypeView<SignupCallback>> provider) {
    return new SignupTypePresenterFactory(component, provider);
  }

  /**
   * Static form used when the caller already holds the instance. The result is passed through
   * checkNotNullFromProvides.
   */
  public static SignupPresenterHolder<SignupCallback> provideWrapped(ActivityModule instance,
      SignupTypeView<SignupCallback> provider) {
    return Preconditions.checkNotNullFromProvides(instance.bindSignupTypePresenter(provider));
  }
}
