package co.classplus.app.ui.tutor.couponManagement.couponListing;

import app.coupon.listing.CouponListPresenterContract;
import app.coupon.listing.CouponListView;
import co.classplus.app.ui.base.BaseActivity;
import javax.inject.Inject;

/** Screen that the DI graph injects (AppComponent.inject). */
public class CouponListing extends BaseActivity {
    @Inject
    public CouponListPresenterContract<CouponListView> presenter;
}
