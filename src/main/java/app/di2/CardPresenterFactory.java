/*
 * Provides CardPresenterContract<Object> by feeding a CardPresenter<Object> from providerProvider
 * into ActivityModule.bindCardPresenter and returning the non-null result.
 */
package app.di2;

import app.di.aboutus.CardPresenter;
import app.di.aboutus.CardPresenterContract;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class CardPresenterFactory implements Provider {
  public final ActivityModule component;

  /**
   * Parameterised on Object, so the presenter and the contract carry no narrower view type through
   * this binding.
   */
  public final Provider<CardPresenter<Object>> providerProvider;

  public CardPresenterFactory(ActivityModule component,
      Provider<CardPresenter<Object>> provider) {
    this.component = component;
    this.providerProvider = provider;
  }

  /**
   * The raw Provider lets this override declare CardPresenterContract<Object> in place of Object.
   */
  @Override
  public CardPresenterContract<Object> get() {
    return provideWrapped(component, providerProvider.get());
  }

  public static CardPresenterFactory create(ActivityModule component,
      Provider<CardPresenter<Object>> provider) {
    return new CardPresenterFactory(component, provider);
  }

  /**
   * Static so generated code can call it without building a factory. The result comes from checkNotNullFromProvides
   * applied to the module's binding.
   */
  public static CardPresenterContract<Object> provideWrapped(ActivityModule instance,
      CardPresenter<Object> provider) {
    // A null binding result raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.bindCardPresenter(provider));
  }
}
