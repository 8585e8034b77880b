/*
 * Sets a presenter on a CouponStudentDetails screen; injectMembers does nothing, so only
 * injectPresenter writes a field.
 */
package app.coupon;

import co.classplus.app.ui.tutor.couponManagement.couponStudentDetails.CouponStudentDetails;

import dagger.MembersInjector;

public final class CouponStudentDetails_MembersInjector implements MembersInjector<CouponStudentDetails> {
  @Override
  public void injectMembers(CouponStudentDetails instance) {
    // Members are set through the static inject methods.
  }

  public static void injectPresenter(CouponStudentDetails instance, CouponStudentView<CouponStudentListView> presenter) {
    // The presenter lands in marksText and replaces any earlier value.
    instance.marksText = presenter;
  }
}
