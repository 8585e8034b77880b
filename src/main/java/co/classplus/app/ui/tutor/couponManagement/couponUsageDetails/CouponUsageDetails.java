package co.classplus.app.ui.tutor.couponManagement.couponUsageDetails;

import co.classplus.app.ui.base.BaseActivity;
import coupon.redemption.CouponUsageContract;
import coupon.redemption.CouponUsageView;
import javax.inject.Inject;

/** Screen that the DI graph injects (AppComponent.inject). */
public class CouponUsageDetails extends BaseActivity {
    @Inject
    public CouponUsageContract<CouponUsageView> presenter;
}
