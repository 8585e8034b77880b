/*
 * Makes signups.SignupsMvpPresenter<SignupsView> injectable. get() fetches the tutor
 * SignupsPresenter from providerProvider, and provideWrapped returns
 * ActivityModule.bindSignupsPresenter's result for it once that result is known to be non-null.
 */
package app.di2;

import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class SignupsPresenterFactory implements Provider {
  public final ActivityModule component;

  /**
   * Stored without a null check and read only in get().
   */
  public final Provider<co.classplus.app.ui.tutor.signups.SignupsPresenter<signups.SignupsView>> providerProvider;

  public SignupsPresenterFactory(ActivityModule component,
      Provider<co.classplus.app.ui.tutor.signups.SignupsPresenter<signups.SignupsView>> provider) {
    this.component = component;
    this.providerProvider = provider;
  }

  /**
   * A narrower return type than Object is allowed because Provider is implemented raw.
   */
  @Override
  public signups.SignupsMvpPresenter<signups.SignupsView> get() {
    return provideWrapped(component, providerProvider.get());
  }

  public static SignupsPresenterFactory create(ActivityModule component,
      Provider<co.classplus.app.ui.tutor.signups.SignupsPresenter<signups.SignupsView>> provider) {
    return new SignupsPresenterFactory(component, provider);
  }

  /**
   * Static entry point; the result of bindSignupsPresenter passes through checkNotNullFromProvides.
   */
  public static signups.SignupsMvpPresenter<signups.SignupsView> provideWrapped(ActivityModule instance,
      co.classplus.app.ui.tutor.signups.SignupsPresenter<signups.SignupsView> provider) {
    // Throws NullPointerException on a null binding.
    return Preconditions.checkNotNullFromProvides(instance.bindSignupsPresenter(provider));
  }
}
