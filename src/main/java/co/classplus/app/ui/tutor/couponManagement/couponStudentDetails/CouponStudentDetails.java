/*
 * Shows the students of one coupon in a paged list. onCreate injects the presenter held in
 * marksText and attaches it. It then gives setUpList a can-load-more check and a loader calling
 * fetchStudents with the coupon's code. Each page returns through showStudents into the adapter.
 */
package co.classplus.app.ui.tutor.couponManagement.couponStudentDetails;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import app.coupon.CouponStudentAdapter;
import app.coupon.CouponStudentListView;
import app.coupon.CouponStudentView;
import co.classplus.app.ui.tutor.couponManagement.CouponPagedListActivity;
import co.classplus.app.ui.tutor.couponManagement.couponModels.CouponStudentBaseModel;
import co.rios.aeqhq.R;
import javax.inject.Inject;

/**
 * The students a coupon (its code comes in the intent) is meant for or was used by, a page at a
 * time as the list is scrolled.
 */
public class CouponStudentDetails extends CouponPagedListActivity implements CouponStudentListView {
    @Inject
    public CouponStudentView<CouponStudentListView> marksText;

    private CouponStudentAdapter adapter;

    public static Intent createIntent(Context context, String couponCode) {
        return new Intent(context, CouponStudentDetails.class).putExtra(PARAM_COUPON_CODE, couponCode);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must precede attachView, since marksText is null until the component fills it.
        mActivityComponent.inject(this);
        marksText.attachView(this);
        adapter = new CouponStudentAdapter(this);
        // The check allows a fetch only when marksText is not loading and reports more pages. The
        // loader forwards the refresh flag and the inherited couponCode.
        setUpList(R.layout.activity_coupon_student_details, R.id.rv_students, adapter,
                () -> !marksText.isLoading() && marksText.hasMore(), refresh -> marksText.fetchStudents(refresh, couponCode));
    }

    @Override
    public void showStudents(boolean isRefresh, CouponStudentBaseModel couponStudentBaseModel) {
        // A null model, data or coupon ends the call with the list unchanged.
        if (couponStudentBaseModel == null || couponStudentBaseModel.getData() == null
                || couponStudentBaseModel.getData().getCoupon() == null) return;
        // isRefresh true replaces the adapter's students via setStudents, while false appends the
        // page via addStudents. Only the users list of the response is read.
        if (isRefresh) adapter.setStudents(couponStudentBaseModel.getData().getCoupon().getUsers());
        else adapter.addStudents(couponStudentBaseModel.getData().getCoupon().getUsers());
    }

    @Override
    protected void onDestroy() {
        // Detach before super.onDestroy, pairing with attachView in onCreate.
        marksText.onDetach();
        super.onDestroy();
    }
}
