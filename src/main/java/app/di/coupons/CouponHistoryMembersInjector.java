/*
 * Assigns a CouponHistoryPresenter bound to CouponHistoryView onto a CouponHistory's presenter
 * field. It does this through the static injectPresenter, which takes the presenter as an argument
 * rather than from a provider.
 */
package app.di.coupons;

import co.classplus.app.ui.tutor.couponManagement.couponHistory.CouponHistory;

import dagger.MembersInjector;

public final class CouponHistoryMembersInjector implements MembersInjector<CouponHistory> {
  @Override
  public void injectMembers(CouponHistory instance) {
    // Members are set through the static inject methods.
  }


    public static void injectPresenter(CouponHistory couponHistory, CouponHistoryPresenter<CouponHistoryView> couponHistoryPresenter) {
        couponHistory.presenter = couponHistoryPresenter;
    }
}
