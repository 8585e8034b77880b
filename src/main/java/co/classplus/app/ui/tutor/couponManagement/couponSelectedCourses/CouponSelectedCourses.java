package co.classplus.app.ui.tutor.couponManagement.couponSelectedCourses;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.coupon.CouponCoursesAdapter;
import app.ui.coupon.CouponCoursesContract;
import app.ui.coupon.CouponCoursesView;
import co.classplus.app.ui.base.BaseActivity;
import co.classplus.app.ui.tutor.couponManagement.couponModels.CouponStudentBaseModel;
import co.rios.aeqhq.R;
import javax.inject.Inject;

/**
 * The courses a coupon (its code comes in the intent) applies to, with their prices, 20 a page
 * as the list is scrolled.
 */
public class CouponSelectedCourses extends BaseActivity implements CouponCoursesView {
    public static final String PARAM_COUPON_CODE = "PARAM_COUPON_CODE";

    @Inject
    public CouponCoursesContract<CouponCoursesView> cameraUri;

    private CouponCoursesAdapter adapter;
    private SwipeRefreshLayout swipeRefresh;
    private String couponCode;

    public static Intent createIntent(Context context, String couponCode) {
        return new Intent(context, CouponSelectedCourses.class).putExtra(PARAM_COUPON_CODE, couponCode);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon_selected_courses);
        mActivityComponent.inject(this);
        cameraUri.attachView(this);
        couponCode = getIntent().getStringExtra(PARAM_COUPON_CODE);
        adapter = new CouponCoursesAdapter(this);
        swipeRefresh = findViewById(R.id.swipe_refresh_layout);
        RecyclerView list = findViewById(R.id.rv_courses);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (manager != null && manager.findLastVisibleItemPosition() + 1 == adapter.getItemCount()
                        && !cameraUri.isLoading() && cameraUri.hasMoreData()) {
                    cameraUri.loadCoupons(false, couponCode);
                }
            }
        });
        swipeRefresh.setOnRefreshListener(() -> cameraUri.loadCoupons(true, couponCode));
        cameraUri.loadCoupons(true, couponCode);
    }

    @Override
    public void showCoupons(boolean loadMore, CouponStudentBaseModel response) {
        if (response == null || response.getData() == null || response.getData().getCoupon() == null) return;
        if (loadMore) adapter.setCourses(response.getData().getCoupon().getCourses());
        else adapter.addCourses(response.getData().getCoupon().getCourses());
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
        cameraUri.onDetach();
        super.onDestroy();
    }
}
