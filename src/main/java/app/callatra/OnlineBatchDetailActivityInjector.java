package app.callatra;

import co.classplus.app.ui.common.videostore.batchdetail.OnlineBatchDetailActivity;

import dagger.MembersInjector;

/**
 * The injected field type is OrderView of PaymentView, while the factory here produces an
 * CallaTraPresenter.
 */
public final class OnlineBatchDetailActivityInjector implements
    MembersInjector<OnlineBatchDetailActivity> {
  public static void injectPresenter(OnlineBatchDetailActivity instance,
      OrderView<PaymentView> presenter) {
    instance.presenter = presenter;
  }
}
