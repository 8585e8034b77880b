package app.di2;

import javax.inject.Provider;
import app.callatra.CallaTraPresenter;
import app.callatra.OrderView;
import app.callatra.PaymentView;
import dagger.internal.Preconditions;

/**
 * Factory exposing CallaTraPresenter as OrderView through
 * ActivityModule.bindCallaTraPresenter.
 */
public final class CallaTraPresenterFactory implements Provider {
  public final ActivityModule component;

  public final Provider<CallaTraPresenter<PaymentView>> providerProvider;

  public CallaTraPresenterFactory(ActivityModule component,
      Provider<CallaTraPresenter<PaymentView>> provider) {
    this.component = component;
    this.providerProvider = provider;
  }

  @Override
  public OrderView<PaymentView> get() {
    // Each call does a fresh lookup on providerProvider; scope decides whether instances repeat.
    return provideWrapped(component, providerProvider.get());
  }

  public static CallaTraPresenterFactory create(ActivityModule component,
      Provider<CallaTraPresenter<PaymentView>> provider) {
    return new CallaTraPresenterFactory(component, provider);
  }

  /**
   * Static helper; the module's binding result passes through checkNotNullFromProvides before being returned.
   */
  public static OrderView<PaymentView> provideWrapped(ActivityModule instance,
      CallaTraPresenter<PaymentView> provider) {
    return Preconditions.checkNotNullFromProvides(instance.bindCallaTraPresenter(provider));
  }
}
