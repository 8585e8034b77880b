/*
 * Sets the presenter field of CouponStudentSelection from injectPresenter, which takes a
 * CouponCreateView typed by CouponStudentsView; injectMembers changes nothing, so this static call
 * makes the only assignment here.
 */
package coupon2;

import co.classplus.app.ui.tutor.couponManagement.couponStudentSelection.CouponStudentSelection;

import dagger.MembersInjector;

public final class CouponStudentSelectionMembersInjector implements MembersInjector<CouponStudentSelection> {
  @Override
  public void injectMembers(CouponStudentSelection instance) {
    // Members are set through the static inject methods.
  }

    public static void injectPresenter(CouponStudentSelection instance, CouponCreateView<CouponStudentsView> presenter) {
        instance.presenter = presenter;
    }
}
