package co.classplus.app.ui.tutor.couponManagement.couponStudentDetails;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.coupon.CouponStudentAdapter;
import app.coupon.CouponStudentListView;
import app.coupon.CouponStudentView;
import co.classplus.app.ui.base.BaseActivity;
import co.classplus.app.ui.tutor.couponManagement.couponModels.CouponStudentBaseModel;
import co.rios.aeqhq.R;
import javax.inject.Inject;

/**
 * The students a coupon (its code comes in the intent) is meant for or was used by, a page at a
 * time as the list is scrolled.
 */
public class CouponStudentDetails extends BaseActivity implements CouponStudentListView {
    public static final String PARAM_COUPON_CODE = "PARAM_COUPON_CODE";

    @Inject
    public CouponStudentView<CouponStudentListView> marksText;

    private CouponStudentAdapter adapter;
    private SwipeRefreshLayout swipeRefresh;
    private String couponCode;

    public static Intent createIntent(Context context, String couponCode) {
        return new Intent(context, CouponStudentDetails.class).putExtra(PARAM_COUPON_CODE, couponCode);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon_student_details);
        mActivityComponent.inject(this);
        marksText.attachView(this);
        couponCode = getIntent().getStringExtra(PARAM_COUPON_CODE);
        adapter = new CouponStudentAdapter(this);
        swipeRefresh = findViewById(R.id.swipe_refresh_layout);
        RecyclerView list = findViewById(R.id.rv_students);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (manager != null && manager.findLastVisibleItemPosition() + 1 == adapter.getItemCount()
                        && !marksText.isLoading() && marksText.hasMore()) {
                    marksText.fetchStudents(false, couponCode);
                }
            }
        });
        swipeRefresh.setOnRefreshListener(() -> marksText.fetchStudents(true, couponCode));
        marksText.fetchStudents(true, couponCode);
    }

    @Override
    public void showStudents(boolean isRefresh, CouponStudentBaseModel couponStudentBaseModel) {
        if (couponStudentBaseModel == null || couponStudentBaseModel.getData() == null
                || couponStudentBaseModel.getData().getCoupon() == null) return;
        if (isRefresh) adapter.setStudents(couponStudentBaseModel.getData().getCoupon().getUsers());
        else adapter.addStudents(couponStudentBaseModel.getData().getCoupon().getUsers());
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
        marksText.onDetach();
        super.onDestroy();
    }
}
