/*
 * Produces PanelMvpPresenter<PanelView> by handing a PanelPresenter from providerProvider to
 * ActivityModule.bindPanelPresenter and returning the non-null result.
 */
package app.di2;

import javax.inject.Provider;
import panels.PanelMvpPresenter;
import panels.PanelPresenter;
import panels.PanelView;
import dagger.internal.Preconditions;

public final class PanelPresenterFactory implements Provider {
  public final ActivityModule component;

  /**
   * Consulted on each get(); whether that yields one shared presenter or a new one is up to this
   * provider.
   */
  public final Provider<PanelPresenter<PanelView>> providerProvider;

  public PanelPresenterFactory(ActivityModule component, Provider<PanelPresenter<PanelView>> provider) {
    this.component = component;
    this.providerProvider = provider;
  }

  @Override
  public PanelMvpPresenter<PanelView> get() {
    // No caching: every call repeats the provider lookup and the module call.
    return provideWrapped(component, providerProvider.get());
  }

  public static PanelPresenterFactory create(ActivityModule component,
      Provider<PanelPresenter<PanelView>> provider) {
    return new PanelPresenterFactory(component, provider);
  }

  /**
   * Static entry point; returns checkNotNullFromProvides applied to the module's binding.
   */
  public static PanelMvpPresenter<PanelView> provideWrapped(ActivityModule instance,
      PanelPresenter<PanelView> provider) {
    // A null here ends in NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.bindPanelPresenter(provider));
  }
}
