package co.classplus.app.ui.tutor.couponManagement.couponCreationDiscountType;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import androidx.annotation.Nullable;

import app.dialog.DatePickerDialogFragment;
import co.classplus.app.ui.base.BaseActivity;
import co.classplus.app.ui.tutor.couponManagement.couponModels.CouponBaseModel;
import co.rios.aeqhq.R;
import coupon5.CouponContract;
import coupon5.CouponView;
import javax.inject.Inject;

/**
 * A coupon's name and percentage discount. Opened with a coupon code it looks that coupon up and
 * fills the form; done has the server's validator check the amount and hands the form back.
 */
public class CouponCreateDiscountType extends BaseActivity implements CouponView {
    public static final String PARAM_COUPON_CODE = "PARAM_COUPON_CODE";
    public static final String PARAM_NAME = "PARAM_NAME";
    public static final String PARAM_AMOUNT = "PARAM_AMOUNT";

    @Inject
    public CouponContract<CouponView> presenter;
    @Inject
    public DatePickerDialogFragment datePickerDialog;

    private EditText name;
    private EditText amount;

    public static Intent createIntent(Context context, @Nullable String couponCode) {
        return new Intent(context, CouponCreateDiscountType.class).putExtra(PARAM_COUPON_CODE, couponCode);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon_create_discount_type);
        mActivityComponent.inject(this);
        presenter.attachView(this);
        name = findViewById(R.id.et_coupon_name);
        amount = findViewById(R.id.et_coupon_amount);
        findViewById(R.id.btn_done).setOnClickListener(v -> {
            String value = amount.getText().toString().trim();
            if (!value.isEmpty()) presenter.fetchCouponAmount(Integer.parseInt(value));
        });
        String code = getIntent().getStringExtra(PARAM_COUPON_CODE);
        if (code != null) presenter.fetchCoupon(code);
    }

    @Override
    public void showCoupon(CouponBaseModel response) {
        if (response == null || response.getData() == null || response.getData().getCoupon() == null) return;
        CouponBaseModel.Coupon coupon = response.getData().getCoupon();
        name.setText(coupon.getName());
        if (coupon.getAmount() != null) amount.setText(String.valueOf(coupon.getAmount().intValue()));
    }

    @Override
    public void showCouponAmount(Boolean isCouponApplicable) {
        if (!Boolean.TRUE.equals(isCouponApplicable)) {
            showError(R.string.coupon_amount_not_allowed);
            return;
        }
        setResult(RESULT_OK, new Intent().putExtra(PARAM_NAME, name.getText().toString().trim())
                .putExtra(PARAM_AMOUNT, Integer.parseInt(amount.getText().toString().trim())));
        finish();
    }

    @Override
    protected void onDestroy() {
        presenter.onDetach();
        super.onDestroy();
    }
}
