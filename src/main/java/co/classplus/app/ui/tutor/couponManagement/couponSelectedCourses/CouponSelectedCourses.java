/*
 * Shows the courses of one coupon in a paged list. onCreate injects the presenter held in
 * cameraUri and attaches it. It then gives setUpList a check for whether another page may load and
 * a loader that requests one. Each page comes back through showCoupons and goes into the adapter.
 */
package co.classplus.app.ui.tutor.couponManagement.couponSelectedCourses;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import app.ui.coupon.CouponCoursesAdapter;
import app.ui.coupon.CouponCoursesContract;
import app.ui.coupon.CouponCoursesView;
import co.classplus.app.ui.tutor.couponManagement.CouponPagedListActivity;
import co.classplus.app.ui.tutor.couponManagement.couponModels.CouponStudentBaseModel;
import co.rios.aeqhq.R;
import javax.inject.Inject;

/**
 * The courses a coupon (its code comes in the intent) applies to, with their prices, 20 a page
 * as the list is scrolled.
 */
public class CouponSelectedCourses extends CouponPagedListActivity implements CouponCoursesView {
    @Inject
    public CouponCoursesContract<CouponCoursesView> cameraUri;

    private CouponCoursesAdapter adapter;

    public static Intent createIntent(Context context, String couponCode) {
        return new Intent(context, CouponSelectedCourses.class).putExtra(PARAM_COUPON_CODE, couponCode);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before attachView, since cameraUri is null until the component fills
        // it.
        mActivityComponent.inject(this);
        cameraUri.attachView(this);
        adapter = new CouponCoursesAdapter(this);
        // The check blocks a request while one is in flight or when no more data remains. The
        // loader forwards the refresh flag and the inherited couponCode to loadCoupons.
        setUpList(R.layout.activity_coupon_selected_courses, R.id.rv_courses, adapter,
                () -> !cameraUri.isLoading() && cameraUri.hasMoreData(), refresh -> cameraUri.loadCoupons(refresh, couponCode));
    }

    @Override
    public void showCoupons(boolean loadMore, CouponStudentBaseModel response) {
        // A missing response, data or coupon returns early and leaves the list as it is.
        if (response == null || response.getData() == null || response.getData().getCoupon() == null) return;
        // When loadMore is true the adapter's list is replaced through setCourses; when false the
        // page is appended through addCourses.
        if (loadMore) adapter.setCourses(response.getData().getCoupon().getCourses());
        else adapter.addCourses(response.getData().getCoupon().getCourses());
    }

    @Override
    protected void onDestroy() {
        // Detach before super.onDestroy, pairing with attachView in onCreate.
        cameraUri.onDetach();
        super.onDestroy();
    }
}
