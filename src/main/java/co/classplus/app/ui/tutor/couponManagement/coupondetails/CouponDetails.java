package co.classplus.app.ui.tutor.couponManagement.coupondetails;

import co.classplus.app.ui.base.BaseActivity;

/** Screen that the DI graph injects (AppComponent.inject). */
public class CouponDetails extends BaseActivity {
}
