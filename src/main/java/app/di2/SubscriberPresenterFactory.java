/*
 * Supplies SubscriberMvpView<Object> by passing a SubscriberPresenter<Object> from
 * providerProvider through ActivityModule.bindSubscriberPresenter and rejecting a null outcome.
 */
package app.di2;

import javax.inject.Provider;
import app.presenter.subscriber.SubscriberMvpView;
import app.presenter.subscriber.SubscriberPresenter;
import dagger.internal.Preconditions;

public final class SubscriberPresenterFactory implements Provider {
  public final ActivityModule component;

  /**
   * Parameterised with Object, so this binding carries no specific view type.
   */
  public final Provider<SubscriberPresenter<Object>> providerProvider;

  public SubscriberPresenterFactory(ActivityModule component,
      Provider<SubscriberPresenter<Object>> provider) {
    this.component = component;
    this.providerProvider = provider;
  }

  /**
   * Covariant override of the raw Provider's get(); each call repeats the provider lookup.
   */
  @Override
  public SubscriberMvpView<Object> get() {
    return provideWrapped(component, providerProvider.get());
  }

  public static SubscriberPresenterFactory create(ActivityModule component,
      Provider<SubscriberPresenter<Object>> provider) {
    return new SubscriberPresenterFactory(component, provider);
  }

  /**
   * Static entry point; returns checkNotNullFromProvides applied to bindSubscriberPresenter's result.
   */
  public static SubscriberMvpView<Object> provideWrapped(ActivityModule instance,
      SubscriberPresenter<Object> provider) {
    // Throws NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.bindSubscriberPresenter(provider));
  }
}
