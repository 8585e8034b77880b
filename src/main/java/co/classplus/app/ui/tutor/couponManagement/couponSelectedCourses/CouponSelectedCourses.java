package co.classplus.app.ui.tutor.couponManagement.couponSelectedCourses;

import app.ui.coupon.CouponCoursesContract;
import app.ui.coupon.CouponCoursesView;
import co.classplus.app.ui.base.BaseActivity;
import javax.inject.Inject;

/** Screen that the DI graph injects (AppComponent.inject). */
public class CouponSelectedCourses extends BaseActivity {
    @Inject
    public CouponCoursesContract<CouponCoursesView> cameraUri;
}
