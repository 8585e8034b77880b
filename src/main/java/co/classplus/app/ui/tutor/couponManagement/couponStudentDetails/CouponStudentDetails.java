package co.classplus.app.ui.tutor.couponManagement.couponStudentDetails;

import app.coupon.CouponStudentListView;
import app.coupon.CouponStudentView;
import co.classplus.app.ui.base.BaseActivity;
import javax.inject.Inject;

/** Screen that the DI graph injects (AppComponent.inject). */
public class CouponStudentDetails extends BaseActivity {
    @Inject
    public CouponStudentView<CouponStudentListView> marksText;
}
