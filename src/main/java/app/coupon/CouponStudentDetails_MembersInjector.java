package app.coupon;

import co.classplus.app.ui.tutor.couponManagement.couponStudentDetails.CouponStudentDetails;

import dagger.MembersInjector;

public final class CouponStudentDetails_MembersInjector implements MembersInjector<CouponStudentDetails> {
  /**
   * Stores the presenter in the activity field marksText, replacing any earlier value.
   */
  public static void injectPresenter(CouponStudentDetails instance, CouponStudentView<CouponStudentListView> presenter) {
    instance.marksText = presenter;
  }
}
