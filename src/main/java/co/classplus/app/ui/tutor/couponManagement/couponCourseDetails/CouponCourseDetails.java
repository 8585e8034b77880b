package co.classplus.app.ui.tutor.couponManagement.couponCourseDetails;

import co.classplus.app.ui.base.BaseActivity;

/** Screen that the DI graph injects (AppComponent.inject). */
public class CouponCourseDetails extends BaseActivity {
}
