package co.classplus.app.ui.tutor.couponManagement.couponCreationDiscountType;

import app.dialog.DatePickerDialogFragment;
import co.classplus.app.ui.base.BaseActivity;
import coupon5.CouponContract;
import coupon5.CouponView;
import javax.inject.Inject;

/** Screen that the DI graph injects (AppComponent.inject). */
public class CouponCreateDiscountType extends BaseActivity {
    @Inject
    public CouponContract<CouponView> presenter;
    @Inject
    public DatePickerDialogFragment datePickerDialog;
}
