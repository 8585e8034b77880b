/*
 * Gives a CreateCoupon its CouponContract value: injectCoupon writes the given contract straight
 * into the instance's couponAdapter field, replacing any earlier value.
 */
package app.coupon2;

import co.classplus.app.ui.tutor.couponManagement.createCoupon.CreateCoupon;

import dagger.MembersInjector;

public final class CreateCouponInjector implements MembersInjector<CreateCoupon> {
  @Override
  public void injectMembers(CreateCoupon instance) {
    // Members are set through the static inject methods.
  }


  public static void injectCoupon(CreateCoupon instance, CouponContract<CouponView> couponView) {
    instance.couponAdapter = couponView;
  }
}
