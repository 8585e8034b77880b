/*
 * Sets the presenter field of an OnlineBatchDetailActivity, typed as OrderView of PaymentView.
 * injectMembers takes one presenter from the stored provider and passes it to the static
 * injectPresenter, which assigns it.
 */
package app.onlinebatch;

import co.classplus.app.ui.common.videostore.batchdetail.OnlineBatchDetailActivity;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * The injected field type is OrderView of PaymentView, while the factory here produces an
 * OnlineBatchPresenter.
 */
public final class OnlineBatchDetailActivityInjector implements
    MembersInjector<OnlineBatchDetailActivity> {
  private final Provider<OrderView<PaymentView>> presenterProvider;

  public OnlineBatchDetailActivityInjector(Provider<OrderView<PaymentView>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(OnlineBatchDetailActivity instance) {
    // The provider is queried on every injection, so sharing or reuse of the presenter is decided
    // by the provider, not here.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(OnlineBatchDetailActivity instance,
      OrderView<PaymentView> presenter) {
    // The field is in another package, so it must be public for this direct assignment to compile.
    instance.presenter = presenter;
  }
}
