/*
 * Turns an OnlineBatchPresenter<PaymentView> into OrderView<PaymentView> by routing it through the
 * module binding. get() fetches the presenter and delegates to the static provideWrapped, which a
 * caller holding both arguments can also use directly. The two public final fields are set only by
 * the constructor, which create wraps.
 */
package app.di2;

import javax.inject.Provider;
import app.onlinebatch.OnlineBatchPresenter;
import app.onlinebatch.OrderView;
import app.onlinebatch.PaymentView;
import dagger.internal.Preconditions;

/**
 * Factory exposing OnlineBatchPresenter as OrderView through
 * ActivityModule.bindOnlineBatchPresenter.
 */
public final class OnlineBatchPresenterFactory implements Provider {
  public final ActivityModule component;

  public final Provider<OnlineBatchPresenter<PaymentView>> providerProvider;

  public OnlineBatchPresenterFactory(ActivityModule component,
      Provider<OnlineBatchPresenter<PaymentView>> provider) {
    this.component = component;
    this.providerProvider = provider;
  }

  /**
   * The declared OrderView type narrows the raw Provider result, so typed callers need no cast.
   */
  @Override
  public OrderView<PaymentView> get() {
    // Each call does a fresh lookup on providerProvider; scope decides whether instances repeat.
    return provideWrapped(component, providerProvider.get());
  }

  public static OnlineBatchPresenterFactory create(ActivityModule component,
      Provider<OnlineBatchPresenter<PaymentView>> provider) {
    return new OnlineBatchPresenterFactory(component, provider);
  }

  /**
   * Static helper; the module's binding result passes through checkNotNullFromProvides before being returned.
   */
  public static OrderView<PaymentView> provideWrapped(ActivityModule instance,
      OnlineBatchPresenter<PaymentView> provider) {
    return Preconditions.checkNotNullFromProvides(instance.bindOnlineBatchPresenter(provider));
  }
}
