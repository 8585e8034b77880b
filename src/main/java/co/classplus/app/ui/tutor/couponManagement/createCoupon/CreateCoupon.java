package co.classplus.app.ui.tutor.couponManagement.createCoupon;

import app.coupon2.CouponContract;
import app.coupon2.CouponView;
import co.classplus.app.ui.base.BaseActivity;
import javax.inject.Inject;

/** Screen that the DI graph injects (AppComponent.inject). */
public class CreateCoupon extends BaseActivity {
    @Inject
    public CouponContract<CouponView> couponAdapter;
}
