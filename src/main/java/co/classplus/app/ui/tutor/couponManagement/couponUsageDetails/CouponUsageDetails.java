/*
 * Shows the redemptions of one coupon in a paged list. onCreate injects and attaches the
 * presenter, then gives setUpList a can-load-more check and a loader calling fetchRedemptions with
 * the coupon's code. Each page returns through onCouponsLoaded into the adapter. The activity is
 * also the adapter's CouponUsageListener.
 */
package co.classplus.app.ui.tutor.couponManagement.couponUsageDetails;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import co.classplus.app.ui.tutor.couponManagement.CouponPagedListActivity;
import co.classplus.app.ui.tutor.couponManagement.couponModels.CouponRedemptionBaseModel;
import co.classplus.app.ui.tutor.couponManagement.couponModels.CouponRedemptionModel;
import co.rios.aeqhq.R;
import coupon.redemption.CouponUsageAdapter;
import coupon.redemption.CouponUsageContract;
import coupon.redemption.CouponUsageView;
import javax.inject.Inject;

/**
 * The redemptions of one coupon (its code comes in the intent): who used it, when, on which
 * courses and for how much, a page at a time as the list is scrolled.
 */
public class CouponUsageDetails extends CouponPagedListActivity implements CouponUsageView, CouponUsageAdapter.CouponUsageListener {
    @Inject
    public CouponUsageContract<CouponUsageView> presenter;

    private CouponUsageAdapter adapter;

    public static Intent createIntent(Context context, String couponCode) {
        return new Intent(context, CouponUsageDetails.class).putExtra(PARAM_COUPON_CODE, couponCode);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must precede attachView, since presenter is null until the component fills it.
        mActivityComponent.inject(this);
        presenter.attachView(this);
        // The activity fills both constructor arguments. It implements
        // CouponUsageAdapter.CouponUsageListener, so the adapter can call back into onRedeemClick.
        adapter = new CouponUsageAdapter(this, this);
        // A fetch is allowed only while the presenter is not loading and reports more pages. The
        // loader forwards the refresh flag and the inherited couponCode.
        setUpList(R.layout.activity_coupon_usage_details, R.id.rv_redemptions, adapter,
                () -> !presenter.isLoading() && presenter.hasMorePages(), refresh -> presenter.fetchRedemptions(refresh, couponCode));
    }

    @Override
    public void onCouponsLoaded(boolean isInitialLoad, CouponRedemptionBaseModel output) {
        // A null output or data returns early and leaves the list untouched.
        if (output == null || output.getData() == null) return;
        // isInitialLoad true replaces the adapter's items via setItems, while false appends the
        // page via addItems.
        if (isInitialLoad) adapter.setItems(output.getData().getRedeems());
        else adapter.addItems(output.getData().getRedeems());
    }

    @Override
    public void onRedeemClick(CouponRedemptionModel model) {
    }

    @Override
    protected void onDestroy() {
        // Detach before super.onDestroy, pairing with attachView in onCreate.
        presenter.onDetach();
        super.onDestroy();
    }
}
