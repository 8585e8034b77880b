package co.classplus.app.ui.tutor.couponManagement.couponUsageDetails;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import co.classplus.app.ui.base.BaseActivity;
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
public class CouponUsageDetails extends BaseActivity implements CouponUsageView, CouponUsageAdapter.CouponUsageListener {
    public static final String PARAM_COUPON_CODE = "PARAM_COUPON_CODE";

    @Inject
    public CouponUsageContract<CouponUsageView> presenter;

    private CouponUsageAdapter adapter;
    private SwipeRefreshLayout swipeRefresh;
    private String couponCode;

    public static Intent createIntent(Context context, String couponCode) {
        return new Intent(context, CouponUsageDetails.class).putExtra(PARAM_COUPON_CODE, couponCode);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon_usage_details);
        mActivityComponent.inject(this);
        presenter.attachView(this);
        couponCode = getIntent().getStringExtra(PARAM_COUPON_CODE);
        adapter = new CouponUsageAdapter(this, this);
        swipeRefresh = findViewById(R.id.swipe_refresh_layout);
        RecyclerView list = findViewById(R.id.rv_redemptions);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (manager != null && manager.findLastVisibleItemPosition() + 1 == adapter.getItemCount()
                        && !presenter.isLoading() && presenter.hasMorePages()) {
                    presenter.fetchRedemptions(false, couponCode);
                }
            }
        });
        swipeRefresh.setOnRefreshListener(() -> presenter.fetchRedemptions(true, couponCode));
        presenter.fetchRedemptions(true, couponCode);
    }

    @Override
    public void onCouponsLoaded(boolean isInitialLoad, CouponRedemptionBaseModel output) {
        if (output == null || output.getData() == null) return;
        if (isInitialLoad) adapter.setItems(output.getData().getRedeems());
        else adapter.addItems(output.getData().getRedeems());
    }

    @Override
    public void onRedeemClick(CouponRedemptionModel model) {
    }

    @Override
    public void showEmptyState() {
        swipeRefresh.setRefreshing(true);
    }

    @Override
    public void refreshData() {
        swipeRefresh.setRefreshing(false);
    }

    @Override
    protected void onDestroy() {
        presenter.onDetach();
        super.onDestroy();
    }
}
