/*
 * Manages one coupon through a presenter that answers via callbacks. onCreate wires the switch,
 * the limit field and the buttons, then asks for the coupon's details. The answer arrives in
 * onCouponDetailsReceived, which fills the views and sets the switch through showActive. After a
 * status or limit change the details are fetched again, so the screen follows the server. Delete
 * is the exception: it closes the screen with RESULT_OK. couponCode and the active switch are the
 * state shared by these steps.
 */
package co.classplus.app.ui.tutor.couponManagement.coupondetails;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;

import co.classplus.app.ui.base.BaseActivity;
import co.classplus.app.ui.tutor.couponManagement.couponSelectedCourses.CouponSelectedCourses;
import co.classplus.app.ui.tutor.couponManagement.couponStudentDetails.CouponStudentDetails;
import co.classplus.app.ui.tutor.couponManagement.couponUsageDetails.CouponUsageDetails;
import co.rios.aeqhq.R;
import coupon.CouponData;
import coupon.CouponResponse;
import coupon.DeleteCouponResponse;
import coupon3.CouponPresenter;
import coupon3.CouponView;
import javax.inject.Inject;

/**
 * One coupon (its code comes in the intent): its name, code, status and creator; activate or
 * deactivate it, change how many times it may be used, delete it, and open its redemptions,
 * students and courses.
 */
public class CouponDetails extends BaseActivity implements CouponView {
    /**
     * The intent extra key that createIntent writes and onCreate reads.
     */
    public static final String PARAM_COUPON_CODE = "PARAM_COUPON_CODE";

    @Inject
    public CouponPresenter<CouponView> presenter;

    private String couponCode;
    private SwitchCompat active;
    /**
     * A single listener instance is kept so that showActive can detach and reattach the same
     * object. Each flip by the user calls updateActiveStatus with the new checked state.
     */
    private final CompoundButton.OnCheckedChangeListener toggle =
            (button, isChecked) -> presenter.updateActiveStatus(couponCode, isChecked);

    public static Intent createIntent(Context context, String couponCode) {
        return new Intent(context, CouponDetails.class).putExtra(PARAM_COUPON_CODE, couponCode);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon_details);
        // Injection must come before attachView and before any listener can reach the presenter.
        mActivityComponent.inject(this);
        presenter.attachView(this);
        // Null if the activity was started without the extra. It is passed as is to every request
        // and every child screen.
        couponCode = getIntent().getStringExtra(PARAM_COUPON_CODE);
        active = findViewById(R.id.switch_active);
        EditText totalLimit = findViewById(R.id.et_total_limit);
        findViewById(R.id.btn_save_total_limit).setOnClickListener(v -> {
            String limit = totalLimit.getText().toString().trim();
            // TextUtils.isDigitsOnly returns true for an empty string, so the isEmpty check is
            // what rejects a blank field. "12" is sent as 12, while "1a" and "-3" are ignored. A
            // digit string beyond Integer.MAX_VALUE makes Integer.valueOf throw
            // NumberFormatException.
            if (TextUtils.isDigitsOnly(limit) && !limit.isEmpty()) presenter.updateTotalLimit(couponCode, Integer.valueOf(limit));
        });
        findViewById(R.id.btn_delete_coupon).setOnClickListener(v -> presenter.deleteCoupon(couponCode));
        findViewById(R.id.btn_redemptions).setOnClickListener(v -> startActivity(CouponUsageDetails.createIntent(this, couponCode)));
        findViewById(R.id.btn_students).setOnClickListener(v -> startActivity(CouponStudentDetails.createIntent(this, couponCode)));
        findViewById(R.id.btn_courses).setOnClickListener(v -> startActivity(CouponSelectedCourses.createIntent(this, couponCode)));
        // The first load. The switch gets its listener only when showActive runs, so no flip can
        // be sent before the details arrive.
        presenter.getCouponDetails(couponCode);
    }

    @Override
    public void onCouponDetailsReceived(CouponResponse it) {
        // A null response or null data returns early and leaves the views as laid out.
        CouponData data = it == null ? null : it.getData();
        if (data == null) return;
        ((TextView) findViewById(R.id.tv_coupon_name)).setText(data.getName());
        ((TextView) findViewById(R.id.tv_coupon_code)).setText(data.getCouponCode() == null ? null : data.getCouponCode().getCode());
        ((TextView) findViewById(R.id.tv_coupon_status)).setText(data.getStatus() == null ? null : data.getStatus().getName());
        ((TextView) findViewById(R.id.tv_created_by)).setText(data.getCreatedBy());
        // Comparing with Boolean.TRUE makes a null isActive count as inactive.
        showActive(Boolean.TRUE.equals(data.isActive()));
    }

    /** Sets the switch without sending it back to the server. */
    private void showActive(boolean isActive) {
        // Removing the listener first stops setChecked from firing toggle, which would send the
        // state just received back to the server as an update.
        active.setOnCheckedChangeListener(null);
        active.setChecked(isActive);
        // The text names the action a flip would take: a checked switch shows the deactivate
        // string.
        active.setText(isActive ? R.string.deactivate : R.string.activate);
        active.setOnCheckedChangeListener(toggle);
    }

    @Override
    public void onCouponStatusChanged(DeleteCouponResponse it, Boolean wasItForDelete, boolean isActive) {
        // A TRUE flag means the coupon was deleted, so the screen reports RESULT_OK to its caller
        // and closes. A null or FALSE flag refetches the details, so the switch shows the server's
        // state.
        if (Boolean.TRUE.equals(wasItForDelete)) {
            setResult(RESULT_OK);
            finish();
        } else {
            presenter.getCouponDetails(couponCode);
        }
    }

    @Override
    public void onCouponLimitUpdated(DeleteCouponResponse it, int changeFor) {
        // The response body is not read; the details are fetched again instead, which shows the
        // new limit.
        presenter.getCouponDetails(couponCode);
    }

    @Override
    protected void onDestroy() {
        // Detach before super.onDestroy, pairing with attachView in onCreate.
        presenter.onDetach();
        super.onDestroy();
    }
}
