/*
 * Fetches the recommended bundle for one course through the injected OverviewPresenter and shows
 * it in a single RecyclerView. The presenter answers through OverviewView: showBundle fills the
 * adapter and showNoBundleData resets it. The other overview and selection callbacks do nothing on
 * this screen.
 */
package co.classplus.app.ui.common.recommendcourse;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashSet;

import app.courseoverview.OverviewPresenter;
import app.courseoverview.OverviewView;
import app.bundlerecommendation.RecommendBundleAdapter;
import co.classplus.app.data.model.bundlerecommendation.BaseBundleModel;
import co.classplus.app.data.model.videostore.overview.CourseCouponsModel;
import co.classplus.app.data.model.videostore.overview.GetOverviewModel;
import co.classplus.app.ui.base.BaseActivity;
import co.rios.aeqhq.R;
import javax.inject.Inject;

/** The courses recommended with a course (PARAM_COURSE_ID), in groups the student picks from. */
public class RecommendBundleCourseActivity extends BaseActivity implements OverviewView, RecommendBundleAdapter.SelectionListener {
    @Inject
    public OverviewPresenter<OverviewView> presenter;

    private RecommendBundleAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivityComponent.inject(this);
        setContentView(R.layout.activity_recommend_bundle);
        // The adapter is built and attached before attachView and the fetch, so a presenter
        // callback never finds it missing.
        adapter = new RecommendBundleAdapter(this, null);
        RecyclerView list = findViewById(R.id.rv_bundle);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        presenter.attachView(this);
        // A missing course id is sent as the text "-1".
        presenter.fetchBundleCourse(String.valueOf(getIntent().getIntExtra("PARAM_COURSE_ID", -1)));
    }

    @Override
    public void showBundle(BaseBundleModel base) {
        // A null bundle leaves the rows that are already shown unchanged.
        if (base != null) adapter.setBundleData(base);
    }

    @Override
    public void showNoBundleData() {
        // No data clears whatever the adapter held.
        adapter.reset();
    }

    @Override
    public void onSelectionChanged(HashSet<Integer> list) {
    }

    @Override
    public void showOverviewStates(GetOverviewModel.States states) {
    }

    @Override
    public void onSubscribeSuccess() {
    }

    @Override
    public void showOrderStatus(String orderId, String status) {
    }

    @Override
    public void showCoupons(CourseCouponsModel courseCouponsModel) {
    }
}
