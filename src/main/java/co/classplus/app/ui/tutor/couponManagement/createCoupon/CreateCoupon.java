/*
 * Chains two child screens through startActivityForResult. The next button checks the code and
 * opens the discount screen. That screen's result is merged with this form's code, type and limits
 * into a JsonObject, which goes as a string to the student screen. A RESULT_OK from the student
 * screen closes this one with RESULT_OK. updateCode switches every step between create and update
 * mode.
 */
package co.classplus.app.ui.tutor.couponManagement.createCoupon;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import androidx.annotation.Nullable;

import app.coupon2.CouponContract;
import app.coupon2.CouponView;
import co.classplus.app.ui.base.BaseActivity;
import co.classplus.app.ui.tutor.couponManagement.couponCreationDiscountType.CouponCreateDiscountType;
import co.classplus.app.ui.tutor.couponManagement.couponModels.CouponBaseModel;
import co.classplus.app.ui.tutor.couponManagement.couponStudentSelection.CouponStudentSelection;
import co.rios.aeqhq.R;
import com.google.gson.JsonObject;
import javax.inject.Inject;

/**
 * Creates a coupon, or updates the one whose code it is opened with (looked up on start): the code,
 * discount type and limits here, then the name, amount and validity on CouponCreateDiscountType,
 * then the students on CouponStudentSelection, which saves it. An empty code is refused.
 */
public class CreateCoupon extends BaseActivity implements CouponView {
    public static final String PARAM_COUPON_CODE = "PARAM_COUPON_CODE";
    /**
     * The two request codes tell onActivityResult which child screen is returning.
     */
    private static final int REQUEST_DISCOUNT = 101;
    private static final int REQUEST_STUDENTS = 102;

    @Inject
    public CouponContract<CouponView> couponAdapter;

    private EditText code;
    private EditText totalLimit;
    private EditText userLimit;
    /** The code of the coupon being updated; null when a new one is created. */
    private String updateCode;

    public static Intent createIntent(Context context, @Nullable String couponCode) {
        return new Intent(context, CreateCoupon.class).putExtra(PARAM_COUPON_CODE, couponCode);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_coupon);
        mActivityComponent.inject(this);
        couponAdapter.attachView(this);
        code = findViewById(R.id.et_coupon_code);
        totalLimit = findViewById(R.id.et_total_limit);
        userLimit = findViewById(R.id.et_user_limit);
        findViewById(R.id.btn_next).setOnClickListener(v -> {
            // Only a blank code is checked here; the limit fields are read later, in
            // onActivityResult.
            if (code.getText().toString().trim().isEmpty()) {
                showError(R.string.coupon_code_empty);
                return;
            }
            // updateCode is null in create mode and is passed on unchanged.
            startActivityForResult(CouponCreateDiscountType.createIntent(this, updateCode), REQUEST_DISCOUNT);
        });
        updateCode = getIntent().getStringExtra(PARAM_COUPON_CODE);
        // Only update mode queries the server. The answer arrives in showCoupon, or in showError10
        // when the lookup fails.
        if (updateCode != null) couponAdapter.applyCoupon(updateCode);
    }

    @Override
    public void showCoupon(CouponBaseModel coupon) {
        if (coupon.getData() == null || coupon.getData().getCoupon() == null) return;
        code.setText(coupon.getData().getCoupon().getCode());
        // Disabling the field keeps the code the coupon was looked up by from being edited.
        code.setEnabled(false);
        // Only "FLAT" checks rb_flat. Any other value leaves the radio buttons as laid out, and
        // onActivityResult later sends PERCENTAGE whenever rb_flat is unchecked.
        if ("FLAT".equals(coupon.getData().getCoupon().getDiscountType())) {
            ((android.widget.RadioButton) findViewById(R.id.rb_flat)).setChecked(true);
        }
    }

    @Override
    public void showError10(String couponCode) {
        showError(getString(R.string.coupon_not_found, couponCode));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed child result is ignored and the form stays open.
        if (resultCode != RESULT_OK) return;
        // A RESULT_OK from the student screen is passed on to this screen's caller, and this
        // screen closes.
        if (requestCode == REQUEST_STUDENTS) {
            setResult(RESULT_OK);
            finish();
            return;
        }
        // Anything other than a discount result that carries data stops here.
        if (requestCode != REQUEST_DISCOUNT || data == null) return;
        JsonObject model = new JsonObject();
        model.addProperty("name", data.getStringExtra(CouponCreateDiscountType.PARAM_NAME));
        model.addProperty("code", code.getText().toString().trim());
        model.addProperty("discountType", ((android.widget.RadioButton) findViewById(R.id.rb_flat)).isChecked() ? "FLAT" : "PERCENTAGE");
        // The amount defaults to 0 when the extra is missing.
        model.addProperty("amount", data.getIntExtra(CouponCreateDiscountType.PARAM_AMOUNT, 0));
        // -1 is the default when an extra is missing, and any negative value counts as not set.
        long start = data.getLongExtra(CouponCreateDiscountType.PARAM_START, -1L);
        long end = data.getLongExtra(CouponCreateDiscountType.PARAM_END, -1L);
        // With no start extra, start is -1, so the current time in milliseconds is sent. A start
        // of 5000 is sent as the string "5000".
        model.addProperty("startDateTime", String.valueOf(start < 0 ? System.currentTimeMillis() : start));
        // A negative end leaves the endDateTime key out of the body entirely.
        if (end >= 0) model.addProperty("endDateTime", String.valueOf(end));
        // An empty limit field gives null instead of a number; see limit.
        model.addProperty("totalLimit", limit(totalLimit));
        model.addProperty("userLimit", limit(userLimit));
        // These four values are fixed and do not depend on anything in the form.
        model.addProperty("couponType", "ALL");
        model.addProperty("isApplicableToAllCourses", true);
        model.addProperty("isVisible", true);
        model.addProperty("isActive", true);
        // The boolean tells the student screen whether an existing coupon is being updated.
        startActivityForResult(CouponStudentSelection.createIntent(this, model.toString(), updateCode != null), REQUEST_STUDENTS);
    }

    /**
     * Trims the text before converting it: "" gives null and " 5 " gives 5. Text that is not a
     * whole number in int range makes Integer.valueOf throw NumberFormatException.
     */
    private static Integer limit(EditText field) {
        String value = field.getText().toString().trim();
        return value.isEmpty() ? null : Integer.valueOf(value);
    }

    @Override
    protected void onDestroy() {
        couponAdapter.onDetach();
        super.onDestroy();
    }
}
