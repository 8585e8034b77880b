/*
 * Edits a percentage coupon's name, amount and start and end times. onCreate injects and attaches
 * the presenter, wires the pickers and Done, and, given a coupon code, fetches that coupon into
 * the form through showCoupon. Done checks the times locally, then asks the presenter to validate
 * the amount. showCouponAmount either shows an error or returns the form as result extras and
 * finishes. Start and end are set only by pickDateTime.
 */
package co.classplus.app.ui.tutor.couponManagement.couponCreationDiscountType;

import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.dialog.DatePickerDialogFragment;
import co.classplus.app.ui.base.BaseActivity;
import co.classplus.app.ui.tutor.couponManagement.couponModels.CouponBaseModel;
import co.rios.aeqhq.R;
import coupon5.CouponContract;
import coupon5.CouponView;
import java.util.Calendar;
import javax.inject.Inject;

/**
 * A coupon's name, percentage discount and validity. Opened with a coupon code it looks that coupon
 * up and fills the form. Done refuses a start time that has passed and an end at or before the
 * start, then has the server's validator check the amount and hands the form back.
 */
public class CouponCreateDiscountType extends BaseActivity implements CouponView {
    /**
     * Input extra key; createIntent sets it, and a null code means no coupon is fetched.
     */
    public static final String PARAM_COUPON_CODE = "PARAM_COUPON_CODE";
    /**
     * PARAM_NAME through PARAM_END are the keys of the result intent built in showCouponAmount.
     */
    public static final String PARAM_NAME = "PARAM_NAME";
    public static final String PARAM_AMOUNT = "PARAM_AMOUNT";
    public static final String PARAM_START = "PARAM_START";
    public static final String PARAM_END = "PARAM_END";

    @Inject
    public CouponContract<CouponView> presenter;
    @Inject
    public DatePickerDialogFragment datePickerDialog;

    private EditText name;
    private EditText amount;
    /** The chosen start and end, date and time; null until picked. */
    private Calendar start;
    private Calendar end;

    /**
     * A null couponCode still puts the extra, but getStringExtra then yields null, so onCreate
     * fetches nothing.
     */
    public static Intent createIntent(Context context, @Nullable String couponCode) {
        return new Intent(context, CouponCreateDiscountType.class).putExtra(PARAM_COUPON_CODE, couponCode);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon_create_discount_type);
        // Injection precedes attachView, since presenter and datePickerDialog are null before it.
        mActivityComponent.inject(this);
        presenter.attachView(this);
        name = findViewById(R.id.et_coupon_name);
        amount = findViewById(R.id.et_coupon_amount);
        findViewById(R.id.tv_start_date).setOnClickListener(v -> pickDateTime(true));
        findViewById(R.id.tv_end_date).setOnClickListener(v -> pickDateTime(false));
        findViewById(R.id.btn_done).setOnClickListener(v -> {
            String value = amount.getText().toString().trim();
            // An empty amount makes Done do nothing, with no message.
            if (value.isEmpty()) return;
            // The start check runs only once a start is picked, using the start's own hour and
            // minute.
            if (start != null && presenter.isDateTimeInPast(start, start.get(Calendar.HOUR_OF_DAY), start.get(Calendar.MINUTE))) {
                showError(R.string.coupon_start_in_past);
            } else if (start != null && end != null
                    && presenter.isDateTimeBeforeOrAt(end, start, end.get(Calendar.HOUR_OF_DAY), end.get(Calendar.MINUTE))) {
                showError(R.string.coupon_end_before_start);
            } else {
                // The amount goes to the presenter as an int, and its verdict arrives in
                // showCouponAmount.
                presenter.fetchCouponAmount(Integer.parseInt(value));
            }
        });
        String code = getIntent().getStringExtra(PARAM_COUPON_CODE);
        // Editing an existing coupon: its data fills the form through showCoupon.
        if (code != null) presenter.fetchCoupon(code);
    }

    /** The date picker, then the time picker; the result becomes the start or the end. */
    private void pickDateTime(boolean isStart) {
        // The listener is replaced on every tap, so isStart always matches the field last tapped.
        datePickerDialog.setListener((year, month, day) -> {
            // getInstance starts at the current moment; set(year, month, day) keeps the current
            // time of day, which seeds the time picker, and seconds and milliseconds stay from
            // now.
            Calendar picked = Calendar.getInstance();
            picked.set(year, month, day);
            new TimePickerDialog(this, (view, hour, minute) -> {
                picked.set(Calendar.HOUR_OF_DAY, hour);
                picked.set(Calendar.MINUTE, minute);
                // Start or end is replaced only when a time is confirmed; dismissing the time
                // picker keeps the earlier value.
                if (isStart) start = picked;
                else end = picked;
                ((TextView) findViewById(isStart ? R.id.tv_start_date : R.id.tv_end_date))
                        .setText(DateFormat.format("dd MMM yyyy, HH:mm", picked));
            }, picked.get(Calendar.HOUR_OF_DAY), picked.get(Calendar.MINUTE), true).show();
        });
        datePickerDialog.show(getSupportFragmentManager(), DatePickerDialogFragment.TAG);
    }

    @Override
    public void showCoupon(CouponBaseModel response) {
        // A missing response, data or coupon leaves the form unchanged.
        if (response == null || response.getData() == null || response.getData().getCoupon() == null) return;
        CouponBaseModel.Coupon coupon = response.getData().getCoupon();
        name.setText(coupon.getName());
        // The Float amount is truncated to an int for display, so 12.75 shows as 12; a null amount
        // leaves the field as it is.
        if (coupon.getAmount() != null) amount.setText(String.valueOf(coupon.getAmount().intValue()));
    }

    @Override
    public void showCouponAmount(Boolean isCouponApplicable) {
        // Both null and false count as not applicable and keep the screen open.
        if (!Boolean.TRUE.equals(isCouponApplicable)) {
            showError(R.string.coupon_amount_not_allowed);
            return;
        }
        // Unpicked times are returned as -1L.
        setResult(RESULT_OK, new Intent().putExtra(PARAM_NAME, name.getText().toString().trim())
                .putExtra(PARAM_AMOUNT, Integer.parseInt(amount.getText().toString().trim()))
                .putExtra(PARAM_START, start == null ? -1L : start.getTimeInMillis())
                .putExtra(PARAM_END, end == null ? -1L : end.getTimeInMillis()));
        finish();
    }

    @Override
    protected void onDestroy() {
        // Detaching stops presenter callbacks to this finished screen.
        presenter.onDetach();
        super.onDestroy();
    }
}
