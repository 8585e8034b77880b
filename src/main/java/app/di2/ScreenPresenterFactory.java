/*
 * Makes ScreenMvpPresenter<ScreenView> available by taking a ScreenPresenter from providerProvider
 * and returning ActivityModule.bindScreenPresenter's result, which must not be null.
 */
package app.di2;

import javax.inject.Provider;
import screens.ScreenMvpPresenter;
import screens.ScreenPresenter;
import screens.ScreenView;
import dagger.internal.Preconditions;

public final class ScreenPresenterFactory implements Provider {
  public final ActivityModule component;

  /**
   * The constructor does not call this provider; only get() does, so no presenter is requested
   * until the first get().
   */
  public final Provider<ScreenPresenter<ScreenView>> providerProvider;

  public ScreenPresenterFactory(ActivityModule component,
      Provider<ScreenPresenter<ScreenView>> provider) {
    this.component = component;
    this.providerProvider = provider;
  }

  /**
   * Covariant override of the raw Provider's get().
   */
  @Override
  public ScreenMvpPresenter<ScreenView> get() {
    return provideWrapped(component, providerProvider.get());
  }

  public static ScreenPresenterFactory create(ActivityModule component,
      Provider<ScreenPresenter<ScreenView>> provider) {
    return new ScreenPresenterFactory(component, provider);
  }

  /**
   * Static entry point; returns checkNotNullFromProvides applied to the module's binding.
   */
  public static ScreenMvpPresenter<ScreenView> provideWrapped(ActivityModule instance,
      ScreenPresenter<ScreenView> provider) {
    // Throws NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.bindScreenPresenter(provider));
  }
}
