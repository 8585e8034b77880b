/*
 * Dagger members injector for CouponHelp: injectPresenter assigns the given ListPresenter<Object>
 * to the instance's presenter field, and injectMembers assigns nothing itself.
 */
package app.inject.couponHelp;

import co.classplus.app.ui.tutor.couponManagement.couponHelp.CouponHelp;

import dagger.MembersInjector;

public final class CouponHelpInjector implements MembersInjector<CouponHelp>{
  @Override
  public void injectMembers(CouponHelp instance) {
    // Members are set through the static inject methods.
  }

  public static void injectPresenter(CouponHelp instance, ListPresenter<Object> Presenter){
    instance.presenter = Presenter;
  }
}
