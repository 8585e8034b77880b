/*
 * Turns a DynamicCardsPresenter<DynamicCardsView> from providerProvider into a
 * DynamicCardsPresenter2<DynamicCardsView> by passing it through
 * ActivityModule.bindDynamicCardsPresenter. get() delegates to the static provideWrapped, which
 * callers holding a module and presenter can use directly; create and the constructor only store
 * the two fields.
 */
package app.di2;

import app.dynamiccards.DynamicCardsPresenter;
import app.dynamiccards.DynamicCardsView;
import javax.inject.Provider;
import dagger.internal.Preconditions;

/**
 * Factory exposing DynamicCardsPresenter as DynamicCardsMvpPresenter. The two types live in
 * different packages.
 */
public final class DynamicCardsPresenterFactory implements Provider {
  public final ActivityModule component;

  public final Provider<DynamicCardsPresenter<DynamicCardsView>> providerProvider;

  public DynamicCardsPresenterFactory(ActivityModule component,
      Provider<DynamicCardsPresenter<DynamicCardsView>> provider) {
    this.component = component;
    this.providerProvider = provider;
  }

  /**
   * The class implements the raw Provider type, so this override can declare the narrower
   * DynamicCardsPresenter2 return type.
   */
  @Override
  public app.dynamiccards.DynamicCardsPresenter2<app.dynamiccards.DynamicCardsView> get() {
    // Resolves providerProvider on each call; the factory itself caches nothing.
    return provideWrapped(component, providerProvider.get());
  }

  public static DynamicCardsPresenterFactory create(ActivityModule component,
      Provider<DynamicCardsPresenter<DynamicCardsView>> provider) {
    return new DynamicCardsPresenterFactory(component, provider);
  }

  /**
   * Static entry point; returns checkNotNullFromProvides applied to bindDynamicCardsPresenter's result.
   */
  public static app.dynamiccards.DynamicCardsPresenter2<app.dynamiccards.DynamicCardsView> provideWrapped(ActivityModule instance,
      DynamicCardsPresenter<DynamicCardsView> provider) {
    // A null binding result throws here, so provideWrapped never returns null.
    return Preconditions.checkNotNullFromProvides(instance.bindDynamicCardsPresenter(provider));
  }
}
