package co.classplus.app.ui.tutor.couponManagement.couponStudentSelection;

import co.classplus.app.ui.base.BaseActivity;
import coupon2.CouponCreateView;
import coupon2.CouponStudentsView;
import javax.inject.Inject;

/** Screen that the DI graph injects (AppComponent.inject). */
public class CouponStudentSelection extends BaseActivity {
    @Inject
    public CouponCreateView<CouponStudentsView> presenter;
}
