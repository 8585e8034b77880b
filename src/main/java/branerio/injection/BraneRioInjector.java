/*
 * Lets a BraneRio instance receive its presenter: injectPresenter assigns the given
 * CouponPresenter<Object> to the presenter field, replacing any previous one.
 */
package branerio.injection;

import co.classplus.app.ui.tutor.couponManagement.braneRio.BraneRio;

import dagger.MembersInjector;

public final class BraneRioInjector implements MembersInjector<BraneRio> {
  @Override
  public void injectMembers(BraneRio instance) {
    // Members are set through the static inject methods.
  }

  public static void injectPresenter(BraneRio instance, CouponPresenter<Object> presenter) {
    instance.presenter = presenter;
  }
}
