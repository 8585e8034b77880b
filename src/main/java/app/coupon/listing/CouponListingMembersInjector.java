/*
 * Provides injectPresenter, which writes a presenter into the presenter field of CouponListing.
 * injectMembers assigns nothing, so this static method must be called to set the field.
 */
package app.coupon.listing;

import co.classplus.app.ui.tutor.couponManagement.couponListing.CouponListing;

import dagger.MembersInjector;

public final class CouponListingMembersInjector implements MembersInjector<CouponListing> {
  @Override
  public void injectMembers(CouponListing instance) {
    // Members are set through the static inject methods.
  }

    public static void injectPresenter(CouponListing couponListing, CouponListPresenterContract<CouponListView> presenter) {
        couponListing.presenter = presenter;
    }
}
