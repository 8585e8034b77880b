package app.di2;

import co.classplus.app.ui.tutor.feemanagement.unpaid.UnpaidScreen;
import javax.inject.Provider;
import unpaidfees.UnpaidFeeView;
import unpaidfees.UnpaidPresenter;
import dagger.internal.Preconditions;

/**
 * Factory binding UnpaidScreen to the UnpaidPresenter contract through
 * ActivityModule.bindUnpaidPresenter.
 */
public final class UnpaidPresenterFactory implements Provider {
  public final ActivityModule component;

  public final Provider<UnpaidScreen<UnpaidFeeView>> providerProvider;

  public UnpaidPresenterFactory(ActivityModule component,
      Provider<UnpaidScreen<UnpaidFeeView>> provider) {
    this.component = component;
    this.providerProvider = provider;
  }

  @Override
  public UnpaidPresenter<UnpaidFeeView> get() {
    // Resolves providerProvider each time; instance reuse depends only on that provider.
    return provideWrapped(component, providerProvider.get());
  }

  public static UnpaidPresenterFactory create(ActivityModule component,
      Provider<UnpaidScreen<UnpaidFeeView>> provider) {
    return new UnpaidPresenterFactory(component, provider);
  }

  /**
   * Static entry point; the module's binding result is wrapped by checkNotNullFromProvides.
   */
  public static UnpaidPresenter<UnpaidFeeView> provideWrapped(ActivityModule instance,
      UnpaidScreen<UnpaidFeeView> provider) {
    return Preconditions.checkNotNullFromProvides(instance.bindUnpaidPresenter(provider));
  }
}
