/*
 * Makes unpaid.UnpaidMvpPresenter<UnpaidView> injectable by feeding the fee-management
 * UnpaidPresenter from providerProvider to ActivityModule.bindUnpaidPresenter and returning its
 * non-null result.
 */
package app.di2;

import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class UnpaidPresenterFactory implements Provider {
  public final ActivityModule component;

  /**
   * Provider of the concrete presenter; its get() runs once per call to this factory's get().
   */
  public final Provider<co.classplus.app.ui.tutor.feemanagement.unpaid.UnpaidPresenter<unpaid.UnpaidView>> providerProvider;

  public UnpaidPresenterFactory(ActivityModule component,
      Provider<co.classplus.app.ui.tutor.feemanagement.unpaid.UnpaidPresenter<unpaid.UnpaidView>> provider) {
    this.component = component;
    this.providerProvider = provider;
  }

  /**
   * The raw Provider interface lets this method declare the MvpPresenter type as its return type.
   */
  @Override
  public unpaid.UnpaidMvpPresenter<unpaid.UnpaidView> get() {
    return provideWrapped(component, providerProvider.get());
  }

  public static UnpaidPresenterFactory create(ActivityModule component,
      Provider<co.classplus.app.ui.tutor.feemanagement.unpaid.UnpaidPresenter<unpaid.UnpaidView>> provider) {
    return new UnpaidPresenterFactory(component, provider);
  }

  /**
   * Static entry point; the module's binding result is wrapped by checkNotNullFromProvides.
   */
  public static unpaid.UnpaidMvpPresenter<unpaid.UnpaidView> provideWrapped(ActivityModule instance,
      co.classplus.app.ui.tutor.feemanagement.unpaid.UnpaidPresenter<unpaid.UnpaidView> provider) {
    // Throws NullPointerException if the module returns null; otherwise the value is returned
    // unchanged.
    return Preconditions.checkNotNullFromProvides(instance.bindUnpaidPresenter(provider));
  }
}
