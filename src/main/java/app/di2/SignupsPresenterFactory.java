package app.di2;

import co.classplus.app.ui.tutor.signups.SignupsScreen;
import javax.inject.Provider;
import signups.SignupsPresenter;
import signups.SignupsView;
import dagger.internal.Preconditions;

/**
 * Factory binding SignupsScreen to the SignupsPresenter contract through ActivityModule.
 */
public final class SignupsPresenterFactory implements Provider {
  public final ActivityModule component;

  public final Provider<SignupsScreen<SignupsView>> providerProvider;

  public SignupsPresenterFactory(ActivityModule component,
      Provider<SignupsScreen<SignupsView>> provider) {
    this.component = component;
    this.providerProvider = provider;
  }

  @Override
  public SignupsPresenter<SignupsView> get() {
    // A new lookup happens on each call, so any reuse comes from providerProvider's scope.
    return provideWrapped(component, providerProvider.get());
  }

  public static SignupsPresenterFactory create(ActivityModule component,
      Provider<SignupsScreen<SignupsView>> provider) {
    return new SignupsPresenterFactory(component, provider);
  }

  /**
   * Static entry point; the result of bindSignupsPresenter passes through checkNotNullFromProvides.
   */
  public static SignupsPresenter<SignupsView> provideWrapped(ActivityModule instance,
      SignupsScreen<SignupsView> provider) {
    return Preconditions.checkNotNullFromProvides(instance.bindSignupsPresenter(provider));
  }
}
