package app.di2;

import app.wellenia.WelleNiaPresenter;
import app.wellenia.WelleNiaView;
import javax.inject.Provider;
import dagger.internal.Preconditions;

/**
 * Factory exposing WelleNiaPresenter as WelleNiaMvpPresenter. The two types live in
 * different packages.
 */
public final class WelleNiaPresenterFactory implements Provider {
  public final ActivityModule component;

  public final Provider<WelleNiaPresenter<WelleNiaView>> providerProvider;

  public WelleNiaPresenterFactory(ActivityModule component,
      Provider<WelleNiaPresenter<WelleNiaView>> provider) {
    this.component = component;
    this.providerProvider = provider;
  }

  @Override
  public app.wellenia.WelleNiaPresenter2<app.wellenia.WelleNiaView> get() {
    // Resolves providerProvider on each call; the factory itself caches nothing.
    return provideWrapped(component, providerProvider.get());
  }

  public static WelleNiaPresenterFactory create(ActivityModule component,
      Provider<WelleNiaPresenter<WelleNiaView>> provider) {
    return new WelleNiaPresenterFactory(component, provider);
  }

  /**
   * Static entry point; returns checkNotNullFromProvides applied to bindWelleNiaPresenter's result.
   */
  public static app.wellenia.WelleNiaPresenter2<app.wellenia.WelleNiaView> provideWrapped(ActivityModule instance,
      WelleNiaPresenter<WelleNiaView> provider) {
    return Preconditions.checkNotNullFromProvides(instance.bindWelleNiaPresenter(provider));
  }
}
