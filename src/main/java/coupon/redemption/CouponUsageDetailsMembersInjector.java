/*
 * Dagger members injector for CouponUsageDetails: each injectMembers call takes one
 * CouponUsageContract<CouponUsageView> from the provider and passes it to the static
 * injectPresenter, which writes it to the presenter field; injectPresenter can also be called
 * directly with an existing presenter.
 */
package coupon.redemption;

import co.classplus.app.ui.tutor.couponManagement.couponUsageDetails.CouponUsageDetails;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CouponUsageDetailsMembersInjector implements MembersInjector<CouponUsageDetails> {
  private final Provider<CouponUsageContract<CouponUsageView>> presenterProvider;

  public CouponUsageDetailsMembersInjector(Provider<CouponUsageContract<CouponUsageView>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(CouponUsageDetails instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(CouponUsageDetails instance,
      CouponUsageContract<CouponUsageView> presenter) {
    instance.presenter = presenter;
  }
}
