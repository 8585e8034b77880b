/*
 * Declares a BaseActivity whose injected field holds the coupon history presenter; it declares no
 * behaviour of its own.
 */
package co.classplus.app.ui.tutor.couponManagement.couponHistory;

import app.di.coupons.CouponHistoryPresenter;
import app.di.coupons.CouponHistoryView;
import co.classplus.app.ui.base.BaseActivity;
import javax.inject.Inject;

/** Screen that the DI graph injects (AppComponent.inject). */
public class CouponHistory extends BaseActivity {
    @Inject
    public CouponHistoryPresenter<CouponHistoryView> presenter;
}
